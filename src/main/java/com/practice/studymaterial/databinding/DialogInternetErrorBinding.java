/*
 * Binds the internet error dialog layout, exposing its one required child, retryButton, as a typed
 * field next to the LinearLayout root returned by getRoot. inflate builds the tree from
 * R.layout.dialog_internet_error and hands it to bind.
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

public final class DialogInternetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView retryButton;

  private DialogInternetErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below; parent, if given, only supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_internet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetErrorBinding bind(@NonNull View rootView) {
    // With only one required view, a single check is enough; a missing retryButton throws
    // NullPointerException carrying the id's resource name.
    int id = R.id.retryButton;
    AppCompatTextView retryButton = ViewBindings.findChildViewById(rootView, id);
    if (retryButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new DialogInternetErrorBinding((LinearLayout) rootView, retryButton);
  }
}
