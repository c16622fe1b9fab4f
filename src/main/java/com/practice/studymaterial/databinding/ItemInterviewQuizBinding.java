/*
 * Gives typed access to the item_interview_quiz layout: a CardView root with two ImageViews, two
 * RelativeLayouts, two AppCompatTextViews, a plain TextView, a LinearLayout and a plain View. Both
 * inflate overloads end in bind, which looks up all nine children by ID in a fixed order. It
 * builds the instance only when every one is found, so no field is ever null. Callers reach the
 * card through getRoot and each child through its public final field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemInterviewQuizBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView drawbleImage;

  @NonNull
  public final RelativeLayout drawbleLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView txtChapterIndex;

  @NonNull
  public final AppCompatTextView txtQuiz;

  /**
   * Typed as TextView, unlike the other text fields, so AppCompatTextView methods need a cast.
   */
  @NonNull
  public final TextView txtSolution;

  /**
   * A LinearLayout that is looked up separately from txtSolution; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout txtSolutionLinLay;

  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, after all nine lookups returned non-null views.
   */
  private ItemInterviewQuizBinding(@NonNull CardView rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView drawbleImage, @NonNull RelativeLayout drawbleLayout,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatTextView txtChapterIndex,
      @NonNull AppCompatTextView txtQuiz, @NonNull TextView txtSolution,
      @NonNull LinearLayout txtSolutionLinLay, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.drawbleImage = drawbleImage;
    this.drawbleLayout = drawbleLayout;
    this.headerLayout = headerLayout;
    this.txtChapterIndex = txtChapterIndex;
    this.txtQuiz = txtQuiz;
    this.txtSolution = txtSolution;
    this.txtSolutionLinLay = txtSolutionLinLay;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and honoured by addView below, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_interview_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the shared error path with id still naming it.
    // For example, if the first six resolve and txtSolution does not, id is R.id.txtSolution and
    // the message carries its resource name.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.drawbleImage;
      ImageView drawbleImage = ViewBindings.findChildViewById(rootView, id);
      if (drawbleImage == null) {
        break missingId;
      }

      id = R.id.drawbleLayout;
      RelativeLayout drawbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawbleLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.txtChapterIndex;
      AppCompatTextView txtChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterIndex == null) {
        break missingId;
      }

      id = R.id.txtQuiz;
      AppCompatTextView txtQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtQuiz == null) {
        break missingId;
      }

      id = R.id.txtSolution;
      TextView txtSolution = ViewBindings.findChildViewById(rootView, id);
      if (txtSolution == null) {
        break missingId;
      }

      id = R.id.txtSolutionLinLay;
      LinearLayout txtSolutionLinLay = ViewBindings.findChildViewById(rootView, id);
      if (txtSolutionLinLay == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after all lookups passed; casting the root throws ClassCastException if it is
      // not a CardView.
      return new ItemInterviewQuizBinding((CardView) rootView, arrowImage, drawbleImage,
          drawbleLayout, headerLayout, txtChapterIndex, txtQuiz, txtSolution, txtSolutionLinLay,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
