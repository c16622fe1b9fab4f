/*
 * Inflates the content_exo_player_layout resource and keeps typed references to its two player
 * views, aspect-ratio frame, spinner and center layout. Both inflate overloads end in bind, which
 * checks each required child in turn and only then calls the private constructor, so every
 * instance has all fields set and non-null. A caller that already holds the inflated root can call
 * bind directly instead.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.practice.studymaterial.R;

public final class ContentExoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mCenterLayout;

  @NonNull
  public final AspectRatioFrameLayout playerAspectRatioView;

  @NonNull
  public final ProgressBar playerSpinner;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView playerViewAudio;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout playerViewRoot;

  private ContentExoPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mCenterLayout, @NonNull AspectRatioFrameLayout playerAspectRatioView,
      @NonNull ProgressBar playerSpinner, @NonNull PlayerView playerView,
      @NonNull PlayerView playerViewAudio, @NonNull RelativeLayout playerViewRoot) {
    this.rootView = rootView;
    this.mCenterLayout = mCenterLayout;
    this.playerAspectRatioView = playerAspectRatioView;
    this.playerSpinner = playerSpinner;
    this.playerView = playerView;
    this.playerViewAudio = playerViewAudio;
    this.playerViewRoot = playerViewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ContentExoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while the
    // flag alone decides attachment; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.content_exo_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExoPlayerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in this order, so if playerSpinner is absent, id still holds R.id.playerSpinner
    // at the break, playerView and playerViewAudio are never searched, and only that one id is
    // named in the exception.
    missingId: {
      id = R.id.mCenterLayout;
      LinearLayout mCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCenterLayout == null) {
        break missingId;
      }

      id = R.id.playerAspectRatioView;
      AspectRatioFrameLayout playerAspectRatioView = ViewBindings.findChildViewById(rootView, id);
      if (playerAspectRatioView == null) {
        break missingId;
      }

      id = R.id.playerSpinner;
      ProgressBar playerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (playerSpinner == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewAudio;
      PlayerView playerViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerViewAudio == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout playerViewRoot = (RelativeLayout) rootView;

      return new ContentExoPlayerLayoutBinding((RelativeLayout) rootView, mCenterLayout,
          playerAspectRatioView, playerSpinner, playerView, playerViewAudio, playerViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
