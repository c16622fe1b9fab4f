/*
 * Extension helpers for views: they set HTML or styled text on a TextView, toggle visibility
 * between VISIBLE and GONE, and enter or leave fullscreen by overwriting the view's system UI
 * flags. hide() is also used by the toast helpers.
 */
package com.practice.studymaterial.exo_player.extensionFunctions

import android.os.Build
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

// ================= HTML
fun TextView.setHtmlText(string: String) {
    // Legacy mode parses the HTML, and trim then drops leading and trailing whitespace from the
    // result.
    text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
}

fun TextView.setStyle(@StyleRes styleRes: Int) {
    // TextViewCompat covers the API differences in setTextAppearance.
    TextViewCompat.setTextAppearance(this, styleRes)
}

/**
 * Unlike setHtmlText, the result is not trimmed.
 */
fun String.toHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

// ============================= To Hide/Show view
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.keepVisible(keepVisible: Boolean) {
    // false maps to GONE, not INVISIBLE, so the view takes no layout space.
    visibility = if (keepVisible) View.VISIBLE else View.GONE
}

fun View.setFullScreen() {
     // KitKat and above also add IMMERSIVE_STICKY; older versions get the same flags without it.
     systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN

                    // Bars reappear only transiently when the user swipes them in
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        } else {
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }

}

fun View.exitFullScreen() {
        // Overwriting all the flags drops the hide flags, so the bars come back while the layout
        // stays fullscreen-stable.
        systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}
