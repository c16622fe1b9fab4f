/*
 * Inflates or wraps the activity_video_player layout and binds its LinearLayout root and three
 * descendant views to typed fields. One public field is the root itself. bind looks the
 * descendants up by id, reuses the root object for that field, and throws with the first missing
 * id's name.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout exoView;

  @NonNull
  public final ProgressBar progressBarWeb;

  /**
   * The same object as rootView and getRoot; it comes from the root directly, so it is never
   * looked up and can never be the missing id.
   */
  @NonNull
  public final LinearLayout rootViewTopicVideoDetail;

  @NonNull
  public final WebView webView;

  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout exoView, @NonNull ProgressBar progressBarWeb,
      @NonNull LinearLayout rootViewTopicVideoDetail, @NonNull WebView webView) {
    this.rootView = rootView;
    this.exoView = exoView;
    this.progressBarWeb = progressBarWeb;
    this.rootViewTopicVideoDetail = rootViewTopicVideoDetail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exoView;
      RelativeLayout exoView = ViewBindings.findChildViewById(rootView, id);
      if (exoView == null) {
        break missingId;
      }

      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      // No lookup is made, because findChildViewById searches only below the root and would not
      // find the root. id keeps its previous value, which is harmless since this step cannot
      // break.
      LinearLayout rootViewTopicVideoDetail = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView and once as
      // rootViewTopicVideoDetail.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, exoView, progressBarWeb,
          rootViewTopicVideoDetail, webView);
    }
    // If webView is the only view missing, id holds R.id.webView when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
