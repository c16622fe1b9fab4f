/*
 * Inflates the dialog_camera_gallery resource and exposes its camera and gallery rows plus the
 * root. Both inflate overloads end in bind, which checks the two looked-up children before the
 * private constructor runs.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linCamera;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout linCameraGalleryParent;

  @NonNull
  public final LinearLayout linGallery;

  private DialogCameraGalleryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linCamera,
      @NonNull LinearLayout linCameraGalleryParent, @NonNull LinearLayout linGallery) {
    this.rootView = rootView;
    this.linCamera = linCamera;
    this.linCameraGalleryParent = linCameraGalleryParent;
    this.linGallery = linGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the flag then
    // decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGalleryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Only linCamera and linGallery are searched; if both are missing, the exception names
    // linCamera because it is checked first.
    missingId: {
      id = R.id.linCamera;
      LinearLayout linCamera = ViewBindings.findChildViewById(rootView, id);
      if (linCamera == null) {
        break missingId;
      }

      // Casting here, between the two lookups, means a root that is not a LinearLayout throws
      // ClassCastException even when linCamera was found.
      LinearLayout linCameraGalleryParent = (LinearLayout) rootView;

      id = R.id.linGallery;
      LinearLayout linGallery = ViewBindings.findChildViewById(rootView, id);
      if (linGallery == null) {
        break missingId;
      }

      return new DialogCameraGalleryBinding((LinearLayout) rootView, linCamera,
          linCameraGalleryParent, linGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
