/*
 * Holds typed references to the views of the activity_complete_lessons layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or from bind on a view they already have. bind finds eight required child views by
 * id. It either hands them all to the private constructor or throws, so an instance never holds a
 * missing view. The fields are final and set once, and getRoot returns the same root that bind
 * received.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.practice.studymaterial.R;

public final class ActivityCompleteLessonsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LottieAnimationView lotteAniimHeaderIcon;

  @NonNull
  public final AppCompatTextView nextLessonName;

  @NonNull
  public final AppCompatTextView successMsg;

  @NonNull
  public final ImageView tropyImg;

  @NonNull
  public final AppCompatTextView txtGoTOBackIndex;

  @NonNull
  public final AppCompatTextView txtNextLesson;

  @NonNull
  public final AppCompatTextView txtStartNewLesson;

  /**
   * Private, so bind is the only place instances are made, and every argument has already been
   * found non-null there.
   */
  private ActivityCompleteLessonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LottieAnimationView lotteAniimHeaderIcon,
      @NonNull AppCompatTextView nextLessonName, @NonNull AppCompatTextView successMsg,
      @NonNull ImageView tropyImg, @NonNull AppCompatTextView txtGoTOBackIndex,
      @NonNull AppCompatTextView txtNextLesson, @NonNull AppCompatTextView txtStartNewLesson) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.lotteAniimHeaderIcon = lotteAniimHeaderIcon;
    this.nextLessonName = nextLessonName;
    this.successMsg = successMsg;
    this.tropyImg = tropyImg;
    this.txtGoTOBackIndex = txtGoTOBackIndex;
    this.txtNextLesson = txtNextLesson;
    this.txtStartNewLesson = txtStartNewLesson;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the call returns the layout's own root rather than the
    // parent; the parent only supplies layout params. When attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteLessonsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return. Because id is assigned just
    // before each lookup, the code after the block still knows which child failed.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.lotteAniimHeaderIcon;
      LottieAnimationView lotteAniimHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteAniimHeaderIcon == null) {
        break missingId;
      }

      id = R.id.nextLessonName;
      AppCompatTextView nextLessonName = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonName == null) {
        break missingId;
      }

      id = R.id.successMsg;
      AppCompatTextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.tropyImg;
      ImageView tropyImg = ViewBindings.findChildViewById(rootView, id);
      if (tropyImg == null) {
        break missingId;
      }

      id = R.id.txtGoTOBackIndex;
      AppCompatTextView txtGoTOBackIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtGoTOBackIndex == null) {
        break missingId;
      }

      id = R.id.txtNextLesson;
      AppCompatTextView txtNextLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtNextLesson == null) {
        break missingId;
      }

      id = R.id.txtStartNewLesson;
      AppCompatTextView txtStartNewLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtStartNewLesson == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all eight children were found.
      return new ActivityCompleteLessonsBinding((RelativeLayout) rootView, bottomLayout,
          lotteAniimHeaderIcon, nextLessonName, successMsg, tropyImg, txtGoTOBackIndex,
          txtNextLesson, txtStartNewLesson);
    }
    // If nextLessonName is absent, id still holds R.id.nextLessonName. getResourceName then gives
    // a name in package:type/entry form ending in id/nextLessonName, and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
