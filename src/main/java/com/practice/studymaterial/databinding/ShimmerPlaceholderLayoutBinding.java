/*
 * Binds the shimmer_placeholder_layout layout and gives typed access to its six named child views.
 * inflate builds the layout and passes the root to bind. bind finds each child by ID in
 * declaration order and only then creates the instance, so no field is ever null.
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

public final class ShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.image_first, so if this view is missing, the error message names
   * image_first rather than the field name imageFirst.
   */
  @NonNull
  public final LinearLayout imageFirst;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView startCourseTxt;

  @NonNull
  public final TextView titleExample;

  @NonNull
  public final TextView titleInterviewQues;

  @NonNull
  public final TextView titleTutorial;

  private ShimmerPlaceholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageFirst, @NonNull ImageView imageview,
      @NonNull TextView startCourseTxt, @NonNull TextView titleExample,
      @NonNull TextView titleInterviewQues, @NonNull TextView titleTutorial) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageview = imageview;
    this.startCourseTxt = startCourseTxt;
    this.titleExample = titleExample;
    this.titleInterviewQues = titleInterviewQues;
    this.titleTutorial = titleTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters, while
    // attaching is left to the explicit addView. An attachToParent of true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the ID that failed. For example, it
    // holds R.id.titleExample when startCourseTxt was found but titleExample was not.
    int id;
    missingId: {
      id = R.id.image_first;
      LinearLayout imageFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.startCourseTxt;
      TextView startCourseTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startCourseTxt == null) {
        break missingId;
      }

      id = R.id.titleExample;
      TextView titleExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      id = R.id.titleInterviewQues;
      TextView titleInterviewQues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleInterviewQues == null) {
        break missingId;
      }

      id = R.id.titleTutorial;
      TextView titleTutorial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTutorial == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; casting the root to LinearLayout throws
      // ClassCastException for a root of any other type.
      return new ShimmerPlaceholderLayoutBinding((LinearLayout) rootView, imageFirst, imageview,
          startCourseTxt, titleExample, titleInterviewQues, titleTutorial);
    }
    // Reached only through a break; the missing ID becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
