/*
 * Inflates or wraps the app_update_available layout and binds its LinearLayout root, two
 * MaterialButtons, an ImageView and a TextView to typed final fields. bind checks the four ids in
 * field order, then either builds the instance or throws with the name of the first id it could
 * not find.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.practice.studymaterial.R;

/**
 * Sets no listeners or text; it only holds the four views and the root.
 */
public final class AppUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView msgTxtYesNo;

  private AppUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull ImageView imgIcon, @NonNull TextView msgTxtYesNo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgIcon = imgIcon;
    this.msgTxtYesNo = msgTxtYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, because true would return the parent.
   * Attaching, when asked for, is a separate addView that needs a non-null parent.
   */
  @NonNull
  public static AppUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate, as long as its root is
   * a LinearLayout.
   */
  @NonNull
  public static AppUpdateAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnCancel and btnOk share a type, so only their ids tell them apart; swapping them in the
      // constructor call would still compile.
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.msgTxtYesNo;
      TextView msgTxtYesNo = ViewBindings.findChildViewById(rootView, id);
      if (msgTxtYesNo == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new AppUpdateAvailableBinding((LinearLayout) rootView, btnCancel, btnOk, imgIcon,
          msgTxtYesNo);
    }
    // A missing imgIcon, for example, leaves id at R.id.imgIcon, and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
