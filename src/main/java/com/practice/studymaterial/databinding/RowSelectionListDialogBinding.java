/*
 * Binds the row_selection_list_dialog layout, whose only required child is txtQuality. inflate
 * builds the layout and passes its root to bind, which looks up that child and then creates the
 * instance.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class RowSelectionListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields, so this field
   * and getRoot return one view.
   */
  @NonNull
  public final LinearLayout rootViewSelectionListItem;

  @NonNull
  public final TextView txtQuality;

  private RowSelectionListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootViewSelectionListItem, @NonNull TextView txtQuality) {
    this.rootView = rootView;
    this.rootViewSelectionListItem = rootViewSelectionListItem;
    this.txtQuality = txtQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_selection_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectionListDialogBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before txtQuality is checked.
    LinearLayout rootViewSelectionListItem = (LinearLayout) rootView;
    // With a single lookup no labeled block is needed; a missing txtQuality throws at once, with
    // its resource name in the message.
    int id = R.id.txtQuality;
    TextView txtQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtQuality == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RowSelectionListDialogBinding((LinearLayout) rootView, rootViewSelectionListItem,
        txtQuality);
  }
}
