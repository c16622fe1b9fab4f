/*
 * Gives typed access to item_quiz_question_header_study, whose root is itself an
 * AppCompatTextView, so the binding's one field and its root are the same object. Both inflate
 * overloads end in bind, which needs no ID lookup and only casts the root.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.practice.studymaterial.R;

public final class ItemQuizQuestionHeaderStudyBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtQuizQuestionTabName;

  private ItemQuizQuestionHeaderStudyBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtQuizQuestionTabName) {
    this.rootView = rootView;
    this.txtQuizQuestionTabName = txtQuizQuestionTabName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizQuestionHeaderStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizQuestionHeaderStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_question_header_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizQuestionHeaderStudyBinding bind(@NonNull View rootView) {
    // The root is null-checked by hand because no lookup would otherwise fail on it; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an AppCompatTextView.
    AppCompatTextView txtQuizQuestionTabName = (AppCompatTextView) rootView;

    // Passes the same reference twice, so getRoot and txtQuizQuestionTabName return one view.
    return new ItemQuizQuestionHeaderStudyBinding((AppCompatTextView) rootView,
        txtQuizQuestionTabName);
  }
}
