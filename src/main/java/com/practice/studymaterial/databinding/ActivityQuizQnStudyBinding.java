/*
 * Inflates or wraps the activity_quiz_qn_study layout and exposes its LinearLayout root and
 * sixteen descendant views as typed final fields. Both inflate overloads end in bind, and bind is
 * the only place an instance is built. bind looks each view up by id under the root, then either
 * passes all of them to the private constructor or throws with the first id it could not find. The
 * object holds only references into the inflated hierarchy and keeps no other state.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.adprogressbarlib.AdCircleProgress;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.practice.studymaterial.R;

/**
 * Fields are set once in the private constructor and never reassigned, so callers reach each view
 * through a public field instead of calling findViewById.
 */
public final class ActivityQuizQnStudyBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is private and read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView imgLanguageChange;

  @NonNull
  public final ImageView imgReportQuestQuiz;

  @NonNull
  public final ImageView imgSaveQuestionQuiz;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final TextView nextQueBtn;

  @NonNull
  public final AdCircleProgress pbQuizTime;

  @NonNull
  public final LinearLayout previousBtn;

  @NonNull
  public final RecyclerTabLayout rvTavQuizTab;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final AppCompatTextView txtQuizName;

  @NonNull
  public final AppCompatTextView txtQuizQuestionNumber;

  @NonNull
  public final AppCompatTextView txtSubmitQuiz;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final ViewPager viewPagerQuiz;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityQuizQnStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatImageView imgLanguageChange,
      @NonNull ImageView imgReportQuestQuiz, @NonNull ImageView imgSaveQuestionQuiz,
      @NonNull ImageView nextArrow, @NonNull LinearLayout nextBtn, @NonNull TextView nextQueBtn,
      @NonNull AdCircleProgress pbQuizTime, @NonNull LinearLayout previousBtn,
      @NonNull RecyclerTabLayout rvTavQuizTab, @NonNull LinearLayout timerLayout,
      @NonNull AppCompatTextView txtQuizName, @NonNull AppCompatTextView txtQuizQuestionNumber,
      @NonNull AppCompatTextView txtSubmitQuiz, @NonNull AppCompatTextView txtTimer,
      @NonNull ViewPager viewPagerQuiz) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgLanguageChange = imgLanguageChange;
    this.imgReportQuestQuiz = imgReportQuestQuiz;
    this.imgSaveQuestionQuiz = imgSaveQuestionQuiz;
    this.nextArrow = nextArrow;
    this.nextBtn = nextBtn;
    this.nextQueBtn = nextQueBtn;
    this.pbQuizTime = pbQuizTime;
    this.previousBtn = previousBtn;
    this.rvTavQuizTab = rvTavQuizTab;
    this.timerLayout = timerLayout;
    this.txtQuizName = txtQuizName;
    this.txtQuizQuestionNumber = txtQuizQuestionNumber;
    this.txtSubmitQuiz = txtSubmitQuiz;
    this.txtTimer = txtTimer;
    this.viewPagerQuiz = viewPagerQuiz;
  }

  /**
   * Returns the exact view bind received; after the one-argument inflate it has no parent, so the
   * caller must attach it before it can be shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityQuizQnStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizQnStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than this
    // layout's root, and bind needs the root. A non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_quiz_qn_study, parent, false);
    // Passing true requires a non-null parent; with a null parent, addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizQnStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. If imgSaveQuestionQuiz (the fourth)
    // is null, id still holds R.id.imgSaveQuestionQuiz, control jumps past the return to the
    // throw, and the later ids are never checked.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches only below the root. Its generic result is cast on assignment,
      // so a view with this id but another class throws ClassCastException here instead of giving
      // null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imgLanguageChange;
      AppCompatImageView imgLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageChange == null) {
        break missingId;
      }

      id = R.id.imgReportQuestQuiz;
      ImageView imgReportQuestQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgReportQuestQuiz == null) {
        break missingId;
      }

      id = R.id.imgSaveQuestionQuiz;
      ImageView imgSaveQuestionQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveQuestionQuiz == null) {
        break missingId;
      }

      id = R.id.nextArrow;
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextQueBtn;
      TextView nextQueBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextQueBtn == null) {
        break missingId;
      }

      id = R.id.pbQuizTime;
      AdCircleProgress pbQuizTime = ViewBindings.findChildViewById(rootView, id);
      if (pbQuizTime == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      LinearLayout previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.rvTavQuizTab;
      RecyclerTabLayout rvTavQuizTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTavQuizTab == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.txtQuizName;
      AppCompatTextView txtQuizName = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizName == null) {
        break missingId;
      }

      id = R.id.txtQuizQuestionNumber;
      AppCompatTextView txtQuizQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizQuestionNumber == null) {
        break missingId;
      }

      id = R.id.txtSubmitQuiz;
      AppCompatTextView txtSubmitQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitQuiz == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      AppCompatTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.viewPagerQuiz;
      ViewPager viewPagerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerQuiz == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityQuizQnStudyBinding((LinearLayout) rootView, bottomLayout,
          imgLanguageChange, imgReportQuestQuiz, imgSaveQuestionQuiz, nextArrow, nextBtn,
          nextQueBtn, pbQuizTime, previousBtn, rvTavQuizTab, timerLayout, txtQuizName,
          txtQuizQuestionNumber, txtSubmitQuiz, txtTimer, viewPagerQuiz);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
