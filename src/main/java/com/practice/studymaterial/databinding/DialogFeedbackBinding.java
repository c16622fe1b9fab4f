/*
 * Inflates the dialog_feedback resource, a ScrollView root holding a close image, a question text,
 * a rating bar, an options list, a text input, a Lottie animation and a submit button, and keeps
 * each as a typed final field. Both inflate overloads end in bind, which finds the seven children
 * one by one and throws on the first absent one. The private constructor therefore only ever
 * receives non-null views.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.practice.studymaterial.R;
import com.practice.studymaterial.ui.SvgRatingBar;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RecyclerView optionsRv;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final SvgRatingBar ratingBar;

  @NonNull
  public final MaterialButton submitBtn;

  private DialogFeedbackBinding(@NonNull ScrollView rootView, @NonNull ImageView closeBtn,
      @NonNull EditText feedbackEt, @NonNull LottieAnimationView lottieAnim,
      @NonNull RecyclerView optionsRv, @NonNull TextView questionTv,
      @NonNull SvgRatingBar ratingBar, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.feedbackEt = feedbackEt;
    this.lottieAnim = lottieAnim;
    this.optionsRv = optionsRv;
    this.questionTv = questionTv;
    this.ratingBar = ratingBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only lends layout params; addView then runs only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // The seven lookups run in field order; if ratingBar and submitBtn are both absent, the search
    // stops at ratingBar, so the message names only that id.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.optionsRv;
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // SvgRatingBar fails with ClassCastException at this assignment, not with the missing-view
      // message.
      SvgRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The ScrollView cast matches getRoot's declared type; a root of another class throws
      // ClassCastException here after all lookups succeeded.
      return new DialogFeedbackBinding((ScrollView) rootView, closeBtn, feedbackEt, lottieAnim,
          optionsRv, questionTv, ratingBar, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
