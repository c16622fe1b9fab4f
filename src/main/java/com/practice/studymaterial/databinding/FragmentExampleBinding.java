/*
 * Binds the fragment_example layout to typed references: two RecyclerViews, an ImageView and a
 * TextView found beneath a RelativeLayout root. Both inflate overloads lead into bind. bind checks
 * the views in field order and either builds the instance or throws a NullPointerException
 * carrying the resource name of the first view it could not find.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class FragmentExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView exampleFilterRecyclerView;

  @NonNull
  public final RecyclerView exampleRecyclerView;

  @NonNull
  public final ImageView noDataImgExample;

  @NonNull
  public final TextView testError;

  private FragmentExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView exampleFilterRecyclerView,
      @NonNull RecyclerView exampleRecyclerView, @NonNull ImageView noDataImgExample,
      @NonNull TextView testError) {
    this.rootView = rootView;
    this.exampleFilterRecyclerView = exampleFilterRecyclerView;
    this.exampleRecyclerView = exampleRecyclerView;
    this.noDataImgExample = noDataImgExample;
    this.testError = testError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for that parent
    // without adding the view. addView follows only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exampleFilterRecyclerView;
      RecyclerView exampleFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.exampleRecyclerView;
      RecyclerView exampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataImgExample;
      ImageView noDataImgExample = ViewBindings.findChildViewById(rootView, id);
      if (noDataImgExample == null) {
        break missingId;
      }

      id = R.id.testError;
      TextView testError = ViewBindings.findChildViewById(rootView, id);
      if (testError == null) {
        break missingId;
      }

      // rootView is cast without a check, so a tree whose root is not a RelativeLayout fails here
      // with ClassCastException even when all four children exist.
      return new FragmentExampleBinding((RelativeLayout) rootView, exampleFilterRecyclerView,
          exampleRecyclerView, noDataImgExample, testError);
    }
    // Reached only by a break. id holds the ID last assigned, which is the failing lookup, and
    // getResourceName turns it into text such as package:id/testError for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
