/*
 * Wraps the dialog_select_language layout, giving typed access to its LinearLayout root and three
 * required children: IdConstLayout, closeBtn and rvSelectExam. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child once and throws if any one is absent.
 * After construction the binding never changes, since all its fields are final.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout IdConstLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView rvSelectExam;

  private DialogSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout IdConstLayout, @NonNull ImageView closeBtn,
      @NonNull RecyclerView rvSelectExam) {
    this.rootView = rootView;
    this.IdConstLayout = IdConstLayout;
    this.closeBtn = closeBtn;
    this.rvSelectExam = rvSelectExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout parameters and the
    // attaching is done by addView below. That step needs a non-null parent whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view in this order, and the code after the block reports that ID.
    missingId: {
      id = R.id.Id_const_layout;
      ConstraintLayout IdConstLayout = ViewBindings.findChildViewById(rootView, id);
      if (IdConstLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.rvSelectExam;
      RecyclerView rvSelectExam = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectExam == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all three children are found.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, IdConstLayout, closeBtn,
          rvSelectExam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
