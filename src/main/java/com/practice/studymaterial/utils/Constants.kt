/*
 * Shared preference keys, subtopic type codes and two helpers. fetchSvg loads an SVG into an
 * ImageView off the main thread. checkIfUserLoggedIn stops a guest with a dialog whose button ends
 * the session. SUBSCRIPTION_PLANS is one mutable holder that any caller can read or replace.
 */
package com.practice.studymaterial.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import com.practice.studymaterial.R
import com.practice.studymaterial.model.SubscriptionPlans
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

object Constants {
    enum class THEME_TYPE { DARK, LIGHT }

    // SharePrefStudy keys.
    const val IS_PRIME_USER = "IS_PRIME_USER"
    const val PLAN_EXPIRY_DATE = "PLAN_EXPIRY_DATE"
    const val BANNER_IMAGE_BASEURL = "BANNER_IMAGE_BASEURL"
    const val COURSE_IMAGE = "COURSE_IMAGE"

    // Values of a subtopic's `type`.
    const val CONTENT_TOPIC_TYPE = "1"
    const val VIDEO_TOPIC_TYPE = "2"
    const val QUIZ_TOPIC_TYPE = "3"

    var SUBSCRIPTION_PLANS: SubscriptionPlans? = null
    const val shareMessage = "Download the app: https://play.google.com/store/apps/details?id="

    /** Loads an SVG image from [url] into [imageView]; the placeholder stays when it fails. */
    fun fetchSvg(context: Context, url: String, imageView: ImageView) {
        // The placeholder is set at once on the calling thread, so the view shows something while
        // the download runs.
        imageView.setImageResource(R.drawable.ic_place_holder_study)
        thread {
            runCatching {
                // The network call and SVG parsing run on a new thread. runCatching turns any
                // failure, including a null body, into doing nothing, so the placeholder stays.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                    SVG.getFromInputStream(it.body!!.byteStream()).renderToPicture()
                }
            }.onSuccess { picture ->
                Handler(Looper.getMainLooper()).post { imageView.setImageDrawable(PictureDrawable(picture)) }
            }
        }
    }

    /**
     * True for a guest, who is asked to log in first: the dialog's button logs the guest out to the
     * login screen.
     */
    fun checkIfUserLoggedIn(context: Context): Boolean {
        if (!SharePrefStudy.getSharedPreferenceBooleanValue("is_guest_user")) return false
        // The context must be an Activity here, because the dialog and the restart need one.
        val activity = context as Activity
        MyDialog.DialogInfo.showFailureDialogWithClick(activity, "Please log in to continue") {
            SharePrefStudy.clearSharedPreference()
            // CLEAR_TASK with NEW_TASK empties the back stack. SplashActivity then sees
            // logout=true, clears the preferences, finds no access_token and opens the login
            // screen.
            val intent = Intent().setClassName(activity.packageName, "com.nortalor.ui.activities.SplashActivity")
            intent.putExtra("logout", true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
        return true
    }
}
