/*
 * Binds the playback speed dialog layout, whose CardView root holds a RecyclerView and a title
 * TextView. inflate builds the tree from R.layout.dialog_play_back_speed and calls bind. bind
 * returns a binding with every field set or throws, naming the missing id.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogPlayBackSpeedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView rvPlaybackSpeed;

  @NonNull
  public final TextView txtTitle;

  private DialogPlayBackSpeedBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull RecyclerView rvPlaybackSpeed, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.card = card;
    this.rvPlaybackSpeed = rvPlaybackSpeed;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayBackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayBackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply only layout params; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_play_back_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayBackSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root, not looked up, so it cannot trigger the break; a root that is not a
      // CardView fails here with ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.rvPlaybackSpeed;
      RecyclerView rvPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaybackSpeed == null) {
        break missingId;
      }

      // Reached only if rvPlaybackSpeed was found; a missing txtTitle leaves id at R.id.txtTitle
      // for the message.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogPlayBackSpeedBinding((CardView) rootView, card, rvPlaybackSpeed, txtTitle);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
