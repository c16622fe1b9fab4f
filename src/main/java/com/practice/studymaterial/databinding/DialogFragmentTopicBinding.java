/*
 * Wraps the topic dialog layout in an object whose public final fields give typed access to twelve
 * of its views, one of them the root itself. inflate builds the tree from
 * R.layout.dialog_fragment_topic and passes it to bind; bind can also wrap an existing tree. bind
 * finds eleven children by id in a fixed order and takes mainLayout from the root without a
 * lookup. It then either returns a binding with every field set or throws, naming the first
 * missing id.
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

import com.practice.studymaterial.R;

public final class DialogFragmentTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView closeImg;

  /**
   * Same object as rootView: bind stores the root here instead of searching for a child, so
   * changes made through one show on the other.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout solutionLayout;

  @NonNull
  public final ImageView topImageIcon;

  @NonNull
  public final AppCompatTextView txtAnswer;

  @NonNull
  public final AppCompatTextView txtAnswerType;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final LinearLayout txtUpgradePro;

  @NonNull
  public final AppCompatTextView txtYesGoBack;

  @NonNull
  public final LinearLayout wrongRightLayout;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private DialogFragmentTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull ImageView closeImg,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout solutionLayout,
      @NonNull ImageView topImageIcon, @NonNull AppCompatTextView txtAnswer,
      @NonNull AppCompatTextView txtAnswerType, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtNext, @NonNull LinearLayout txtUpgradePro,
      @NonNull AppCompatTextView txtYesGoBack, @NonNull LinearLayout wrongRightLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.closeImg = closeImg;
    this.mainLayout = mainLayout;
    this.solutionLayout = solutionLayout;
    this.topImageIcon = topImageIcon;
    this.txtAnswer = txtAnswer;
    this.txtAnswerType = txtAnswerType;
    this.txtCancel = txtCancel;
    this.txtNext = txtNext;
    this.txtUpgradePro = txtUpgradePro;
    this.txtYesGoBack = txtYesGoBack;
    this.wrongRightLayout = wrongRightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static DialogFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params,
    // and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_fragment_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTopicBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path below, with id still holding the id tried
    // last. Example: if backLayout and closeImg are found but solutionLayout is missing, id is
    // left at R.id.solutionLayout, the eight later lookups are skipped, and the message names
    // solutionLayout.
    missingId: {
      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // Not looked up: the root is this view itself, so it is cast from rootView. This step never
      // breaks out; a root that is not a RelativeLayout fails here with ClassCastException before
      // the later children are checked, and id keeps its previous value.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.solutionLayout;
      LinearLayout solutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (solutionLayout == null) {
        break missingId;
      }

      id = R.id.topImageIcon;
      ImageView topImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (topImageIcon == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      AppCompatTextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtAnswerType;
      AppCompatTextView txtAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerType == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtNext;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtUpgradePro;
      LinearLayout txtUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro == null) {
        break missingId;
      }

      id = R.id.txtYesGoBack;
      AppCompatTextView txtYesGoBack = ViewBindings.findChildViewById(rootView, id);
      if (txtYesGoBack == null) {
        break missingId;
      }

      id = R.id.wrongRightLayout;
      LinearLayout wrongRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrongRightLayout == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the rootView and mainLayout passed here are
      // the same view.
      return new DialogFragmentTopicBinding((RelativeLayout) rootView, backLayout, closeImg,
          mainLayout, solutionLayout, topImageIcon, txtAnswer, txtAnswerType, txtCancel, txtNext,
          txtUpgradePro, txtYesGoBack, wrongRightLayout);
    }
    // Converts the id to its package:type/entry name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
