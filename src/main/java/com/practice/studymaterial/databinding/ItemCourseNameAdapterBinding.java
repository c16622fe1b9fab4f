/*
 * Gives typed access to the item_course_name_adapter layout: a LinearLayout root that holds an
 * ImageView and an AppCompatTextView. Both inflate overloads end in bind, which resolves the
 * children by ID and builds the instance.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemCourseNameAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseImg;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatTextView txtCourseName;

  private ItemCourseNameAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseImg,
      @NonNull LinearLayout mainView, @NonNull AppCompatTextView txtCourseName) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.mainView = mainView;
    this.txtCourseName = txtCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNameAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNameAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in the inflate call and honoured by hand below, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_course_name_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNameAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing lookup breaks out with id naming that view, and the message reads its resource
    // name; e.g. a missing courseImg reports the name of R.id.courseImg.
    missingId: {
      id = R.id.courseImg;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      // There is no lookup here, so mainView can never be the missing view; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.txtCourseName;
      AppCompatTextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      return new ItemCourseNameAdapterBinding((LinearLayout) rootView, courseImg, mainView,
          txtCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
