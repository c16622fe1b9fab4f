/*
 * Takes the picture synchronously. The logo and hideView visibilities are saved, changed for the
 * draw, and put back straight afterwards, so the screen ends as it began. The PNG is written to
 * one fixed cache file, overwritten on every share, and handed out as a FileProvider Uri with read
 * permission. A direct share goes to one fixed package; otherwise a chooser opens.
 */
package com.practice.studymaterial.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a picture of [view] with [text], through the FileProvider. The [logo] shows and [hideView]
 * hides while the picture is taken; [toWhatsApp] sends it to WhatsApp alone.
 */
fun shareScreenShot(context: Context, activity: Activity, view: View, text: String, logo: ImageView, hideView: View, toWhatsApp: Boolean) {
    val logoVisibility = logo.visibility
    val hiddenVisibility = hideView.visibility
    logo.visibility = View.VISIBLE
    hideView.visibility = View.INVISIBLE
    // Bitmap.createBitmap throws on a zero width or height, so a view that has not been laid out
    // still yields a 1×1 picture.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    logo.visibility = logoVisibility
    hideView.visibility = hiddenVisibility
    val file = File(context.cacheDir, "share/result.png").apply { parentFile?.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The authority must equal the one the FileProvider is declared under, or getUriForFile
    // throws.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (toWhatsApp) setPackage("com.whatsapp")
    }
    activity.startActivity(if (toWhatsApp) intent else Intent.createChooser(intent, "Share"))
}
