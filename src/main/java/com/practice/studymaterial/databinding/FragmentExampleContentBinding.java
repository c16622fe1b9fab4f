/*
 * Holds typed references to the nine required child views of the fragment_example_content layout,
 * whose root is a RelativeLayout. Among them are a CodeView from the kbiakov codeview library and
 * three HtmlTextView instances. inflate builds the view tree and hands it to bind, which resolves
 * each child by ID and constructs the binding only when all nine are found. Once built, a binding
 * never changes, since every field is final.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

import io.github.kbiakov.codeview.CodeView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class FragmentExampleContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up through R.id.code_view. The field name differs from the ID's underscore form, so
   * searching the layout for codeView will not find it.
   */
  @NonNull
  public final CodeView codeView;

  @NonNull
  public final HtmlTextView contentOutputView;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final HtmlTextView contentView;

  @NonNull
  public final AppCompatTextView explanationLbl;

  @NonNull
  public final HtmlTextView explanationTxt;

  @NonNull
  public final LinearLayout outputLinLay;

  @NonNull
  public final AppCompatTextView outputTxt;

  @NonNull
  public final NestedScrollView scrollViewContent;

  /**
   * Private so that instances come only from bind, which has checked that every argument is
   * non-null.
   */
  private FragmentExampleContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CodeView codeView, @NonNull HtmlTextView contentOutputView,
      @NonNull AppCompatTextView contentTitle, @NonNull HtmlTextView contentView,
      @NonNull AppCompatTextView explanationLbl, @NonNull HtmlTextView explanationTxt,
      @NonNull LinearLayout outputLinLay, @NonNull AppCompatTextView outputTxt,
      @NonNull NestedScrollView scrollViewContent) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.contentOutputView = contentOutputView;
    this.contentTitle = contentTitle;
    this.contentView = contentView;
    this.explanationLbl = explanationLbl;
    this.explanationTxt = explanationTxt;
    this.outputLinLay = outputLinLay;
    this.outputTxt = outputTxt;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExampleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExampleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is created unattached and added by
    // addView afterwards, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_example_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExampleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. A layout missing both outputTxt and
      // scrollViewContent reports only outputTxt, since its check runs first.
      id = R.id.code_view;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.contentOutputView;
      HtmlTextView contentOutputView = ViewBindings.findChildViewById(rootView, id);
      if (contentOutputView == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentView;
      HtmlTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.explanationLbl;
      AppCompatTextView explanationLbl = ViewBindings.findChildViewById(rootView, id);
      if (explanationLbl == null) {
        break missingId;
      }

      id = R.id.explanationTxt;
      HtmlTextView explanationTxt = ViewBindings.findChildViewById(rootView, id);
      if (explanationTxt == null) {
        break missingId;
      }

      id = R.id.outputLinLay;
      LinearLayout outputLinLay = ViewBindings.findChildViewById(rootView, id);
      if (outputLinLay == null) {
        break missingId;
      }

      id = R.id.outputTxt;
      AppCompatTextView outputTxt = ViewBindings.findChildViewById(rootView, id);
      if (outputTxt == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // The root cast is unchecked. If the layout's root changes type, bind fails here with
      // ClassCastException instead of the NullPointerException below.
      return new FragmentExampleContentBinding((RelativeLayout) rootView, codeView,
          contentOutputView, contentTitle, contentView, explanationLbl, explanationTxt,
          outputLinLay, outputTxt, scrollViewContent);
    }
    // The message uses the resource name, not the raw integer. For example, a missing contentTitle
    // yields Missing required view with ID: followed by package:id/contentTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
