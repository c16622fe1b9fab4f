/*
 * Binds the fragment_quiz_study layout to eight child views below a RelativeLayout root: two
 * TextViews, two LinearLayouts, two RecyclerViews, an ImageView and a MarkdownView. Callers obtain
 * a binding from an inflate overload or by calling bind on an existing tree. bind checks every
 * child in field order and either builds the binding or throws a NullPointerException for the
 * first absent ID.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

import es.dmoral.markdownview.MarkdownView;

public final class FragmentQuizStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In FragmentQuizQnStudyBinding the same name is a LinearLayout, while here it is a TextView.
   * Code working with both bindings therefore cannot use this field interchangeably.
   */
  @NonNull
  public final TextView containerExplaination;

  @NonNull
  public final RecyclerView dummyRecyclerView;

  @NonNull
  public final LinearLayout explainationLayoutQuiz;

  @NonNull
  public final ImageView imgExplainationImage;

  @NonNull
  public final TextView questionAsk;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final MarkdownView txtExplaination;

  /**
   * Only bind calls this, after confirming all eight children are non-null.
   */
  private FragmentQuizStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView containerExplaination, @NonNull RecyclerView dummyRecyclerView,
      @NonNull LinearLayout explainationLayoutQuiz, @NonNull ImageView imgExplainationImage,
      @NonNull TextView questionAsk, @NonNull LinearLayout questionLayout,
      @NonNull RecyclerView rvOptions, @NonNull MarkdownView txtExplaination) {
    this.rootView = rootView;
    this.containerExplaination = containerExplaination;
    this.dummyRecyclerView = dummyRecyclerView;
    this.explainationLayoutQuiz = explainationLayoutQuiz;
    this.imgExplainationImage = imgExplainationImage;
    this.questionAsk = questionAsk;
    this.questionLayout = questionLayout;
    this.rvOptions = rvOptions;
    this.txtExplaination = txtExplaination;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, the view is added
    // afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_quiz_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizStudyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit with one break. Since id is assigned before
    // each search, a missing questionAsk leaves id equal to R.id.questionAsk after four successful
    // lookups.
    missingId: {
      id = R.id.containerExplaination;
      TextView containerExplaination = ViewBindings.findChildViewById(rootView, id);
      if (containerExplaination == null) {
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

      id = R.id.imgExplainationImage;
      ImageView imgExplainationImage = ViewBindings.findChildViewById(rootView, id);
      if (imgExplainationImage == null) {
        break missingId;
      }

      id = R.id.questionAsk;
      TextView questionAsk = ViewBindings.findChildViewById(rootView, id);
      if (questionAsk == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The result is assigned to a MarkdownView, so the view under this ID must be that class or
      // a subclass, otherwise the assignment throws ClassCastException.
      id = R.id.txtExplaination;
      MarkdownView txtExplaination = ViewBindings.findChildViewById(rootView, id);
      if (txtExplaination == null) {
        break missingId;
      }

      // rootView is cast without a check, so the layout's root must stay a RelativeLayout for bind
      // to succeed.
      return new FragmentQuizStudyBinding((RelativeLayout) rootView, containerExplaination,
          dummyRecyclerView, explainationLayoutQuiz, imgExplainationImage, questionAsk,
          questionLayout, rvOptions, txtExplaination);
    }
    // getResourceName resolves the failing id, so the exception reads like Missing required view
    // with ID: package:id/rvOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
