/*
 * Shows custom snackbars and toasts from any Context. showSnackbar builds an empty Snackbar, hides
 * its built-in text view and swaps its content for an inflated custom row with its own colours and
 * an optional action. showNetworkSnackBar only chooses the message and background for that call.
 * getCustomToast inflates a card layout, styles its background, corner radius, icon and text, and
 * returns an unshown Toast. The toast and toastLong overloads show it with short or long duration,
 * while myToast falls back to the platform's default toast.
 */
package com.practice.studymaterial.exo_player.extensionFunctions

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.practice.studymaterial.R

/** PART FOR SNACK BAR */
fun Context.showSnackbar(
    msg: String?,
    coordinatorLayout: CoordinatorLayout,
    @ColorRes bgColor: Int = R.color.colorBgSnackBar,
    @ColorRes txtColor: Int = R.color.white,
    length: Int = Snackbar.LENGTH_SHORT,
    action: String = "",
    actionListener: View.OnClickListener? = null
) {
    // The text is empty because the default text view is hidden and all of the snackbar's content
    // is replaced further down.
    val snackbar = Snackbar.make(
        coordinatorLayout,
        "",
        length
    )

    val snackViewLayout = snackbar.view as Snackbar.SnackbarLayout
    val snackTextView =
        snackViewLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    snackTextView?.visibility = View.GONE
    // Inflated without a parent; it gets attached to the snackbar layout by addView below.
    val itemView =
        LayoutInflater.from(this).inflate(R.layout.row_custom_snackbar, null)
    // A null msg becomes the literal text "null" through toString().
    itemView.findViewById<TextView>(R.id.snackTitle).text = msg.toString()
    // One resolved colour is shared by the title and the action button.
    ContextCompat.getColor(this, txtColor).let {
        itemView.findViewById<TextView>(R.id.snackTitle).setTextColor(it)
        itemView.findViewById<Button>(R.id.snackBtn).setTextColor(it)
    }
    // bgColor is a colour resource applied as the background resource of the inflated row.
    itemView.rootView.setBackgroundResource(bgColor)
    // With no listener, the button keeps the layout's own text and has no click handler, so action
    // is ignored.
    if (actionListener != null) {
        itemView.findViewById<Button>(R.id.snackBtn).text = action
        itemView.findViewById<Button>(R.id.snackBtn).setOnClickListener(actionListener)
    }
    // Clearing the default children and padding lets the custom row fill the whole snackbar.
    snackViewLayout.removeAllViews()
    snackViewLayout.setPadding(0, 0, 0, 0)
    snackViewLayout.addView(itemView)
    snackbar.show()
}

/**
 * Online uses appThemeColor as the background and offline uses colorBgSnackBar, the same as the
 * default, both with white text and short length.
 */
fun Context.showNetworkSnackBar(isConnected: Boolean, rootView: CoordinatorLayout) {
    if (isConnected)
        showSnackbar(getString(R.string.net_online), rootView, R.color.appThemeColor)
    else
        showSnackbar(getString(R.string.net_offline), rootView, R.color.colorBgSnackBar)
}

/** PART FOR GETTING DIFFERENT TYPES OF TOAST */
fun Context.getCustomToast(
    message: String,
    @DrawableRes icon: Int? = null,
    @ColorRes backgClr: Int = R.color.appThemeColorAlpha,
    @DimenRes cardRadius: Int = 0,
    @ColorRes iconTintClr: Int = R.color.white,
    @ColorRes textClr: Int = R.color.white,
    gravity: Int = Gravity.BOTTOM,
    xOffset: Int = 0,
    yOffset: Int = 150,
    duration: Int = Toast.LENGTH_SHORT
): Toast {
    val layoutInflater = getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    val customView = layoutInflater.inflate(
        R.layout.content_custom_toast, null
    )
    // API 23 and above set the card's own background colour, while older versions fall back to the
    // plain view background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        customView.findViewById<CardView>(R.id.card)
            .setCardBackgroundColor(ContextCompat.getColor(this, backgClr))
    } else {
        customView.findViewById<CardView>(R.id.card)
            .setBackgroundColor(ContextCompat.getColor(this, backgClr))
    }
    // A cardRadius of 0 means use R.dimen.dim_15; any other value is read as a dimension resource
    // in pixels.
    customView.findViewById<CardView>(R.id.card).radius = this.run {
        resources.getDimension(if (cardRadius == 0) R.dimen.dim_15 else cardRadius)
    }
    // With an icon, it is set and tinted with iconTintClr; with null, the ImageView is set to GONE
    // through hide().
    icon?.run {
        customView.findViewById<ImageView>(R.id.toastIcon)
            .setImageResource(this)
        customView.findViewById<ImageView>(R.id.toastIcon)
            .setColorFilter(
                ContextCompat.getColor(
                    this@getCustomToast,
                    iconTintClr
                )
            )
    } ?: customView.findViewById<ImageView>(R.id.toastIcon).hide()
    customView.findViewById<TextView>(R.id.toastMessage).text = message
    customView.findViewById<TextView>(R.id.toastMessage).setTextColor(
        ContextCompat.getColor(this, textClr)
    )
    // By default the toast sits at the bottom, 150 pixels up from the edge, with no horizontal
    // shift.
    return Toast(this).apply {
        view = customView
        setGravity(gravity, xOffset, yOffset)
        setDuration(duration)
    }
}

/**
 * Short toast with default colours and radius.
 */
fun Context.toast(message: String, @DrawableRes icon: Int? = null) {
    getCustomToast(
        message = message,
        icon = icon
    )
        .show()
}

/**
 * Resolves the string resource, then shows the same short custom toast.
 */
fun Context.toast(@StringRes msgRes: Int, @DrawableRes icon: Int? = null) {
    getCustomToast(
        message = getString(msgRes),
        icon = icon
    )
        .show()
}

/**
 * Like toast, but shown with LENGTH_LONG.
 */
fun Context.toastLong(message: String, @DrawableRes icon: Int? = null) {
    getCustomToast(
        message = message,
        icon = icon,
        duration = Toast.LENGTH_LONG
    )
        .show()
}

fun Context.toastLong(@StringRes msgRes: Int, @DrawableRes icon: Int? = null) {
    getCustomToast(
        message = getString(msgRes),
        icon = icon,
        duration = Toast.LENGTH_LONG
    )
        .show()
}

/**
 * Plain platform toast, always long, without the custom layout or icon.
 */
fun Context.myToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
