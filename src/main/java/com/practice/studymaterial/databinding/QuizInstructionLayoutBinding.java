/*
 * Gives typed access to the quiz instruction layout, whose RelativeLayout root holds six required
 * AppCompatTextViews, among them quizTitleTxt and txtStart. The inflate overloads turn the layout
 * resource into a view tree and hand it to bind; bind can also be called on a tree inflated
 * elsewhere. bind resolves the six children one by one and either returns a binding with every
 * field filled or throws naming the first absent id.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class QuizInstructionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView generalInstructionsTxt;

  @NonNull
  public final AppCompatTextView instructionTxt;

  @NonNull
  public final AppCompatTextView quizTitleTxt;

  @NonNull
  public final AppCompatTextView timeQueTxt;

  @NonNull
  public final AppCompatTextView totalQueTxt;

  @NonNull
  public final AppCompatTextView txtStart;

  private QuizInstructionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView generalInstructionsTxt,
      @NonNull AppCompatTextView instructionTxt, @NonNull AppCompatTextView quizTitleTxt,
      @NonNull AppCompatTextView timeQueTxt, @NonNull AppCompatTextView totalQueTxt,
      @NonNull AppCompatTextView txtStart) {
    this.rootView = rootView;
    this.generalInstructionsTxt = generalInstructionsTxt;
    this.instructionTxt = instructionTxt;
    this.quizTitleTxt = quizTitleTxt;
    this.timeQueTxt = timeQueTxt;
    this.totalQueTxt = totalQueTxt;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizInstructionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizInstructionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.quiz_instruction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizInstructionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was
    // missing; with generalInstructionsTxt found and instructionTxt absent, the exception reports
    // instructionTxt and the later four are not checked.
    missingId: {
      id = R.id.generalInstructionsTxt;
      AppCompatTextView generalInstructionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (generalInstructionsTxt == null) {
        break missingId;
      }

      id = R.id.instructionTxt;
      AppCompatTextView instructionTxt = ViewBindings.findChildViewById(rootView, id);
      if (instructionTxt == null) {
        break missingId;
      }

      id = R.id.quizTitleTxt;
      AppCompatTextView quizTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleTxt == null) {
        break missingId;
      }

      id = R.id.timeQueTxt;
      AppCompatTextView timeQueTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeQueTxt == null) {
        break missingId;
      }

      id = R.id.totalQueTxt;
      AppCompatTextView totalQueTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalQueTxt == null) {
        break missingId;
      }

      id = R.id.txtStart;
      AppCompatTextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new QuizInstructionLayoutBinding((RelativeLayout) rootView, generalInstructionsTxt,
          instructionTxt, quizTitleTxt, timeQueTxt, totalQueTxt, txtStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
