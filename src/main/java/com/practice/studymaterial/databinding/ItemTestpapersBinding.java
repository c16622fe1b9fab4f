/*
 * Holds typed references to the views of the test-papers list item layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through an inflate overload,
 * which hands the new tree to bind, or passes an existing tree straight to bind. bind checks each
 * required child by id and throws with the missing view's resource name, so a built object has
 * every field set.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemTestpapersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linTestPapersBackground;

  @NonNull
  public final ConstraintLayout papersFilterParent;

  @NonNull
  public final TextView testPapersNameTextView;

  private ItemTestpapersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linTestPapersBackground,
      @NonNull ConstraintLayout papersFilterParent, @NonNull TextView testPapersNameTextView) {
    this.rootView = rootView;
    this.linTestPapersBackground = linTestPapersBackground;
    this.papersFilterParent = papersFilterParent;
    this.testPapersNameTextView = testPapersNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, and when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_testpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestpapersBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so breaking out of this block lets the message below name
    // the view that was not found.
    missingId: {
      id = R.id.linTestPapersBackground;
      LinearLayout linTestPapersBackground = ViewBindings.findChildViewById(rootView, id);
      if (linTestPapersBackground == null) {
        break missingId;
      }

      // The root itself serves as papersFilterParent, so this field and getRoot return the same
      // view; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout papersFilterParent = (ConstraintLayout) rootView;

      id = R.id.testPapersNameTextView;
      TextView testPapersNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (testPapersNameTextView == null) {
        break missingId;
      }

      return new ItemTestpapersBinding((ConstraintLayout) rootView, linTestPapersBackground,
          papersFilterParent, testPapersNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
