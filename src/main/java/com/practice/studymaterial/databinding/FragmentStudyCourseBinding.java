/*
 * Builds a typed holder of the views in the fragment_study_course layout, so callers can use each
 * view without looking it up by id. The view is created through inflate, which then calls bind;
 * code that already has an inflated view calls bind directly. bind looks up each required child in
 * a fixed order and stops at the first id it cannot find, throwing an error that names it. When
 * every lookup succeeds, the private constructor stores the views in final fields and getRoot
 * returns the root layout.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.practice.studymaterial.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentStudyCourseBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; unlike the other fields it is the layout's
   * own root, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public field below is assigned once and is non-null when the constructor runs,
   * because bind throws before constructing if any lookup returns null.
   */
  @NonNull
  public final CircleIndicator circleViewPagerIndicator;

  @NonNull
  public final RecyclerView courseRecylerView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final LinearLayout imageFirst;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final AppCompatTextView languageTxt;

  @NonNull
  public final RelativeLayout linImageSlider;

  /**
   * Both a NestedScrollView and a plain ScrollView are bound here, so callers must pick the field
   * whose type matches the scrolling behaviour they need.
   */
  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final LinearLayout proLay;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView startByTxt;

  @NonNull
  public final TextView startCourseTxt;

  @NonNull
  public final TextView titleBeginTxt;

  @NonNull
  public final TextView titleExample;

  @NonNull
  public final TextView titleInterviewQues;

  @NonNull
  public final TextView titleTutorial;

  @NonNull
  public final CardView topTool;

  @NonNull
  public final LinearLayout topTradingLayout;

  @NonNull
  public final RecyclerView topTradingRecylerView;

  @NonNull
  public final AppCompatTextView txtQuestionsString;

  @NonNull
  public final AppCompatTextView txtSearch;

  @NonNull
  public final AppCompatTextView txtTryPro;

  @NonNull
  public final ViewPager viewPagerSlider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's constructor call, because most
   * parameters share a type and swapping two would still compile.
   */
  private FragmentStudyCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator circleViewPagerIndicator, @NonNull RecyclerView courseRecylerView,
      @NonNull TextView descriptionTxt, @NonNull LinearLayout imageFirst,
      @NonNull ImageView imageview, @NonNull ImageView imgAppIcon,
      @NonNull AppCompatTextView languageTxt, @NonNull RelativeLayout linImageSlider,
      @NonNull NestedScrollView mainScrollview, @NonNull ScrollView mainView,
      @NonNull LinearLayout proLay, @NonNull ImageView profileImage,
      @NonNull RelativeLayout searchLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView startByTxt, @NonNull TextView startCourseTxt, @NonNull TextView titleBeginTxt,
      @NonNull TextView titleExample, @NonNull TextView titleInterviewQues,
      @NonNull TextView titleTutorial, @NonNull CardView topTool,
      @NonNull LinearLayout topTradingLayout, @NonNull RecyclerView topTradingRecylerView,
      @NonNull AppCompatTextView txtQuestionsString, @NonNull AppCompatTextView txtSearch,
      @NonNull AppCompatTextView txtTryPro, @NonNull ViewPager viewPagerSlider) {
    // Only references are stored; the binding shares the views with the hierarchy rather than
    // owning copies.
    this.rootView = rootView;
    this.circleViewPagerIndicator = circleViewPagerIndicator;
    this.courseRecylerView = courseRecylerView;
    this.descriptionTxt = descriptionTxt;
    this.imageFirst = imageFirst;
    this.imageview = imageview;
    this.imgAppIcon = imgAppIcon;
    this.languageTxt = languageTxt;
    this.linImageSlider = linImageSlider;
    this.mainScrollview = mainScrollview;
    this.mainView = mainView;
    this.proLay = proLay;
    this.profileImage = profileImage;
    this.searchLayout = searchLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.startByTxt = startByTxt;
    this.startCourseTxt = startCourseTxt;
    this.titleBeginTxt = titleBeginTxt;
    this.titleExample = titleExample;
    this.titleInterviewQues = titleInterviewQues;
    this.titleTutorial = titleTutorial;
    this.topTool = topTool;
    this.topTradingLayout = topTradingLayout;
    this.topTradingRecylerView = topTradingRecylerView;
    this.txtQuestionsString = txtQuestionsString;
    this.txtSearch = txtSearch;
    this.txtTryPro = txtTryPro;
    this.viewPagerSlider = viewPagerSlider;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, matching the cast done
   * in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached. With no parent to build
   * LayoutParams from, the root's layout_ attributes in the XML get no LayoutParams until the view
   * is added somewhere.
   */
  @NonNull
  public static FragmentStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the call returns the layout's own root rather
    // than the parent. A non-null parent is still used here to build the root's LayoutParams
    // before it is attached below.
    View root = inflater.inflate(R.layout.fragment_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the inflated root, not the parent, to bind, so the lookups search only this layout's
    // views.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all the ids below. The root itself must be a
   * RelativeLayout, or the cast in the constructor call throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentStudyCourseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block lets each failed check jump straight to the error code after it, skipping
    // the constructor call, without needing a flag or nested ifs.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: only the
      // first failure in this sequence is named.
      id = R.id.circleViewPagerIndicator;
      // findChildViewById searches the views under rootView and returns null instead of throwing,
      // which is why each result is tested before the next lookup.
      CircleIndicator circleViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.courseRecylerView;
      RecyclerView courseRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecylerView == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      // The id image_first maps to the field imageFirst; error messages use the resource name, not
      // the field name.
      id = R.id.image_first;
      LinearLayout imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.languageTxt;
      AppCompatTextView languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.linImageSlider;
      RelativeLayout linImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (linImageSlider == null) {
        break missingId;
      }

      id = R.id.mainScrollview;
      NestedScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.mainView;
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.proLay;
      LinearLayout proLay = ViewBindings.findChildViewById(rootView, id);
      if (proLay == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // As with image_first, the id shimmer_view_container differs from its field name
      // shimmerViewContainer.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.startByTxt;
      TextView startByTxt = ViewBindings.findChildViewById(rootView, id);
      if (startByTxt == null) {
        break missingId;
      }

      id = R.id.startCourseTxt;
      TextView startCourseTxt = ViewBindings.findChildViewById(rootView, id);
      if (startCourseTxt == null) {
        break missingId;
      }

      id = R.id.titleBeginTxt;
      TextView titleBeginTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleBeginTxt == null) {
        break missingId;
      }

      id = R.id.titleExample;
      TextView titleExample = ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      id = R.id.titleInterviewQues;
      TextView titleInterviewQues = ViewBindings.findChildViewById(rootView, id);
      if (titleInterviewQues == null) {
        break missingId;
      }

      id = R.id.titleTutorial;
      TextView titleTutorial = ViewBindings.findChildViewById(rootView, id);
      if (titleTutorial == null) {
        break missingId;
      }

      id = R.id.topTool;
      CardView topTool = ViewBindings.findChildViewById(rootView, id);
      if (topTool == null) {
        break missingId;
      }

      id = R.id.topTradingLayout;
      LinearLayout topTradingLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTradingLayout == null) {
        break missingId;
      }

      id = R.id.topTradingRecylerView;
      RecyclerView topTradingRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (topTradingRecylerView == null) {
        break missingId;
      }

      id = R.id.txtQuestionsString;
      AppCompatTextView txtQuestionsString = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionsString == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      AppCompatTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtTryPro;
      AppCompatTextView txtTryPro = ViewBindings.findChildViewById(rootView, id);
      if (txtTryPro == null) {
        break missingId;
      }

      id = R.id.viewPagerSlider;
      ViewPager viewPagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlider == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the id variable is unused on this
      // path.
      return new FragmentStudyCourseBinding((RelativeLayout) rootView, circleViewPagerIndicator,
          courseRecylerView, descriptionTxt, imageFirst, imageview, imgAppIcon, languageTxt,
          linImageSlider, mainScrollview, mainView, proLay, profileImage, searchLayout,
          shimmerViewContainer, startByTxt, startCourseTxt, titleBeginTxt, titleExample,
          titleInterviewQues, titleTutorial, topTool, topTradingLayout, topTradingRecylerView,
          txtQuestionsString, txtSearch, txtTryPro, viewPagerSlider);
    }
    // id still holds the id whose lookup failed. For example, if the imageview lookup returns
    // null, id is R.id.imageview, and getResourceName gives a name of the form
    // package:id/imageview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so callers catching that type also catch a
    // layout whose ids do not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
