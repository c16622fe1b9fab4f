/*
 * Gives typed access to item_quizqna_question_header_study, a layout made of a single
 * AppCompatTextView, so getRoot and txtQuizQuestionTabName return the same view. Both inflate
 * overloads end in bind, which does no child lookup and only casts the root.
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

public final class ItemQuizqnaQuestionHeaderStudyBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Not a child: bind assigns it the root itself.
   */
  @NonNull
  public final AppCompatTextView txtQuizQuestionTabName;

  private ItemQuizqnaQuestionHeaderStudyBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemQuizqnaQuestionHeaderStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizqnaQuestionHeaderStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the next step, where a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_quizqna_question_header_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizqnaQuestionHeaderStudyBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message; a root of another type
    // fails later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView txtQuizQuestionTabName = (AppCompatTextView) rootView;

    return new ItemQuizqnaQuestionHeaderStudyBinding((AppCompatTextView) rootView,
        txtQuizQuestionTabName);
  }
}
