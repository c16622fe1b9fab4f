/*
 * Binds the custom snackbar row layout, a LinearLayout with a button and a title text view.
 * inflate creates the tree and passes it to bind, which casts the root and looks up both children,
 * throwing with the missing id's resource name if either is absent.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class RowCustomSnackbarBinding implements ViewBinding {
  /**
   * root backs getRoot, while the public rootView field below is set to the same LinearLayout in
   * bind, so both names reach one view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button snackBtn;

  @NonNull
  public final TextView snackTitle;

  private RowCustomSnackbarBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull Button snackBtn, @NonNull TextView snackTitle) {
    this.root = root;
    this.rootView = rootView;
    this.snackBtn = snackBtn;
    this.snackTitle = snackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.snackBtn;
      Button snackBtn = ViewBindings.findChildViewById(rootView, id);
      if (snackBtn == null) {
        break missingId;
      }

      id = R.id.snackTitle;
      TextView snackTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the value for getRoot and once as the public rootView
      // field.
      return new RowCustomSnackbarBinding((LinearLayout) rootView, rootLayout, snackBtn, snackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
