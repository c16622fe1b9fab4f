/*
 * Binds the activity_editable_profile layout, a RelativeLayout root holding seventeen required
 * views: edit texts, image views, layouts, a progress bar, a CardView and two text views. inflate
 * builds the view tree and defers to bind. bind resolves each child by id in a fixed order and
 * then calls the private constructor, which only stores the references. Each field is final and
 * typed to the class the layout must declare at that id, so a wrong class fails inside bind and
 * not later in the caller. Nothing here sets text, images or visibility; the views start exactly
 * as the layout declares them.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.practice.studymaterial.R;

public final class ActivityEditableProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the same view that was passed to bind, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final AppCompatEditText etEmailProfile;

  @NonNull
  public final AppCompatEditText etMobileProfile;

  @NonNull
  public final AppCompatEditText etNamProfile;

  @NonNull
  public final ImageView imgCheckedEmail;

  @NonNull
  public final ImageView imgCheckedMobileNumber;

  /**
   * Typed as RoundedImageView, so the layout must declare that class or a subclass at this id. A
   * plain ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final LinearLayout linCurrentLanguageTitle;

  @NonNull
  public final LinearLayout linEmailProfile;

  @NonNull
  public final LinearLayout linMobileProfile;

  @NonNull
  public final LinearLayout linNameProfile;

  @NonNull
  public final LinearLayout linProfileParentLayout;

  @NonNull
  public final ProgressBar progressBarUpdatePro;

  @NonNull
  public final ImageView saveProfile;

  /**
   * Typed as CardView, so the view at this id must be a CardView or a subclass, or bind fails at
   * the assignment.
   */
  @NonNull
  public final CardView topTool;

  @NonNull
  public final AppCompatTextView txtVerifyButton;

  @NonNull
  public final AppCompatTextView txtVerifyEmailButton;

  private ActivityEditableProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull AppCompatEditText etEmailProfile,
      @NonNull AppCompatEditText etMobileProfile, @NonNull AppCompatEditText etNamProfile,
      @NonNull ImageView imgCheckedEmail, @NonNull ImageView imgCheckedMobileNumber,
      @NonNull RoundedImageView imgProfile, @NonNull LinearLayout linCurrentLanguageTitle,
      @NonNull LinearLayout linEmailProfile, @NonNull LinearLayout linMobileProfile,
      @NonNull LinearLayout linNameProfile, @NonNull LinearLayout linProfileParentLayout,
      @NonNull ProgressBar progressBarUpdatePro, @NonNull ImageView saveProfile,
      @NonNull CardView topTool, @NonNull AppCompatTextView txtVerifyButton,
      @NonNull AppCompatTextView txtVerifyEmailButton) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.etEmailProfile = etEmailProfile;
    this.etMobileProfile = etMobileProfile;
    this.etNamProfile = etNamProfile;
    this.imgCheckedEmail = imgCheckedEmail;
    this.imgCheckedMobileNumber = imgCheckedMobileNumber;
    this.imgProfile = imgProfile;
    this.linCurrentLanguageTitle = linCurrentLanguageTitle;
    this.linEmailProfile = linEmailProfile;
    this.linMobileProfile = linMobileProfile;
    this.linNameProfile = linNameProfile;
    this.linProfileParentLayout = linProfileParentLayout;
    this.progressBarUpdatePro = progressBarUpdatePro;
    this.saveProfile = saveProfile;
    this.topTool = topTool;
    this.txtVerifyButton = txtVerifyButton;
    this.txtVerifyEmailButton = txtVerifyEmailButton;
  }

  /**
   * Returns the bound root as a RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditableProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditableProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root and not the parent.
    // Attaching, when asked, is done by addView afterwards, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_editable_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditableProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order shown, and the first null ends the block. If backImg and saveProfile
    // are both missing, only backImg is reported, because its check comes first.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.etEmailProfile;
      AppCompatEditText etEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailProfile == null) {
        break missingId;
      }

      id = R.id.etMobileProfile;
      AppCompatEditText etMobileProfile = ViewBindings.findChildViewById(rootView, id);
      if (etMobileProfile == null) {
        break missingId;
      }

      id = R.id.etNamProfile;
      AppCompatEditText etNamProfile = ViewBindings.findChildViewById(rootView, id);
      if (etNamProfile == null) {
        break missingId;
      }

      id = R.id.imgCheckedEmail;
      ImageView imgCheckedEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedEmail == null) {
        break missingId;
      }

      id = R.id.imgCheckedMobileNumber;
      ImageView imgCheckedMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedMobileNumber == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // findChildViewById is generic, so the result is cast to RoundedImageView here. A null
      // result passes through the cast and is caught by the check below.
      RoundedImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linCurrentLanguageTitle;
      LinearLayout linCurrentLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (linCurrentLanguageTitle == null) {
        break missingId;
      }

      id = R.id.linEmailProfile;
      LinearLayout linEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (linEmailProfile == null) {
        break missingId;
      }

      id = R.id.linMobileProfile;
      LinearLayout linMobileProfile = ViewBindings.findChildViewById(rootView, id);
      if (linMobileProfile == null) {
        break missingId;
      }

      id = R.id.linNameProfile;
      LinearLayout linNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (linNameProfile == null) {
        break missingId;
      }

      id = R.id.linProfileParentLayout;
      LinearLayout linProfileParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (linProfileParentLayout == null) {
        break missingId;
      }

      id = R.id.progressBarUpdatePro;
      ProgressBar progressBarUpdatePro = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdatePro == null) {
        break missingId;
      }

      id = R.id.saveProfile;
      ImageView saveProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveProfile == null) {
        break missingId;
      }

      id = R.id.topTool;
      // The same generic cast applies to CardView: a view of another class at this id throws
      // ClassCastException here instead of reaching the null check.
      CardView topTool = ViewBindings.findChildViewById(rootView, id);
      if (topTool == null) {
        break missingId;
      }

      id = R.id.txtVerifyButton;
      AppCompatTextView txtVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyButton == null) {
        break missingId;
      }

      id = R.id.txtVerifyEmailButton;
      AppCompatTextView txtVerifyEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyEmailButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast then needs rootView itself to be
      // a RelativeLayout.
      return new ActivityEditableProfileBinding((RelativeLayout) rootView, backImg, etEmailProfile,
          etMobileProfile, etNamProfile, imgCheckedEmail, imgCheckedMobileNumber, imgProfile,
          linCurrentLanguageTitle, linEmailProfile, linMobileProfile, linNameProfile,
          linProfileParentLayout, progressBarUpdatePro, saveProfile, topTool, txtVerifyButton,
          txtVerifyEmailButton);
    }
    // id holds the last id that was tried. If progressBarUpdatePro is missing, every earlier
    // lookup succeeded, so getResourceName resolves R.id.progressBarUpdatePro to a name ending in
    // id/progressBarUpdatePro, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
