/*
 * Binds the payment success dialog layout, giving typed access to three text views under a
 * LinearLayout root. inflate builds the tree from R.layout.dialog_payment_success and passes it to
 * bind. bind either returns a binding with all three fields set or throws, naming the first
 * missing id.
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

public final class DialogPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmationMessage;

  @NonNull
  public final AppCompatTextView okTextView;

  @NonNull
  public final AppCompatTextView successMessageHeader;

  private DialogPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView confirmationMessage, @NonNull AppCompatTextView okTextView,
      @NonNull AppCompatTextView successMessageHeader) {
    this.rootView = rootView;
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
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as the root is then added with
   * parent.addView; false is given to the inflater so parent only supplies layout params.
   */
  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order confirmationMessage, okTextView, successMessageHeader, and a miss
    // breaks out with id still set. Example: if okTextView is missing, id stays R.id.okTextView,
    // successMessageHeader is never checked, and the message names okTextView.
    missingId: {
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

      // Reached only after all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogPaymentSuccessBinding((LinearLayout) rootView, confirmationMessage, okTextView,
          successMessageHeader);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
