/*
 * Binds the image slider row layout, whose LinearLayout root holds one RoundedImageView. inflate
 * builds the tree from the layout resource and hands it to bind, which fetches that image view by
 * id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.practice.studymaterial.R;

public final class RowItemImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgImageSlider;

  private RowItemImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgImageSlider) {
    this.rootView = rootView;
    this.imgImageSlider = imgImageSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemImageSliderBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: a failed lookup throws directly
    // with the view's resource name.
    int id = R.id.imgImageSlider;
    RoundedImageView imgImageSlider = ViewBindings.findChildViewById(rootView, id);
    if (imgImageSlider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; another type throws ClassCastException here, after the
    // image was found.
    return new RowItemImageSliderBinding((LinearLayout) rootView, imgImageSlider);
  }
}
