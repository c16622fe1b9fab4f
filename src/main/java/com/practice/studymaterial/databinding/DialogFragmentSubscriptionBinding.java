/*
 * Turns the subscription dialog layout into an object whose public final fields hold its ten named
 * child views, so callers use typed views instead of id lookups. inflate builds the view tree from
 * R.layout.dialog_fragment_subscription and hands it straight to bind; bind on its own can wrap a
 * tree that already exists. bind checks every required child in a fixed order. It either returns a
 * binding with no null field or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class DialogFragmentSubscriptionBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot; it is typed as RelativeLayout because
   * bind casts whatever view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout contentLyt;

  @NonNull
  public final AppCompatTextView faqTxt;

  @NonNull
  public final RelativeLayout premiumLayout;

  @NonNull
  public final AppCompatTextView privacyPolicyTxt;

  @NonNull
  public final RecyclerView skuRecylerView;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  @NonNull
  public final AppCompatTextView trialContent;

  @NonNull
  public final AppCompatTextView txtPurchase;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private DialogFragmentSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeImg,
      @NonNull LinearLayout contentLyt, @NonNull AppCompatTextView faqTxt,
      @NonNull RelativeLayout premiumLayout, @NonNull AppCompatTextView privacyPolicyTxt,
      @NonNull RecyclerView skuRecylerView, @NonNull AppCompatTextView termsAndConditions,
      @NonNull AppCompatTextView trialContent, @NonNull AppCompatTextView txtPurchase) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeImg = closeImg;
    this.contentLyt = contentLyt;
    this.faqTxt = faqTxt;
    this.premiumLayout = premiumLayout;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.skuRecylerView = skuRecylerView;
    this.termsAndConditions = termsAndConditions;
    this.trialContent = trialContent;
    this.txtPurchase = txtPurchase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static DialogFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only borrows parent to build matching layout params;
    // attaching, if asked for, is done by hand on the next lines, and bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, and id always
    // holds the id tried last. Example: if bottomLayout and closeImg are found but contentLyt is
    // not, id is left at R.id.contentLyt, the seven later lookups are skipped, and the message
    // names contentLyt. A child found with the wrong class fails earlier, with ClassCastException
    // at its assignment.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentLyt;
      LinearLayout contentLyt = ViewBindings.findChildViewById(rootView, id);
      if (contentLyt == null) {
        break missingId;
      }

      id = R.id.faqTxt;
      AppCompatTextView faqTxt = ViewBindings.findChildViewById(rootView, id);
      if (faqTxt == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      RelativeLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTxt;
      AppCompatTextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.skuRecylerView;
      RecyclerView skuRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (skuRecylerView == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      AppCompatTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.trialContent;
      AppCompatTextView trialContent = ViewBindings.findChildViewById(rootView, id);
      if (trialContent == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      AppCompatTextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogFragmentSubscriptionBinding((RelativeLayout) rootView, bottomLayout,
          closeImg, contentLyt, faqTxt, premiumLayout, privacyPolicyTxt, skuRecylerView,
          termsAndConditions, trialContent, txtPurchase);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
