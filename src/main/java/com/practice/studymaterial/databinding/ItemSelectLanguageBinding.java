/*
 * Gives typed access to the item_select_language layout: a LinearLayout root holding an
 * AppCompatCheckBox and an AppCompatTextView. Both inflate overloads end in bind, which finds the
 * two children by ID and returns the binding only if both exist.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox languageCheckbox;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Private, so instances come only from bind, with both children already resolved.
   */
  private ItemSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox languageCheckbox, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.languageCheckbox = languageCheckbox;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below; with attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checkbox is looked up first, so if both children are absent the exception names
    // R.id.languageCheckbox; if only txtName is absent, id has moved on to R.id.txtName.
    missingId: {
      id = R.id.languageCheckbox;
      AppCompatCheckBox languageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckbox == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectLanguageBinding((LinearLayout) rootView, languageCheckbox, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
