/*
 * Binds the views of the activity_quiz_analysis_study layout to typed, final fields whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and pass the root to bind, which
 * looks up each required child by id. bind returns a binding only when every lookup succeeds. On
 * the first missing view it throws a NullPointerException naming that view's resource. getRoot
 * then gives back the root for use as the activity's content view.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

/**
 * Each public field refers to a view found under the root at bind time and never changes
 * afterwards.
 */
public final class ActivityQuizAnalysisStudyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout linBackButton;

  @NonNull
  public final LinearLayout linShareLayout;

  @NonNull
  public final LinearLayout linShareWhatsApp;

  @NonNull
  public final RelativeLayout quizTestToolbar;

  /**
   * Only the RecyclerView itself is bound here; attaching an adapter and a layout manager is left
   * to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvQuestionNumber;

  @NonNull
  public final LinearLayout sharePerformance;

  @NonNull
  public final AppCompatTextView txtCorrect;

  @NonNull
  public final AppCompatTextView txtGoodWork;

  @NonNull
  public final AppCompatTextView txtIncorrect;

  @NonNull
  public final AppCompatTextView txtRank;

  @NonNull
  public final AppCompatTextView txtSkipped;

  @NonNull
  public final AppCompatTextView txtSolution;

  @NonNull
  public final AppCompatTextView txtTimeTaken;

  @NonNull
  public final AppCompatTextView txtToolbarHeader;

  @NonNull
  public final AppCompatTextView txtViewSolutionsQuiz;

  /**
   * Reachable only from bind, which has already verified that every argument is non-null.
   */
  private ActivityQuizAnalysisStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLogo, @NonNull LinearLayout linBackButton,
      @NonNull LinearLayout linShareLayout, @NonNull LinearLayout linShareWhatsApp,
      @NonNull RelativeLayout quizTestToolbar, @NonNull RecyclerView rvQuestionNumber,
      @NonNull LinearLayout sharePerformance, @NonNull AppCompatTextView txtCorrect,
      @NonNull AppCompatTextView txtGoodWork, @NonNull AppCompatTextView txtIncorrect,
      @NonNull AppCompatTextView txtRank, @NonNull AppCompatTextView txtSkipped,
      @NonNull AppCompatTextView txtSolution, @NonNull AppCompatTextView txtTimeTaken,
      @NonNull AppCompatTextView txtToolbarHeader, @NonNull AppCompatTextView txtViewSolutionsQuiz) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.linBackButton = linBackButton;
    this.linShareLayout = linShareLayout;
    this.linShareWhatsApp = linShareWhatsApp;
    this.quizTestToolbar = quizTestToolbar;
    this.rvQuestionNumber = rvQuestionNumber;
    this.sharePerformance = sharePerformance;
    this.txtCorrect = txtCorrect;
    this.txtGoodWork = txtGoodWork;
    this.txtIncorrect = txtIncorrect;
    this.txtRank = txtRank;
    this.txtSkipped = txtSkipped;
    this.txtSolution = txtSolution;
    this.txtTimeTaken = txtTimeTaken;
    this.txtToolbarHeader = txtToolbarHeader;
    this.txtViewSolutionsQuiz = txtViewSolutionsQuiz;
  }

  /**
   * Returns the LinearLayout given to bind, narrowed from the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-specific layout params.
   */
  @NonNull
  public static ActivityQuizAnalysisStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView, so attaching requires a real
   * parent.
   */
  @NonNull
  public static ActivityQuizAnalysisStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately false here because LayoutInflater would otherwise return the
    // parent; the parent is passed only so the root receives fitting layout params.
    View root = inflater.inflate(R.layout.activity_quiz_analysis_study, parent, false);
    // Adding the view after inflation keeps root pointing at the layout's own LinearLayout, which
    // bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; it never returns a partly filled
   * binding.
   */
  @NonNull
  public static ActivityQuizAnalysisStudyBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup so the error path can report exactly which id was absent.
    int id;
    // Any failed check breaks out of this labeled block to the shared error path; the block exits
    // normally only through its return.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.linBackButton;
      LinearLayout linBackButton = ViewBindings.findChildViewById(rootView, id);
      if (linBackButton == null) {
        break missingId;
      }

      id = R.id.linShareLayout;
      LinearLayout linShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (linShareLayout == null) {
        break missingId;
      }

      id = R.id.linShareWhatsApp;
      LinearLayout linShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.quizTestToolbar;
      RelativeLayout quizTestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quizTestToolbar == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.rvQuestionNumber, and the seven text-view lookups
      // after it are never attempted.
      id = R.id.rvQuestionNumber;
      RecyclerView rvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.sharePerformance;
      LinearLayout sharePerformance = ViewBindings.findChildViewById(rootView, id);
      if (sharePerformance == null) {
        break missingId;
      }

      id = R.id.txtCorrect;
      AppCompatTextView txtCorrect = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrect == null) {
        break missingId;
      }

      id = R.id.txtGoodWork;
      AppCompatTextView txtGoodWork = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodWork == null) {
        break missingId;
      }

      id = R.id.txtIncorrect;
      AppCompatTextView txtIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (txtIncorrect == null) {
        break missingId;
      }

      id = R.id.txtRank;
      AppCompatTextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtSkipped;
      AppCompatTextView txtSkipped = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipped == null) {
        break missingId;
      }

      id = R.id.txtSolution;
      AppCompatTextView txtSolution = ViewBindings.findChildViewById(rootView, id);
      if (txtSolution == null) {
        break missingId;
      }

      id = R.id.txtTimeTaken;
      AppCompatTextView txtTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTaken == null) {
        break missingId;
      }

      id = R.id.txtToolbarHeader;
      AppCompatTextView txtToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarHeader == null) {
        break missingId;
      }

      // The last lookup: passing this check means every required view was found.
      id = R.id.txtViewSolutionsQuiz;
      AppCompatTextView txtViewSolutionsQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSolutionsQuiz == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all child lookups pass and throws
      // ClassCastException if the root has a different type.
      return new ActivityQuizAnalysisStudyBinding((LinearLayout) rootView, imgLogo, linBackButton,
          linShareLayout, linShareWhatsApp, quizTestToolbar, rvQuestionNumber, sharePerformance,
          txtCorrect, txtGoodWork, txtIncorrect, txtRank, txtSkipped, txtSolution, txtTimeTaken,
          txtToolbarHeader, txtViewSolutionsQuiz);
    }
    // Converts the numeric id left by the failed step into its resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
