/*
 * Binds the dialog_trial_expired layout to typed fields: a LinearLayout root and four
 * AppCompatTextView children. Besides errorButton, errorMessage and errorMessageHeader, which
 * share their names with the success dialog binding, it adds okBtn. inflate creates the tree and
 * delegates to bind. bind looks up the four IDs in a fixed order and either builds the binding or
 * throws for the first one that is missing.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogTrialExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorButton;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorMessageHeader;

  @NonNull
  public final AppCompatTextView okBtn;

  private DialogTrialExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView errorButton, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatTextView errorMessageHeader, @NonNull AppCompatTextView okBtn) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured in bind; every child field refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static DialogTrialExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached first, so bind always sees the layout's own root. If
    // attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.dialog_trial_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialExpiredBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is errorButton, errorMessage, errorMessageHeader, okBtn. For example, if
    // only okBtn is missing, the first three lookups succeed and the exception names okBtn's ID.
    missingId: {
      id = R.id.errorButton;
      AppCompatTextView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorMessageHeader;
      AppCompatTextView errorMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageHeader == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-view message.
      return new DialogTrialExpiredBinding((LinearLayout) rootView, errorButton, errorMessage,
          errorMessageHeader, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
