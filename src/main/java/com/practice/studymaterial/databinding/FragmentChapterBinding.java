/*
 * Wraps the fragment_chapter layout. inflate turns the layout into a view tree, and bind finds the
 * three required child views by ID and stores them with the root in final fields. A missing child
 * makes bind throw a NullPointerException naming the absent ID, so any instance that is returned
 * has every field set.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class FragmentChapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout certificateLayout;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final AppCompatTextView txtSeePreview;

  private FragmentChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout certificateLayout, @NonNull RecyclerView chapterRecyclerView,
      @NonNull AppCompatTextView txtSeePreview) {
    this.rootView = rootView;
    this.certificateLayout = certificateLayout;
    this.chapterRecyclerView = chapterRecyclerView;
    this.txtSeePreview = txtSeePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params. Attaching is done
    // afterwards by addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if txtSeePreview is absent, id is R.id.txtSeePreview when
    // control reaches the throw.
    missingId: {
      id = R.id.certificateLayout;
      RelativeLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }

      id = R.id.chapterRecyclerView;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtSeePreview;
      AppCompatTextView txtSeePreview = ViewBindings.findChildViewById(rootView, id);
      if (txtSeePreview == null) {
        break missingId;
      }

      // The cast is unchecked, so a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new FragmentChapterBinding((RelativeLayout) rootView, certificateLayout,
          chapterRecyclerView, txtSeePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
