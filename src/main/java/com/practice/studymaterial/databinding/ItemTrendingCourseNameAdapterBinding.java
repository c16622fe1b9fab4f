/*
 * Wraps the trending course item layout, a LinearLayout root with a course image and two
 * AppCompatTextViews, txtCourseName and txtCourseDesc. Callers get an instance through inflate,
 * which creates the tree from the layout resource, or through bind on a tree they already have.
 * Both paths end in bind, where each required child must be found before the constructor runs. The
 * root is cast to LinearLayout, so the layout's top element has to be one.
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

public final class ItemTrendingCourseNameAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatTextView txtCourseDesc;

  @NonNull
  public final AppCompatTextView txtCourseName;

  private ItemTrendingCourseNameAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseImg,
      @NonNull LinearLayout mainView, @NonNull AppCompatTextView txtCourseDesc,
      @NonNull AppCompatTextView txtCourseName) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.mainView = mainView;
    this.txtCourseDesc = txtCourseDesc;
    this.txtCourseName = txtCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingCourseNameAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingCourseNameAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the root use the parent's layout params
    // while the flag below decides whether it is added; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_trending_course_name_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingCourseNameAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseImg;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      // mainView and the rootView field hold the same LinearLayout, since mainView is the root
      // rather than a child.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.txtCourseDesc;
      AppCompatTextView txtCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseDesc == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      AppCompatTextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      return new ItemTrendingCourseNameAdapterBinding((LinearLayout) rootView , courseImg,
          mainView, txtCourseDesc, txtCourseName);
    }
    // Reached only by a break; id then holds the first required id that was not found, turned into
    // its resource name for the message, e.g. a missing txtCourseName after courseImg and
    // txtCourseDesc were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
