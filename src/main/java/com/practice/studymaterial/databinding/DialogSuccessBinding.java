/*
 * Binds the dialog_success layout, whose LinearLayout root holds three required AppCompatTextView
 * children: errorButton, errorMessage and errorMessageHeader. Callers get a binding through
 * inflate, or through bind on a view they already have. Both routes end in bind, which returns a
 * binding only when all three children are found.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorButton;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorMessageHeader;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView errorButton, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatTextView errorMessageHeader) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, which lets bind run
    // on the new root alone. When attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any failed lookup. Reaching its end without a
    // return means id holds the ID of the first absent view.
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

      return new DialogSuccessBinding((LinearLayout) rootView, errorButton, errorMessage,
          errorMessageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException rather than a custom type, with the missing
    // view's resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
