/*
 * Inflates the dialog_fragment_certificate_download resource and binds eight child views under a
 * RelativeLayout root, among them close, download and share controls, course name texts and a main
 * frame. Construction goes from inflate to bind to the private constructor, and bind can also be
 * used on a root inflated elsewhere. Because bind throws on any absent child before constructing,
 * every field of an instance can be used without null checks.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogFragmentCertificateDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final AppCompatTextView courseName;

  @NonNull
  public final AppCompatTextView downloadBtn;

  @NonNull
  public final AppCompatTextView faqTxt;

  /**
   * A FrameLayout child, distinct from the RelativeLayout root; it is found by id like the other
   * seven children.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final AppCompatTextView txtCourseName;

  @NonNull
  public final AppCompatTextView txtLernmore;

  private DialogFragmentCertificateDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull AppCompatTextView courseName,
      @NonNull AppCompatTextView downloadBtn, @NonNull AppCompatTextView faqTxt,
      @NonNull FrameLayout mainFrame, @NonNull LinearLayout shareBtn,
      @NonNull AppCompatTextView txtCourseName, @NonNull AppCompatTextView txtLernmore) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.courseName = courseName;
    this.downloadBtn = downloadBtn;
    this.faqTxt = faqTxt;
    this.mainFrame = mainFrame;
    this.shareBtn = shareBtn;
    this.txtCourseName = txtCourseName;
    this.txtLernmore = txtLernmore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCertificateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCertificateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false whatever the caller passed, so root is
    // always unattached before the optional addView; parent must be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_fragment_certificate_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCertificateDownloadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups follow field order from closeImg to txtLernmore; if shareBtn is missing, six lookups
    // have run, id is R.id.shareBtn, and txtCourseName and txtLernmore are skipped.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.courseName;
      AppCompatTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      AppCompatTextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.faqTxt;
      AppCompatTextView faqTxt = ViewBindings.findChildViewById(rootView, id);
      if (faqTxt == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      AppCompatTextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtLernmore;
      AppCompatTextView txtLernmore = ViewBindings.findChildViewById(rootView, id);
      if (txtLernmore == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // only after all eight children were found.
      return new DialogFragmentCertificateDownloadBinding((RelativeLayout) rootView, closeImg,
          courseName, downloadBtn, faqTxt, mainFrame, shareBtn, txtCourseName, txtLernmore);
    }
    // At this point id is the first id whose lookup returned null, and its resource name becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
