/*
 * Holds the views of one playback speed row: an icon, a title text view and a LinearLayout named
 * itemLayout that is found by id rather than being the root. Both inflate overloads end in bind,
 * which resolves the three children by id in turn and builds the binding only when all are
 * present, otherwise throwing with the resource name of the first one not found.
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

import com.practice.studymaterial.R;

public final class RowItemPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlaybackSpeedIcon;

  /**
   * Found by id in bind, so unlike rootView it must exist as a child in the layout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView txtPlaybackSpeedTitle;

  private RowItemPlaybackSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlaybackSpeedIcon, @NonNull LinearLayout itemLayout,
      @NonNull TextView txtPlaybackSpeedTitle) {
    this.rootView = rootView;
    this.imgPlaybackSpeedIcon = imgPlaybackSpeedIcon;
    this.itemLayout = itemLayout;
    this.txtPlaybackSpeedTitle = txtPlaybackSpeedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_item_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPlaybackSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block can report which view was
    // missing, e.g. with only the icon present and itemLayout absent, the message names
    // itemLayout.
    missingId: {
      id = R.id.imgPlaybackSpeedIcon;
      ImageView imgPlaybackSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaybackSpeedIcon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.txtPlaybackSpeedTitle;
      TextView txtPlaybackSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaybackSpeedTitle == null) {
        break missingId;
      }

      return new RowItemPlaybackSpeedBinding((LinearLayout) rootView, imgPlaybackSpeedIcon,
          itemLayout, txtPlaybackSpeedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
