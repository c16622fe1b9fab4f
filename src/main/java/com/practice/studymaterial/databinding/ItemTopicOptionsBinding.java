/*
 * Binds the topic option row layout, a RelativeLayout holding three image views and a text view,
 * to final fields. The inflate overloads build the view tree and pass it to bind, which looks up
 * each child by id in a fixed order and only then calls the private constructor, so every public
 * field is non-null once an instance exists. When a child is absent, bind throws with the resource
 * name of that id instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemTopicOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckButton;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ImageView imgRightButton;

  @NonNull
  public final RelativeLayout linOptionsParent;

  @NonNull
  public final TextView optionDataContainer;

  private ItemTopicOptionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheckButton,
      @NonNull ImageView imgOption, @NonNull ImageView imgRightButton,
      @NonNull RelativeLayout linOptionsParent, @NonNull TextView optionDataContainer) {
    this.rootView = rootView;
    this.imgCheckButton = imgCheckButton;
    this.imgOption = imgOption;
    this.imgRightButton = imgRightButton;
    this.linOptionsParent = linOptionsParent;
    this.optionDataContainer = optionDataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params on the root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgCheckButton, imgOption, imgRightButton, optionDataContainer; if
    // both imgOption and optionDataContainer are missing, id still points at imgOption when the
    // block is left, so that is the name reported.
    missingId: {
      id = R.id.imgCheckButton;
      ImageView imgCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckButton == null) {
        break missingId;
      }

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.imgRightButton;
      ImageView imgRightButton = ViewBindings.findChildViewById(rootView, id);
      if (imgRightButton == null) {
        break missingId;
      }

      // linOptionsParent is the root view itself rather than a child lookup, so no id is recorded
      // for it and it cannot be reported as missing.
      RelativeLayout linOptionsParent = (RelativeLayout) rootView;

      id = R.id.optionDataContainer;
      TextView optionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionDataContainer == null) {
        break missingId;
      }

      return new ItemTopicOptionsBinding((RelativeLayout) rootView, imgCheckButton, imgOption,
          imgRightButton, linOptionsParent, optionDataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
