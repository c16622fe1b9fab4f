/*
 * Binds the exo_playback_control_view_audio layout: a RelativeLayout root plus thirteen required
 * children. These include play, pause, rewind, fast-forward, repeat, shuffle and exoVr buttons,
 * position and duration text, a progress placeholder, a playback-speed image and a bottom seek-bar
 * row. The inflate overloads build the tree and pass it to bind. bind resolves each child in a
 * fixed order, stops at the first absent one and reports its resource name. All fields are final,
 * so a binding always holds the views found when bind ran.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ExoPlaybackControlViewAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through this field and must
   * cast if they need them.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final ImageButton exoVr;

  @NonNull
  public final ImageView imgPlaybackSpeed;

  /**
   * linBottomSeekBar is a LinearLayout holding its own children. Only the row itself is bound
   * here; any views inside it are not checked by bind unless they appear among the fields above.
   */
  @NonNull
  public final LinearLayout linBottomSeekBar;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * passed its null check. The parameter order must match the call at the end of bind.
   */
  private ExoPlaybackControlViewAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlayVideo, @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton exoRepeatToggle,
      @NonNull ImageButton exoRew, @NonNull ImageButton exoShuffle, @NonNull ImageButton exoVr,
      @NonNull ImageView imgPlaybackSpeed, @NonNull LinearLayout linBottomSeekBar) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
    this.exoShuffle = exoShuffle;
    this.exoVr = exoVr;
    this.imgPlaybackSpeed = imgPlaybackSpeed;
    this.linBottomSeekBar = linBottomSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the short form for inflating without a parent; the caller then attaches getRoot()
    // wherever the controls are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own RelativeLayout rather
    // than the parent. Attaching happens after, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.exo_playback_control_view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. For example, if exo_pause and
    // exo_vr are both missing, the first three lookups succeed, the fourth breaks, and the message
    // names exo_pause; exo_vr is never searched.
    missingId: {
      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // Requested as a plain View, so this lookup accepts whatever widget type the layout places
      // under this ID. It fails only when the ID is absent.
      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      id = R.id.imgPlaybackSpeed;
      ImageView imgPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.linBottomSeekBar;
      LinearLayout linBottomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (linBottomSeekBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all thirteen lookups succeed. A wrong root
      // type therefore surfaces as a ClassCastException and not as a missing-view message.
      return new ExoPlaybackControlViewAudioBinding((RelativeLayout) rootView, btnPlayVideo,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgressPlaceholder,
          exoRepeatToggle, exoRew, exoShuffle, exoVr, imgPlaybackSpeed, linBottomSeekBar);
    }
    // The name is resolved through the root's Resources, so the message ends with the full
    // resource name of the ID that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
