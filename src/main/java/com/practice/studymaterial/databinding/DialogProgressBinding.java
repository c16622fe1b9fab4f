/*
 * Binds the progress dialog layout, whose LinearLayout root contains a TextView with id
 * progressWheel and a please-wait text view. inflate builds the tree from R.layout.dialog_progress
 * and calls bind. bind fills every field or throws, naming the first missing id.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root here rather than searching for it.
   */
  @NonNull
  public final LinearLayout linParentProgress;

  /**
   * Typed as TextView, so the view under this id in the layout must be a TextView or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView progressWheel;

  @NonNull
  public final AppCompatTextView txtPleaseWait;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linParentProgress, @NonNull TextView progressWheel,
      @NonNull AppCompatTextView txtPleaseWait) {
    this.rootView = rootView;
    this.linParentProgress = linParentProgress;
    this.progressWheel = progressWheel;
    this.txtPleaseWait = txtPleaseWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root itself, so there is no lookup and no break; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout linParentProgress = (LinearLayout) rootView;

      // If progressWheel is missing, id stays R.id.progressWheel and txtPleaseWait is never
      // checked.
      id = R.id.progressWheel;
      TextView progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.txtPleaseWait;
      AppCompatTextView txtPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseWait == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, linParentProgress, progressWheel,
          txtPleaseWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
