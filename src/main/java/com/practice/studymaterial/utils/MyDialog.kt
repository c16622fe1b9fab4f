/*
 * Builds modal dialogs for an Activity and shows them one at a time. The two instance methods put
 * a layout into a title-less Dialog whose window background is transparent. The nested DialogInfo
 * singleton uses those dialogs for confirmation, failure, trial and payment messages. Every
 * DialogInfo show method returns early when the activity is null or finishing, then dismisses the
 * dialog held in its shared field, stores a new one there, sets texts and click listeners, and
 * shows it. The companion builds a progress dialog from a fixed layout.
 */
package com.practice.studymaterial.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.practice.studymaterial.R

/**
 * Every dialog built by the instance methods is attached to act.
 */
class MyDialog(private val act: Activity) {


    /**
     * requestFeature must run before setContentView, because Android rejects window features once
     * content has been added. The window!! calls throw if the Dialog has no window.
     */
    fun getMyDialog(layout: Int): Dialog {
        val dialog = Dialog(act)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)

        return dialog
    }


    /**
     * Does the same work as getMyDialog, except that it skips the window setup instead of throwing
     * when there is no window. Every DialogInfo show method builds its dialog here.
     */
    fun getDialog(layout: Int): Dialog {
        val dialog = Dialog(act)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)
        return dialog
    }

    /**
     * Holds process-wide state, so only one message dialog is tracked across all activities.
     */
    object DialogInfo {
        /**
         * This is the single slot that every show method overwrites. dismissDialog reads only this
         * slot, and nothing here resets it to null after a dismiss.
         */
        var dialog: Dialog? = null
        var dialogProgress: Dialog? = null


        /**
         * Closes whatever dialog a caller stored in dialogProgress. Does nothing if it is null.
         */
        fun dismissProgressDialog() {
            dialogProgress?.dismiss()
        }

        /**
         * Does nothing unless the stored dialog exists, is showing, and the given activity is not
         * finishing. The reference stays in the field either way.
         */
        fun dismissDialog(act: Activity) {
            val dialog = DialogInfo.dialog
            if (dialog != null && dialog.isShowing) {
                if (!act.isFinishing) {                                      //To protect window leak exception.
                    dialog.dismiss()
                }
            }
        }

        fun showConfirmationDialog(
            activity: Activity?,
            title: String,
            message: String,
            onCancelClicked: () -> Unit,
            onOkayClicked: () -> Unit
        ) {
            if (activity == null || activity.isFinishing) return

            // Closes the previous dialog before its reference is overwritten. Without this, the
            // old dialog would stay on screen with no field left to reach it.
            dismissDialog(activity)

            dialog = MyDialog(activity).getDialog(R.layout.dialog_confirmation_sduty)
            dialog?.apply {
                findViewById<AppCompatTextView>(R.id.successMessageHeader).text = title
                findViewById<AppCompatTextView>(R.id.confirmationMessage).text = message.trim()
                // Dismisses first and then runs the callback. If the callback opens another
                // dialog, that new dialog replaces the field and is not closed by this handler.
                findViewById<AppCompatTextView>(R.id.okTextView).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                findViewById<AppCompatTextView>(R.id.cancelTextView).setOnClickListener {
                    dismissDialog(activity)
                    onCancelClicked()
                }
                show()
            }

        }

        fun showFailureDialog(activity: Activity?, errorMessage: String) {
            if (activity == null || activity.isFinishing) return

            dismissDialog(activity)
            dialog = MyDialog(activity).getDialog(R.layout.dialog_error)
            dialog?.apply {
                // This variant always hides the header, so only the trimmed message appears.
                findViewById<AppCompatTextView>(R.id.errorMessageHeader).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.errorMessage).text = errorMessage.trim()
                findViewById<AppCompatTextView>(R.id.errorButton).setOnClickListener {
                    dismissDialog(activity)
                }
                show()
            }
        }

        fun showFailureDialogWithClick(
            activity: Activity?,
            errorMessage: String,
            title:String="",
            onOkayClicked: () -> Unit) {
            if (activity == null || activity.isFinishing) return

            dismissDialog(activity)
            dialog = MyDialog(activity).getDialog(R.layout.dialog_error)
            dialog?.apply {
                // With the default title "", the header is blanked and set to GONE. A title such
                // as "Oops" is shown and the header made VISIBLE.
                findViewById<AppCompatTextView>(R.id.errorMessageHeader).text=if(title=="")
                    ""
                else
                    title
                if(title==""){
                    findViewById<AppCompatTextView>(R.id.errorMessageHeader).visibility = View.GONE
                }else{
                    findViewById<AppCompatTextView>(R.id.errorMessageHeader).visibility = View.VISIBLE
                }
                findViewById<AppCompatTextView>(R.id.errorMessage).text = errorMessage.trim()
                // The caller's action runs only after the dialog has been dismissed.
                findViewById<AppCompatTextView>(R.id.errorButton).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                show()
            }
        }


        fun showTrialExpiryDialog(activity: Activity?, onOkClicked: () -> Unit) {
            if (activity == null || activity.isFinishing) return

            dismissDialog(activity)

            dialog = MyDialog(activity).getDialog(R.layout.dialog_trial_expired)
            dialog?.apply {
                // The texts are fixed here. errorButton only closes the dialog, while okBtn also
                // runs onOkClicked.
                findViewById<AppCompatTextView>(R.id.errorMessageHeader).text = "Trial over!"
                findViewById<AppCompatTextView>(R.id.errorMessage).text =
                    "Your Trial Period has been completed. Please purchase plan to enjoy our premium features."
                findViewById<AppCompatTextView>(R.id.errorButton).setOnClickListener {
                    dismissDialog(activity)
                }

                findViewById<AppCompatTextView>(R.id.okBtn).setOnClickListener {
                    dismissDialog(activity)
                    onOkClicked()
                }
                show()
            }


        }

        /**
         * OK only closes this dialog and takes no callback.
         */
        fun showPaymentSuccessDialog(activity: Activity?, message: String) {
            if (activity == null || activity.isFinishing) return

            dismissDialog(activity)

            dialog = MyDialog(activity).getDialog(R.layout.dialog_payment_success)
            dialog?.apply {
                findViewById<AppCompatTextView>(R.id.confirmationMessage).text = message.trim()
                findViewById<AppCompatTextView>(R.id.okTextView).setOnClickListener {
                    dismissDialog(activity)
                }
                show()
            }
        }

        /**
         * Uses the same layout as the payment success dialog, but OK also runs onOkayClicked after
         * dismissing.
         */
        fun showTrialSuccessDialog(activity: Activity?,message: String,onOkayClicked: () -> Unit) {
            if (activity == null || activity.isFinishing) return

            dismissDialog(activity)

            dialog = MyDialog(activity).getDialog(R.layout.dialog_payment_success)
            dialog?.apply {
                findViewById<AppCompatTextView>(R.id.confirmationMessage).text = message.trim()
                findViewById<AppCompatTextView>(R.id.okTextView).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                show()
            }


        }

    }


    companion object {
        private var bottomSheetDialog: BottomSheetDialog? = null
        /**
         * Shows the progress layout at once unless isShow is false. The returned dialog is not
         * stored in DialogInfo, so the caller must keep it in order to dismiss it.
         */
        fun getMyDialog(act: Activity, isShow: Boolean = true): Dialog {
            val dialog = Dialog(act)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_progress_study)
            if (isShow)
                dialog.show()
            return dialog
        }



    }

}
