/*
 * Gives typed access to the dialog_select_video_quality layout: its LinearLayout root, a
 * RecyclerView and a title TextView. Inflation and binding follow the same path as the other
 * dialog bindings. bind checks both children and throws if either one is absent.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogSelectVideoQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitleSelectQuality;

  private DialogSelectVideoQualityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTitleSelectQuality) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtTitleSelectQuality = txtTitleSelectQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVideoQualityBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked before txtTitleSelectQuality. If both are missing, only the
    // recyclerView ID appears in the exception, and the title is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitleSelectQuality;
      TextView txtTitleSelectQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSelectQuality == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectVideoQualityBinding((LinearLayout) rootView, recyclerView,
          txtTitleSelectQuality);
    }
    // getResourceName turns the numeric ID still held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
