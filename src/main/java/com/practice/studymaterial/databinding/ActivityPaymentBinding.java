/*
 * Binds the activity_payment layout, a LinearLayout root with twenty-one required children. Among
 * them are two layouts named successViewLay and transactionStatusWaitingView and a set of text
 * views. inflate builds the tree and calls bind, which finds every child by id and passes them in
 * a fixed order to the private constructor. The binding holds all these views at once and changes
 * none of them. Which of them are shown, and what text they carry, is left to the caller and the
 * layout. An instance exists only when every child is present and of its declared type; otherwise
 * bind throws.
 */
package com.practice.studymaterial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.practice.studymaterial.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the RelativeLayout roots of the other bindings;
   * getRoot and the cast in bind both rely on that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imgHeaderIcon;

  @NonNull
  public final ImageView imgLogoMain;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linMainContent;

  @NonNull
  public final LinearLayout successViewLay;

  /**
   * Fields typed TextView accept any TextView subclass at their id, including AppCompatTextView.
   */
  @NonNull
  public final TextView timerTxtPaymentScreen;

  /**
   * Typed AppCompatTextView, so this id needs that class or a subclass; a plain TextView here
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final CardView topTool;

  @NonNull
  public final LinearLayout transactionStatusWaitingView;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMobileNumberForHold;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtMsg2;

  @NonNull
  public final TextView txtMsg3;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtPlanAmountForHold;

  @NonNull
  public final TextView txtPlanTitleForHold;

  @NonNull
  public final TextView txtTxnId;

  @NonNull
  public final TextView txtTxnIdHeader;

  @NonNull
  public final TextView userEmailTxt;

  /**
   * Private and called only from bind, after each argument has passed its null check, so callers
   * can use every field without a null check.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTimer,
      @NonNull ImageView imgHeaderIcon, @NonNull ImageView imgLogoMain,
      @NonNull LinearLayout linHeader, @NonNull LinearLayout linMainContent,
      @NonNull LinearLayout successViewLay, @NonNull TextView timerTxtPaymentScreen,
      @NonNull AppCompatTextView titleTxt, @NonNull CardView topTool,
      @NonNull LinearLayout transactionStatusWaitingView, @NonNull TextView txtHeader,
      @NonNull TextView txtMobileNumberForHold, @NonNull TextView txtMsg,
      @NonNull TextView txtMsg2, @NonNull TextView txtMsg3, @NonNull TextView txtOk,
      @NonNull TextView txtPlanAmountForHold, @NonNull TextView txtPlanTitleForHold,
      @NonNull TextView txtTxnId, @NonNull TextView txtTxnIdHeader,
      @NonNull TextView userEmailTxt) {
    this.rootView = rootView;
    this.imageTimer = imageTimer;
    this.imgHeaderIcon = imgHeaderIcon;
    this.imgLogoMain = imgLogoMain;
    this.linHeader = linHeader;
    this.linMainContent = linMainContent;
    this.successViewLay = successViewLay;
    this.timerTxtPaymentScreen = timerTxtPaymentScreen;
    this.titleTxt = titleTxt;
    this.topTool = topTool;
    this.transactionStatusWaitingView = transactionStatusWaitingView;
    this.txtHeader = txtHeader;
    this.txtMobileNumberForHold = txtMobileNumberForHold;
    this.txtMsg = txtMsg;
    this.txtMsg2 = txtMsg2;
    this.txtMsg3 = txtMsg3;
    this.txtOk = txtOk;
    this.txtPlanAmountForHold = txtPlanAmountForHold;
    this.txtPlanTitleForHold = txtPlanTitleForHold;
    this.txtTxnId = txtTxnId;
    this.txtTxnIdHeader = txtTxnIdHeader;
    this.userEmailTxt = userEmailTxt;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach set to false, so it returns the layout root itself and not the
    // parent. When attachToParent is true, addView does the attaching afterwards, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup first stores its id and then breaks out on null, so the statements after this
    // block can name the child that failed. Order matters only for reporting: the earliest missing
    // child in this sequence is the one named.
    missingId: {
      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.imgHeaderIcon;
      ImageView imgHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderIcon == null) {
        break missingId;
      }

      id = R.id.imgLogoMain;
      ImageView imgLogoMain = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoMain == null) {
        break missingId;
      }

      id = R.id.linHeader;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linMainContent;
      LinearLayout linMainContent = ViewBindings.findChildViewById(rootView, id);
      if (linMainContent == null) {
        break missingId;
      }

      id = R.id.successViewLay;
      LinearLayout successViewLay = ViewBindings.findChildViewById(rootView, id);
      if (successViewLay == null) {
        break missingId;
      }

      id = R.id.timerTxtPaymentScreen;
      TextView timerTxtPaymentScreen = ViewBindings.findChildViewById(rootView, id);
      if (timerTxtPaymentScreen == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      // The result of findChildViewById is cast to AppCompatTextView at this assignment, so a view
      // of another class throws before the null check.
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.topTool;
      CardView topTool = ViewBindings.findChildViewById(rootView, id);
      if (topTool == null) {
        break missingId;
      }

      id = R.id.transactionStatusWaitingView;
      // Both status layouts are required and looked up the same way, so the layout must contain
      // each of them even if the caller shows only one at a time.
      LinearLayout transactionStatusWaitingView = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusWaitingView == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMobileNumberForHold;
      TextView txtMobileNumberForHold = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumberForHold == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtMsg2;
      TextView txtMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg2 == null) {
        break missingId;
      }

      id = R.id.txtMsg3;
      TextView txtMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg3 == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtPlanAmountForHold;
      TextView txtPlanAmountForHold = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanAmountForHold == null) {
        break missingId;
      }

      id = R.id.txtPlanTitleForHold;
      TextView txtPlanTitleForHold = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanTitleForHold == null) {
        break missingId;
      }

      id = R.id.txtTxnId;
      TextView txtTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnId == null) {
        break missingId;
      }

      id = R.id.txtTxnIdHeader;
      TextView txtTxnIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnIdHeader == null) {
        break missingId;
      }

      id = R.id.userEmailTxt;
      TextView userEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups return non-null. The cast then throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityPaymentBinding((LinearLayout) rootView, imageTimer, imgHeaderIcon,
          imgLogoMain, linHeader, linMainContent, successViewLay, timerTxtPaymentScreen, titleTxt,
          topTool, transactionStatusWaitingView, txtHeader, txtMobileNumberForHold, txtMsg, txtMsg2,
          txtMsg3, txtOk, txtPlanAmountForHold, txtPlanTitleForHold, txtTxnId, txtTxnIdHeader,
          userEmailTxt);
    }
    // Example: if every view up to txtOk is found but txtPlanAmountForHold is not, id holds
    // R.id.txtPlanAmountForHold. The resolved name ends in id/txtPlanAmountForHold and is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
