/*
 * Inflates or wraps the content_custom_toast layout and binds its CardView root and three
 * descendant views to typed final fields. bind reuses the root for the card field, looks up the
 * other three by id, and throws with the first missing id's name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

/**
 * The private root and the public card field hold the same CardView.
 */
public final class ContentCustomToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from a cast of the root, not from a lookup, so it is present whenever bind returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final LinearLayout toastRoot;

  private ContentCustomToastBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView toastIcon, @NonNull TextView toastMessage,
      @NonNull LinearLayout toastRoot) {
    this.rootView = rootView;
    this.card = card;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
    this.toastRoot = toastRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root; otherwise the cast at the top of the block throws ClassCastException
   * before any lookup.
   */
  @NonNull
  public static ContentCustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast directly because findChildViewById searches only below the root. id is first set on
      // the next lookup, and every break follows an assignment, so the throw below always has an
      // id.
      CardView card = (CardView) rootView;

      id = R.id.toastIcon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toastRoot;
      LinearLayout toastRoot = ViewBindings.findChildViewById(rootView, id);
      if (toastRoot == null) {
        break missingId;
      }

      // The same CardView is passed as both rootView and card.
      return new ContentCustomToastBinding((CardView) rootView, card, toastIcon, toastMessage,
          toastRoot);
    }
    // A missing toastRoot, for example, leaves id at R.id.toastRoot, and its name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
