/*
 * Gives typed access to the item_course_adapter layout: a LinearLayout root that holds a
 * RecyclerView and an AppCompatTextView. Both inflate overloads end in bind, which resolves the
 * two children by ID and builds the instance. bind also works on its own for a view inflated
 * elsewhere.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemCourseAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecylerView;

  @NonNull
  public final AppCompatTextView txtHeader;

  /**
   * Private, so every instance comes from bind, and only after both children were found.
   */
  private ItemCourseAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecylerView, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.courseRecylerView = courseRecylerView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done in the next step, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_course_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and a null result breaks out with id still naming the missing view;
    // e.g. if the RecyclerView is found but txtHeader is absent, id is left at R.id.txtHeader.
    missingId: {
      id = R.id.courseRecylerView;
      RecyclerView courseRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecylerView == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new ItemCourseAdapterBinding((LinearLayout) rootView, courseRecylerView, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
