/*
 * Inflates the dialog_fragment_search resource and binds seven children to final fields under a
 * RelativeLayout root: a search input, clear and close controls, a result list, a no-data image, a
 * not-found text and a card container. Every creation path runs through bind, which checks the
 * seven children in order. It throws a NullPointerException naming the first missing id, so
 * constructed instances hold only non-null views.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView clearText;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchRecylerView;

  @NonNull
  public final AppCompatTextView searchResultNotFound;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private DialogFragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView clearText, @NonNull ImageView closeImg,
      @NonNull ImageView noDataImg, @NonNull CardView searchCardView, @NonNull EditText searchEdit,
      @NonNull RecyclerView searchRecylerView, @NonNull AppCompatTextView searchResultNotFound) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.closeImg = closeImg;
    this.noDataImg = noDataImg;
    this.searchCardView = searchCardView;
    this.searchEdit = searchEdit;
    this.searchRecylerView = searchRecylerView;
    this.searchResultNotFound = searchResultNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; root gets the parent's layout params and is
    // added afterwards only if the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Checks run clearText, closeImg, noDataImg, searchCardView, searchEdit, searchRecylerView,
    // searchResultNotFound; with searchEdit and searchResultNotFound both absent, four lookups
    // succeed, the fifth breaks, and the message names searchEdit only.
    missingId: {
      id = R.id.clearText;
      AppCompatTextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.noDataImg;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchRecylerView;
      RecyclerView searchRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecylerView == null) {
        break missingId;
      }

      id = R.id.searchResultNotFound;
      AppCompatTextView searchResultNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNotFound == null) {
        break missingId;
      }

      // Casting after the lookups means the ClassCastException from a root that is not a
      // RelativeLayout appears only when all seven children exist.
      return new DialogFragmentSearchBinding((RelativeLayout) rootView, clearText, closeImg,
          noDataImg, searchCardView, searchEdit, searchRecylerView, searchResultNotFound);
    }
    // Only the break path reaches here, with id set to the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
