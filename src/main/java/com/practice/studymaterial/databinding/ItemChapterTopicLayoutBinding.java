/*
 * Gives typed access to the views of the item_chapter_topic_layout layout, rooted at a
 * RelativeLayout. inflate builds the tree and passes it to bind, which finds each of eleven ids
 * under the root. Only when all are present does it call the private constructor, so every public
 * field of a returned instance is non-null. The first id that is not found is reported through a
 * NullPointerException. arrowImage and txtChapterName reuse ids also looked up by
 * ItemChapterLayoutBinding, which works because each lookup is limited to the tree under its own
 * root.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemChapterTopicLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * A plain View: bind needs only a view with this id, of any class.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final ImageView completeMarkImg;

  @NonNull
  public final AppCompatTextView continueTxt;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final LinearLayout lineLayout;

  /**
   * Like bottomView, this is kept as a plain View, so no subclass is required.
   */
  @NonNull
  public final View topView;

  /**
   * Typed as ProgressBar, so the view with this id must be a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar topicProgress;

  @NonNull
  public final AppCompatTextView txtChapterName;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Private, so instances come only from bind after all eleven lookups have succeeded; the
   * references are stored without further checks.
   */
  private ItemChapterTopicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull View bottomView,
      @NonNull LinearLayout buttonContinueLayout, @NonNull ImageView completeMarkImg,
      @NonNull AppCompatTextView continueTxt, @NonNull ImageView crownImage,
      @NonNull LinearLayout lineLayout, @NonNull View topView, @NonNull ProgressBar topicProgress,
      @NonNull AppCompatTextView txtChapterName, @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bottomView = bottomView;
    this.buttonContinueLayout = buttonContinueLayout;
    this.completeMarkImg = completeMarkImg;
    this.continueTxt = continueTxt;
    this.crownImage = crownImage;
    this.lineLayout = lineLayout;
    this.topView = topView;
    this.topicProgress = topicProgress;
    this.txtChapterName = txtChapterName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView below, so root is
    // the layout's own RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_chapter_topic_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here. Binding happens
    // only after the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterTopicLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      // id always holds the lookup in progress. If arrowImage is found but bottomView is missing,
      // the block exits with id equal to R.id.bottomView.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.completeMarkImg;
      ImageView completeMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (completeMarkImg == null) {
        break missingId;
      }

      id = R.id.continueTxt;
      AppCompatTextView continueTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueTxt == null) {
        break missingId;
      }

      id = R.id.crownImage;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topicProgress;
      ProgressBar topicProgress = ViewBindings.findChildViewById(rootView, id);
      if (topicProgress == null) {
        break missingId;
      }

      id = R.id.txtChapterName;
      AppCompatTextView txtChapterName = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The RelativeLayout cast fails with
      // ClassCastException for another root type. Argument order must follow the constructor,
      // since several ImageView and AppCompatTextView arguments could be swapped without a compile
      // error.
      return new ItemChapterTopicLayoutBinding((RelativeLayout) rootView, arrowImage, bottomView,
          buttonContinueLayout, completeMarkImg, continueTxt, crownImage, lineLayout, topView,
          topicProgress, txtChapterName, txtTime);
    }
    // The resource name of the id that failed, in package:type/entry form, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
