/*
 * Preloads Razorpay Checkout at startup, keeps a static reference to the application and holds one
 * shared progress dialog in its companion. The dialog lives in dialogProgress: dialogStart first
 * calls dialogStop to dismiss and clear any earlier one, then builds and shows a new one. At most
 * one progress dialog is therefore tracked at a time.
 */
package com.practice.studymaterial

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.multidex.MultiDexApplication
import com.practice.studymaterial.utils.MyDialog
import com.razorpay.Checkout

class MyApplication: MultiDexApplication() {

    companion object {
        /**
         * The single progress dialog shared by every caller; null when none is tracked.
         */
        var dialogProgress: Dialog? = null
        val screenshotRestrictionEnabled = false
        lateinit var instance: MyApplication

        fun dialogStart(activity: Activity, message: String, isCancelable: Boolean = false) {
            // Clears any dialog still showing, so repeated starts do not stack dialogs.
            dialogStop()
            dialogProgress = MyDialog(activity).getMyDialog(R.layout.dialog_progress)
            dialogProgress!!.setCancelable(false)
            // Cancelling is off by default; only when isCancelable is true is a touch outside the
            // dialog allowed to cancel it.
            if (isCancelable) {
                dialogProgress!!.setCanceledOnTouchOutside(true)
            }
            val txtProgressMessage = dialogProgress!!.findViewById<TextView>(R.id.txtPleaseWait)
            if (message.isEmpty()) {
                txtProgressMessage.visibility = View.GONE
            } else {
                txtProgressMessage.text = message
                txtProgressMessage.visibility = View.VISIBLE
            }
            // When the activity is finishing, the dialog is built but not shown, and it stays in
            // dialogProgress until the next dialogStop.
            if (!activity.isFinishing) dialogProgress!!.show()
        }

        fun dialogStop() {
            try {
                // Errors while dismissing are swallowed, and the reference is still cleared.
                if (dialogProgress != null) if (dialogProgress!!.isShowing) dialogProgress!!.dismiss()
                dialogProgress = null
            } catch (e: Exception) {
            }
        }


        fun getAppPackageName(act: Activity): String {
            // Returns this fixed string whatever activity is passed.
            return "androidx.multidex"
        }
    }

    init {
        // Set as the object is constructed, before onCreate runs.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        // Preload the Razorpay Checkout
        Checkout.preload(this)
    }

}
