/*
 * Holds typed references to the views of the row_my_orders layout so callers can reach them
 * without repeated lookups. Either inflate variant builds the view tree from that layout and hands
 * its root to bind. bind can also be called directly on a root that is already inflated. It finds
 * every required child by ID and only then calls the private constructor. An instance exists only
 * once all seventeen child views have been found, so none of its fields ever holds null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class RowMyOrdersBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expiryDateLay;

  @NonNull
  public final AppCompatImageView imgCopyTxnId;

  @NonNull
  public final AppCompatImageView imgPaymentStatus;

  @NonNull
  public final LinearLayout linOrderStatus;

  @NonNull
  public final RelativeLayout relPaymentId;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrentPlan;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPaymentStatus;

  @NonNull
  public final TextView txtPlanEndDate;

  @NonNull
  public final TextView txtPlanEndTitle;

  @NonNull
  public final TextView txtPlanStartDate;

  @NonNull
  public final TextView txtPlanStartTitle;

  @NonNull
  public final TextView txtPlanTitle;

  @NonNull
  public final TextView txtTxnPaymentId;

  /**
   * Declared as a plain View, so bind stores the lookup result without a cast, unlike the other
   * fields.
   */
  @NonNull
  public final View viewLinePaymentId;

  /**
   * Reached only from bind, which passes views it has already checked for null, so the constructor
   * just stores its arguments.
   */
  private RowMyOrdersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expiryDateLay,
      @NonNull AppCompatImageView imgCopyTxnId, @NonNull AppCompatImageView imgPaymentStatus,
      @NonNull LinearLayout linOrderStatus, @NonNull RelativeLayout relPaymentId,
      @NonNull TextView txtAmount, @NonNull TextView txtCurrentPlan, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderId, @NonNull TextView txtPaymentStatus,
      @NonNull TextView txtPlanEndDate, @NonNull TextView txtPlanEndTitle,
      @NonNull TextView txtPlanStartDate, @NonNull TextView txtPlanStartTitle,
      @NonNull TextView txtPlanTitle, @NonNull TextView txtTxnPaymentId,
      @NonNull View viewLinePaymentId) {
    this.rootView = rootView;
    this.expiryDateLay = expiryDateLay;
    this.imgCopyTxnId = imgCopyTxnId;
    this.imgPaymentStatus = imgPaymentStatus;
    this.linOrderStatus = linOrderStatus;
    this.relPaymentId = relPaymentId;
    this.txtAmount = txtAmount;
    this.txtCurrentPlan = txtCurrentPlan;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPlanEndDate = txtPlanEndDate;
    this.txtPlanEndTitle = txtPlanEndTitle;
    this.txtPlanStartDate = txtPlanStartDate;
    this.txtPlanStartTitle = txtPlanStartTitle;
    this.txtPlanTitle = txtPlanTitle;
    this.txtTxnPaymentId = txtTxnPaymentId;
    this.viewLinePaymentId = viewLinePaymentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the returned root has no parent and the caller
   * must add it to a view hierarchy.
   */
  @NonNull
  public static RowMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attachToParent is true. The parent is still
    // given so the inflater can build layout parameters for the root, and attaching is done
    // separately with addView. With attachToParent true and a null parent, addView is called on
    // null and throws.
    View root = inflater.inflate(R.layout.row_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root every time, so a layout that lacks a required ID fails here with
    // the exception bind throws.
    return bind(root);
  }

  @NonNull
  public static RowMyOrdersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a failed lookup
    // breaks out it still holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. The block ends in a
    // return, so the code after it is reached only through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so the error names
      // only that view. For example, if both txtAmount and txtOrderId were absent, the message
      // would name txtAmount.
      id = R.id.expiryDateLay;
      LinearLayout expiryDateLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLay == null) {
        break missingId;
      }

      id = R.id.imgCopyTxnId;
      AppCompatImageView imgCopyTxnId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCopyTxnId == null) {
        break missingId;
      }

      id = R.id.imgPaymentStatus;
      AppCompatImageView imgPaymentStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentStatus == null) {
        break missingId;
      }

      id = R.id.linOrderStatus;
      LinearLayout linOrderStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linOrderStatus == null) {
        break missingId;
      }

      id = R.id.relPaymentId;
      RelativeLayout relPaymentId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relPaymentId == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCurrentPlan;
      TextView txtCurrentPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlan == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtPaymentStatus;
      TextView txtPaymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txtPlanEndDate;
      TextView txtPlanEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlanEndDate == null) {
        break missingId;
      }

      id = R.id.txtPlanEndTitle;
      TextView txtPlanEndTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlanEndTitle == null) {
        break missingId;
      }

      id = R.id.txtPlanStartDate;
      TextView txtPlanStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlanStartDate == null) {
        break missingId;
      }

      id = R.id.txtPlanStartTitle;
      TextView txtPlanStartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlanStartTitle == null) {
        break missingId;
      }

      id = R.id.txtPlanTitle;
      TextView txtPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlanTitle == null) {
        break missingId;
      }

      id = R.id.txtTxnPaymentId;
      TextView txtTxnPaymentId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTxnPaymentId == null) {
        break missingId;
      }

      id = R.id.viewLinePaymentId;
      View viewLinePaymentId = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePaymentId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with
      // ClassCastException even when every child is present.
      return new RowMyOrdersBinding((LinearLayout) rootView, expiryDateLay, imgCopyTxnId,
          imgPaymentStatus, linOrderStatus, relPaymentId, txtAmount, txtCurrentPlan, txtOrderDate,
          txtOrderId, txtPaymentStatus, txtPlanEndDate, txtPlanEndTitle, txtPlanStartDate,
          txtPlanStartTitle, txtPlanTitle, txtTxnPaymentId, viewLinePaymentId);
    }
    // The stored ID is turned into its resource name, which follows the fixed prefix in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
