/*
 * Binds the fragment_quiz_qn_study layout, giving typed access to sixteen public view fields: six
 * LinearLayouts, three ImageViews, two RecyclerViews, a NestedScrollView, a MarkdownView, two
 * WebViews and the RelativeLayout root. The inflate overloads build the view tree and pass it to
 * bind. bind resolves fifteen children by ID in field order and takes quizFragmentParentLayout
 * from the root itself. A child that cannot be found stops bind with a NullPointerException naming
 * it. Otherwise the binding holds every reference in final fields.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

import es.dmoral.markdownview.MarkdownView;

public final class FragmentQuizQnStudyBinding implements ViewBinding {
  /**
   * The same object as quizFragmentParentLayout, since bind passes rootView for both. getRoot and
   * that field always return one instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerExplaination;

  @NonNull
  public final LinearLayout containerQuizDirectionQuestion;

  @NonNull
  public final LinearLayout containerQuizQuestion;

  @NonNull
  public final RecyclerView dummyRecyclerView;

  @NonNull
  public final LinearLayout explainationLayoutQuiz;

  @NonNull
  public final ImageView imgDirectionImage;

  @NonNull
  public final ImageView imgExplainationImage;

  @NonNull
  public final ImageView imgQuestionImage;

  @NonNull
  public final LinearLayout linDownwordButton;

  @NonNull
  public final LinearLayout linQuestionParent;

  /**
   * Not searched by ID. bind fills it with the root view itself, because findChildViewById looks
   * only among the root's children.
   */
  @NonNull
  public final RelativeLayout quizFragmentParentLayout;

  @NonNull
  public final NestedScrollView quizScrollView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final MarkdownView txtExplaination;

  @NonNull
  public final WebView txtQuizDirectionQuestion;

  @NonNull
  public final WebView txtQuizQuestion;

  /**
   * Seventeen parameters in field order. bind passes rootView twice, first as the private root and
   * again as quizFragmentParentLayout.
   */
  private FragmentQuizQnStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerExplaination,
      @NonNull LinearLayout containerQuizDirectionQuestion,
      @NonNull LinearLayout containerQuizQuestion, @NonNull RecyclerView dummyRecyclerView,
      @NonNull LinearLayout explainationLayoutQuiz, @NonNull ImageView imgDirectionImage,
      @NonNull ImageView imgExplainationImage, @NonNull ImageView imgQuestionImage,
      @NonNull LinearLayout linDownwordButton, @NonNull LinearLayout linQuestionParent,
      @NonNull RelativeLayout quizFragmentParentLayout,
      @NonNull NestedScrollView quizScrollView, @NonNull RecyclerView rvOptions,
      @NonNull MarkdownView txtExplaination, @NonNull WebView txtQuizDirectionQuestion,
      @NonNull WebView txtQuizQuestion) {
    this.rootView = rootView;
    this.containerExplaination = containerExplaination;
    this.containerQuizDirectionQuestion = containerQuizDirectionQuestion;
    this.containerQuizQuestion = containerQuizQuestion;
    this.dummyRecyclerView = dummyRecyclerView;
    this.explainationLayoutQuiz = explainationLayoutQuiz;
    this.imgDirectionImage = imgDirectionImage;
    this.imgExplainationImage = imgExplainationImage;
    this.imgQuestionImage = imgQuestionImage;
    this.linDownwordButton = linDownwordButton;
    this.linQuestionParent = linQuestionParent;
    this.quizFragmentParentLayout = quizFragmentParentLayout;
    this.quizScrollView = quizScrollView;
    this.rvOptions = rvOptions;
    this.txtExplaination = txtExplaination;
    this.txtQuizDirectionQuestion = txtQuizDirectionQuestion;
    this.txtQuizQuestion = txtQuizQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQnStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQnStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent only guiding layout params. addView then attaches on
    // request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_quiz_qn_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQnStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that a break reports the right view. For example, if
    // rvOptions is absent, eleven lookups and the root cast have already passed, and id is
    // R.id.rvOptions at the throw.
    missingId: {
      id = R.id.containerExplaination;
      LinearLayout containerExplaination = ViewBindings.findChildViewById(rootView, id);
      if (containerExplaination == null) {
        break missingId;
      }

      id = R.id.containerQuizDirectionQuestion;
      LinearLayout containerQuizDirectionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuizDirectionQuestion == null) {
        break missingId;
      }

      id = R.id.containerQuizQuestion;
      LinearLayout containerQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuizQuestion == null) {
        break missingId;
      }

      id = R.id.dummyRecyclerView;
      RecyclerView dummyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dummyRecyclerView == null) {
        break missingId;
      }

      id = R.id.explainationLayoutQuiz;
      LinearLayout explainationLayoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (explainationLayoutQuiz == null) {
        break missingId;
      }

      id = R.id.imgDirectionImage;
      ImageView imgDirectionImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectionImage == null) {
        break missingId;
      }

      id = R.id.imgExplainationImage;
      ImageView imgExplainationImage = ViewBindings.findChildViewById(rootView, id);
      if (imgExplainationImage == null) {
        break missingId;
      }

      id = R.id.imgQuestionImage;
      ImageView imgQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionImage == null) {
        break missingId;
      }

      id = R.id.linDownwordButton;
      LinearLayout linDownwordButton = ViewBindings.findChildViewById(rootView, id);
      if (linDownwordButton == null) {
        break missingId;
      }

      id = R.id.linQuestionParent;
      LinearLayout linQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (linQuestionParent == null) {
        break missingId;
      }

      // The cast leaves id unchanged. A layout whose root is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-ID message.
      RelativeLayout quizFragmentParentLayout = (RelativeLayout) rootView;

      id = R.id.quizScrollView;
      NestedScrollView quizScrollView = ViewBindings.findChildViewById(rootView, id);
      if (quizScrollView == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // Binds to a MarkdownView from the es.dmoral.markdownview library, so the layout must
      // declare that type under txtExplaination.
      id = R.id.txtExplaination;
      MarkdownView txtExplaination = ViewBindings.findChildViewById(rootView, id);
      if (txtExplaination == null) {
        break missingId;
      }

      // Both question fields are WebViews, and the generic lookup result is cast on assignment. A
      // different view type under these IDs therefore fails with ClassCastException rather than
      // returning null.
      id = R.id.txtQuizDirectionQuestion;
      WebView txtQuizDirectionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizDirectionQuestion == null) {
        break missingId;
      }

      id = R.id.txtQuizQuestion;
      WebView txtQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizQuestion == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the six LinearLayouts, so a swap would compile and bind the wrong views.
      return new FragmentQuizQnStudyBinding((RelativeLayout) rootView, containerExplaination,
          containerQuizDirectionQuestion, containerQuizQuestion, dummyRecyclerView,
          explainationLayoutQuiz, imgDirectionImage, imgExplainationImage, imgQuestionImage,
          linDownwordButton, linQuestionParent, quizFragmentParentLayout, quizScrollView,
          rvOptions, txtExplaination, txtQuizDirectionQuestion, txtQuizQuestion);
    }
    // Only break statements reach this line. getResourceName converts the failing id into its
    // package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
