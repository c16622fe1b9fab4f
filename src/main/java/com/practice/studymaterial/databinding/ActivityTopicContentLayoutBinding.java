/*
 * Inflates or wraps the activity_topic_content_layout layout and binds its RelativeLayout root and
 * ten descendant views to typed final fields. Each inflate overload delegates to bind. bind checks
 * each id under the root in field order, then either builds the instance or throws with the name
 * of the first missing id. One field has the app's own SwipeLockableStudyViewPager type, so the
 * view with the viewPager id must be of that class.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;
import com.practice.studymaterial.view.SwipeLockableStudyViewPager;

/**
 * Holds references only, and those views live as long as the hierarchy they belong to.
 */
public final class ActivityTopicContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout contentIndicator;

  @NonNull
  public final CardView contentIndicatorCardView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView starImg;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final SwipeLockableStudyViewPager viewPager;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityTopicContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView closeImg,
      @NonNull LinearLayout contentIndicator, @NonNull CardView contentIndicatorCardView,
      @NonNull ImageView imgArrow, @NonNull LinearLayout nextBtn, @NonNull ImageView shareImg,
      @NonNull ImageView starImg, @NonNull TextView txtNext,
      @NonNull SwipeLockableStudyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeImg = closeImg;
    this.contentIndicator = contentIndicator;
    this.contentIndicatorCardView = contentIndicatorCardView;
    this.imgArrow = imgArrow;
    this.nextBtn = nextBtn;
    this.shareImg = shareImg;
    this.starImg = starImg;
    this.txtNext = txtNext;
    this.viewPager = viewPager;
  }

  /**
   * The same object bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false because true would make the inflater return the parent instead
   * of this layout's root. Passing attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityTopicContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // In the quiz layout, bottomLayout is a LinearLayout, but here it is a RelativeLayout. The
      // id is shared, the type follows this layout, and a mismatch throws ClassCastException at
      // this assignment.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentIndicator;
      LinearLayout contentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentIndicator == null) {
        break missingId;
      }

      id = R.id.contentIndicatorCardView;
      CardView contentIndicatorCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentIndicatorCardView == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.starImg;
      ImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view must be a SwipeLockableStudyViewPager or a subclass of it, or this assignment
      // throws ClassCastException.
      SwipeLockableStudyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ActivityTopicContentLayoutBinding((RelativeLayout) rootView, bottomLayout,
          closeImg, contentIndicator, contentIndicatorCardView, imgArrow, nextBtn, shareImg,
          starImg, txtNext, viewPager);
    }
    // If contentIndicatorCardView is missing, id still holds R.id.contentIndicatorCardView, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
