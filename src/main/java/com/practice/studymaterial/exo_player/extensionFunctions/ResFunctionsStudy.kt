/*
 * Extension helpers for tinting drawables and menu icons, converting between pixels and dp by
 * display density, and formatting a color resource as a "#rrggbb" string. The tint helpers wrap
 * and mutate before tinting.
 */
package com.practice.studymaterial.exo_player.extensionFunctions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.changeDrawableColor(context: Context, colorId: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    // mutate keeps the tint on this instance instead of on state shared with other drawables from
    // the same resource.
    DrawableCompat.setTint(wrappedDrawable.mutate(), ContextCompat.getColor(context, colorId))
    return wrappedDrawable
}

fun MenuItem?.tintMenuIcon(color: Int) {
    // A null menu item is left alone.
    this ?: return
    val wrapDrawable = DrawableCompat.wrap(this.icon)
    DrawableCompat.setTint(wrapDrawable.mutate(), color)
    this.icon = wrapDrawable
}

/**
 * With density 2.0, 48 px gives 24 dp; dpToPixel reverses it.
 */
fun Context.pixelToDp(px: Float): Float = px / resources.displayMetrics.density
fun Context.dpToPixel(dp: Int): Float = dp * resources.displayMetrics.density
fun Context.colorResToString(@ColorRes colorId: Int) : String {
    val colorValue = ContextCompat.getColor(this, colorId)
    // Masking to 24 bits drops alpha; six digits, zero-padded, keep a color like 0x000000ff whole.
    val colorString = String.format("#%06x", colorValue and 0xffffff)
    return if(colorString.length == 7 || colorString.length == 9){
        colorString
    } else
        "#2289e6"
}
