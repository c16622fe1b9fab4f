/*
 * Gives typed access to the views of the item_chapter_layout layout, whose root must be a
 * CardView. inflate builds the tree from the layout resource and hands it to bind. bind looks up
 * each of ten ids under the root and creates an instance only once all are found, so no public
 * field is ever null. A missing id stops binding with a NullPointerException that names it.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemChapterLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView drawbleImage;

  @NonNull
  public final RelativeLayout drawbleLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final AppCompatTextView txtChapterIndex;

  @NonNull
  public final AppCompatTextView txtChapterName;

  @NonNull
  public final AppCompatTextView txtNumberOfTopic;

  @NonNull
  public final AppCompatTextView txtPro;

  /**
   * Typed as a plain View, so bind requires only that some view carries this id, whatever its
   * class.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ItemChapterLayoutBinding(@NonNull CardView rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView drawbleImage, @NonNull RelativeLayout drawbleLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView topicRecyclerView,
      @NonNull AppCompatTextView txtChapterIndex, @NonNull AppCompatTextView txtChapterName,
      @NonNull AppCompatTextView txtNumberOfTopic, @NonNull AppCompatTextView txtPro,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.drawbleImage = drawbleImage;
    this.drawbleLayout = drawbleLayout;
    this.headerLayout = headerLayout;
    this.topicRecyclerView = topicRecyclerView;
    this.txtChapterIndex = txtChapterIndex;
    this.txtChapterName = txtChapterName;
    this.txtNumberOfTopic = txtNumberOfTopic;
    this.txtPro = txtPro;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens through
    // addView below, so root stays the layout's own CardView.
    View root = inflater.inflate(R.layout.item_chapter_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. Binding
    // then runs after the attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      // id tracks the lookup in progress. If arrowImage is found but drawbleImage is not, the
      // block exits with id equal to R.id.drawbleImage, and that name goes into the message.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.drawbleImage;
      ImageView drawbleImage = ViewBindings.findChildViewById(rootView, id);
      if (drawbleImage == null) {
        break missingId;
      }

      id = R.id.drawbleLayout;
      RelativeLayout drawbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawbleLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.topicRecyclerView;
      RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtChapterIndex;
      AppCompatTextView txtChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterIndex == null) {
        break missingId;
      }

      id = R.id.txtChapterName;
      AppCompatTextView txtChapterName = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterName == null) {
        break missingId;
      }

      id = R.id.txtNumberOfTopic;
      AppCompatTextView txtNumberOfTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfTopic == null) {
        break missingId;
      }

      id = R.id.txtPro;
      AppCompatTextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The CardView cast fails with
      // ClassCastException for any other root type. arrowImage and drawbleImage share a type, so
      // their order here must follow the constructor.
      return new ItemChapterLayoutBinding((CardView) rootView, arrowImage, drawbleImage,
          drawbleLayout, headerLayout, topicRecyclerView, txtChapterIndex, txtChapterName,
          txtNumberOfTopic, txtPro, viewDivider);
    }
    // The resource name of the last id tried becomes the message, so the error names the first
    // view in lookup order that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
