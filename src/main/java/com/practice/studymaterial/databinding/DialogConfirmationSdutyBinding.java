/*
 * Inflates the dialog_confirmation_sduty resource and binds its four text views, a header, a
 * message and ok and cancel views, to final fields under a LinearLayout root. Callers either use
 * the two inflate overloads or hand an existing root to bind. On every path bind checks each child
 * and throws before any instance exists if one is absent, so the fields are never null.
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

public final class DialogConfirmationSdutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatTextView confirmationMessage;

  @NonNull
  public final AppCompatTextView okTextView;

  @NonNull
  public final AppCompatTextView successMessageHeader;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private DialogConfirmationSdutyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTextView, @NonNull AppCompatTextView confirmationMessage,
      @NonNull AppCompatTextView okTextView, @NonNull AppCompatTextView successMessageHeader) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmationMessage = confirmationMessage;
    this.okTextView = okTextView;
    this.successMessageHeader = successMessageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationSdutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationSdutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmation_sduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationSdutyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Children are checked in the order cancelTextView, confirmationMessage, okTextView,
    // successMessageHeader; with only okTextView missing, the first two are found, id is
    // R.id.okTextView at the break, and successMessageHeader is not searched.
    missingId: {
      id = R.id.cancelTextView;
      AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmationMessage;
      AppCompatTextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.okTextView;
      AppCompatTextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.successMessageHeader;
      AppCompatTextView successMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (successMessageHeader == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, matching the declared type of rootView and
      // getRoot.
      return new DialogConfirmationSdutyBinding((LinearLayout) rootView, cancelTextView,
          confirmationMessage, okTextView, successMessageHeader);
    }
    // getResourceName gives the package:type/name form of the failing id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
