/*
 * Shows modal, non-cancelable dialogs over an Activity for general errors, an ended session and
 * lost connectivity, each built from a MyDialog layout. Every show method first calls
 * dismissDialog, so the shared dialog field holds at most one dialog and a new one replaces
 * whatever was showing. Button clicks close the dialog through that same field unless the caller
 * supplies its own listener.
 */
package com.practice.studymaterial.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.practice.studymaterial.R

@SuppressLint("StaticFieldLeak")
object DialogInfo {

    /**
     * This is the current dialog, shared by every show method; dismissDialog sets it back to null.
     */
    var dialog: Dialog? = null
    /**
     * Defaults are read from act at each call, but an explicit null message or buttonText leaves
     * that text view empty. A supplied errorListener replaces the default dismiss, so it must
     * close the dialog itself if the dialog should go away. Exceptions are swallowed, so a failure
     * shows nothing.
     */
    fun showErrorDialog(
        act: Activity,
        message: String? = act.getString(R.string.error_default),
        headerTitle: String? = null,
        errorListener: View.OnClickListener? = null,
        buttonText: String? = act.getString(R.string.ok)
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_error)
            dialog?.findViewById<AppCompatTextView>(R.id.errorMessage)?.text = message
            dialog?.findViewById<AppCompatTextView>(R.id.errorMessageHeader)?.text = headerTitle
            dialog?.findViewById<AppCompatTextView>(R.id.errorButton)?.text = buttonText
            dialog?.setCancelable(false)
            dialog?.findViewById<AppCompatTextView>(R.id.errorButton)?.setOnClickListener(errorListener ?: View.OnClickListener {
                dismissDialog()
            })
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    fun showTokenExpiryDialog(act: Activity) {
        // Posted to the UI thread, so callers on other threads can use it.
        act.runOnUiThread {
            // Initialized here so that clearSharedPreference in the click handler finds the
            // preferences ready.
            SharePrefStudy.initializeSharePref(act)
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_error)
            dialog?.findViewById<AppCompatTextView>(R.id.errorMessage)?.text =
                "Your account has been deactivated. Please contact Support Team."
            dialog?.findViewById<AppCompatTextView>(R.id.errorMessageHeader)?.text = "Unauthenticated"
            dialog?.findViewById<AppCompatTextView>(R.id.errorButton)?.text = "ok"
            dialog?.setCancelable(false)
            dialog?.findViewById<AppCompatTextView>(R.id.errorButton)?.setOnClickListener {
                dismissDialog()
                try {
                    SharePrefStudy.clearSharedPreference()
                    val intent = Intent()
                    intent.setClassName(
                        act.packageName,
                        "com.nortalor.ui.activities.SplashActivity"
                    )
                    intent.putExtra("logout", true)
                    // Clears the existing task and starts the target in a fresh one, so back
                    // navigation cannot return to the old screens.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    act.startActivity(intent)
                } catch (e: Throwable) {
                    Log.e(act.localClassName, "showTokenExpiryDialog: ${e.localizedMessage}")
                }
            }
            dialog?.show()
        }
    }


    fun showInternetErrorDialog(act: Activity, errorListener: View.OnClickListener? = null) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_internet_error)
            dialog?.setCancelable(false)
            dialog?.findViewById<AppCompatTextView>(R.id.retryButton)?.setOnClickListener(errorListener ?: View.OnClickListener {
                dismissDialog()
            })
            dialog?.show()
        } catch (e: Exception) {
            Log.d("DIALOGERROR", "Exception Dialog ${e.localizedMessage}")
        }
    }

    fun dismissDialog() {
        try {
            // Only a showing dialog is dismissed, but the reference is dropped either way.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            dialog = null
        } catch (e: Exception) {
        }
    }
}
