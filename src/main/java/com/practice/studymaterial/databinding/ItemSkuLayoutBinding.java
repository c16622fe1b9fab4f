/*
 * Gives typed access to the item_sku_layout layout: a RelativeLayout root with one LinearLayout,
 * one plain TextView and six AppCompatTextViews. Both inflate overloads end in bind, which looks
 * up the eight children by ID in the order the fields are declared. It creates the binding only
 * when all of them are present. Callers reach the root through getRoot and each child through its
 * final field.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ItemSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView expiryDateTxt;

  /**
   * The only plain TextView among the text fields; the others are AppCompatTextView.
   */
  @NonNull
  public final TextView isActiveTxt;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView txtBestValueBtn;

  @NonNull
  public final AppCompatTextView txtDiscount;

  @NonNull
  public final AppCompatTextView txtSKUName;

  @NonNull
  public final AppCompatTextView txtSKUPrice;

  @NonNull
  public final AppCompatTextView txtoldAmt;

  /**
   * Private; reached only through bind, once all eight views are found.
   */
  private ItemSkuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView expiryDateTxt, @NonNull TextView isActiveTxt,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView txtBestValueBtn,
      @NonNull AppCompatTextView txtDiscount, @NonNull AppCompatTextView txtSKUName,
      @NonNull AppCompatTextView txtSKUPrice, @NonNull AppCompatTextView txtoldAmt) {
    this.rootView = rootView;
    this.expiryDateTxt = expiryDateTxt;
    this.isActiveTxt = isActiveTxt;
    this.itemLayout = itemLayout;
    this.txtBestValueBtn = txtBestValueBtn;
    this.txtDiscount = txtDiscount;
    this.txtSKUName = txtSKUName;
    this.txtSKUPrice = txtSKUPrice;
    this.txtoldAmt = txtoldAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_sku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and the first null exits to the error path, so only the
    // earliest missing view is reported; e.g. with txtDiscount and txtoldAmt both absent, the
    // message names R.id.txtDiscount.
    missingId: {
      id = R.id.expiryDateTxt;
      AppCompatTextView expiryDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTxt == null) {
        break missingId;
      }

      id = R.id.isActiveTxt;
      TextView isActiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (isActiveTxt == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.txtBestValueBtn;
      AppCompatTextView txtBestValueBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBestValueBtn == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      AppCompatTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtSKUName;
      AppCompatTextView txtSKUName = ViewBindings.findChildViewById(rootView, id);
      if (txtSKUName == null) {
        break missingId;
      }

      id = R.id.txtSKUPrice;
      AppCompatTextView txtSKUPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSKUPrice == null) {
        break missingId;
      }

      id = R.id.txtoldAmt;
      AppCompatTextView txtoldAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtoldAmt == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemSkuLayoutBinding((RelativeLayout) rootView, expiryDateTxt, isActiveTxt,
          itemLayout, txtBestValueBtn, txtDiscount, txtSKUName, txtSKUPrice, txtoldAmt);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
