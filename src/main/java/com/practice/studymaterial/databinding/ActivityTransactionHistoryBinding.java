/*
 * Inflates or wraps the activity_transaction_history layout and binds its RelativeLayout root and
 * seven descendant views to typed final fields. Control runs from either inflate overload into
 * bind. bind checks each id under the root in field order, then either hands all the views to the
 * private constructor or throws with the first missing id's name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

/**
 * Field order matches both the order of lookups in bind and the order of the constructor's
 * parameters.
 */
public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView noDataImgExample;

  @NonNull
  public final LinearLayout proLay;

  @NonNull
  public final TextView testError;

  @NonNull
  public final CardView topTool;

  @NonNull
  public final RecyclerView transactionsRecycler;

  @NonNull
  public final AppCompatTextView txtTryPro;

  /**
   * Parameter order must match the argument order in bind. backImg and noDataImgExample are both
   * ImageView, so swapping them would still compile.
   */
  private ActivityTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView noDataImgExample,
      @NonNull LinearLayout proLay, @NonNull TextView testError, @NonNull CardView topTool,
      @NonNull RecyclerView transactionsRecycler, @NonNull AppCompatTextView txtTryPro) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.noDataImgExample = noDataImgExample;
    this.proLay = proLay;
    this.testError = testError;
    this.topTool = topTool;
    this.transactionsRecycler = transactionsRecycler;
    this.txtTryPro = txtTryPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned unattached and without layout params from a
   * parent.
   */
  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true returns the parent, not this layout's root.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's RelativeLayout root; children are found beneath it, and the
   * root itself is never matched by a lookup.
   */
  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups, each a possible early exit; if several views are missing, only the first is
    // reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.noDataImgExample;
      ImageView noDataImgExample = ViewBindings.findChildViewById(rootView, id);
      if (noDataImgExample == null) {
        break missingId;
      }

      id = R.id.proLay;
      LinearLayout proLay = ViewBindings.findChildViewById(rootView, id);
      if (proLay == null) {
        break missingId;
      }

      id = R.id.testError;
      TextView testError = ViewBindings.findChildViewById(rootView, id);
      if (testError == null) {
        break missingId;
      }

      id = R.id.topTool;
      CardView topTool = ViewBindings.findChildViewById(rootView, id);
      if (topTool == null) {
        break missingId;
      }

      id = R.id.transactionsRecycler;
      // Only found here; this binding sets no adapter or layout manager on it.
      RecyclerView transactionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecycler == null) {
        break missingId;
      }

      id = R.id.txtTryPro;
      AppCompatTextView txtTryPro = ViewBindings.findChildViewById(rootView, id);
      if (txtTryPro == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null.
      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, backImg,
          noDataImgExample, proLay, testError, topTool, transactionsRecycler, txtTryPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
