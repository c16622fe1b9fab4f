/*
 * Supplies images for HTML text shown in a TextView: getDrawable returns an empty placeholder at
 * once and fills it in later. A coroutine on the IO dispatcher decodes a Base64 data URL or
 * downloads the image with Picasso, scales it to a target width, and hands it to the placeholder
 * along with new bounds. It then switches to the main thread, sets the TextView's text again so
 * the layout picks up the new size, and applies link and text styling. Failures are logged and
 * leave the placeholder drawing nothing.
 */
package com.practice.studymaterial.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Base64
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.practice.studymaterial.R
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.textColor

class ImageGetter(
    private val res: Resources,
    private val htmlTextView: TextView,
    private val act: Context,
    val textColor: Int = R.color.headerColor,
    private val onClick: ((Int) -> Unit)? = null,
    private val isQuestion: Boolean = false,
    private val isQuizOptions: Boolean = false
) :
    Html.ImageGetter {

    override fun getDrawable(url: String): Drawable {
        val holder = BitmapDrawablePlaceHolder(res, null)
        // The job is not bound to any lifecycle, so it keeps running after this call returns and
        // touches htmlTextView when it finishes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                url.also {
                    Log.d("ImageGetter", "getDrawable: image startsWith=> $url")
                    val bitmap: Bitmap
                    // Any URL that contains "base64" anywhere takes the decoding path.
                    val base64Image: Boolean = it.contains("base64")
                    if (base64Image) {
                        Log.d("ImageGetter", "getDrawable: base64Image => true")
                        // Only the PNG and JPEG data-URL prefixes are removed, along with every
                        // space, before decoding.
                        val newUrl = it.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "").replace(" ", "")
                        Log.d("ImageGetter", "getDrawable: new url=> $newUrl")
                        // The payload after the data URL's prefix is the image's bytes in Base64.
                        val imageByte = Base64.decode(newUrl, Base64.DEFAULT)
                        bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
                    } else {
                        // Picasso's get() loads synchronously, which is allowed here because this
                        // runs on the IO dispatcher.
                        bitmap = Picasso.get().load(url).get()
                        Log.d("ImageGetter", "getDrawable: base64Image => false")
                    }
                    val drawable = BitmapDrawable(res, bitmap)

                    // Quiz options use a fixed dim_250 width; other content uses the full display
                    // width minus dim_40.
                    val screenWidth =
                        if (isQuizOptions) act.resources.getDimensionPixelSize(R.dimen.dim_250) else
                            getScreenWidth() - act.resources.getDimensionPixelSize(R.dimen.dim_40)

                    // This is the height that keeps the aspect ratio at the target width, computed
                    // as width / (w / h). For a 400x200 image and a 1000 px target, the ratio is 2
                    // and the height is 500.
                    val multiplier: Float =
                        screenWidth.toFloat()
                            .div((drawable.intrinsicWidth.toFloat().div(drawable.intrinsicHeight)))
                    Log.d("ImageGetter", "getDrawable: isQuizOptions=> $isQuizOptions")
                    Log.d("ImageGetter", "htmlTextView: $htmlTextView")
                    val left = act.resources.getDimensionPixelSize(R.dimen.dim_10)
                    val top = act.resources.getDimensionPixelSize(R.dimen.dim_20)
                    val right = screenWidth
                    // Bottom is the scaled height plus the dim_20 top offset, so the image keeps
                    // its full height below the top margin.
                    val bottom = multiplier.toInt() + act.resources.getDimensionPixelSize(R.dimen.dim_20)
                    drawable.setBounds(left, top, right, bottom)
                    holder.setDrawable(drawable)
                    // The TextView sizes the image span from the placeholder's bounds, so these
                    // bounds mirror the real drawable's.
                    holder.setBounds(
                        act.resources.getDimensionPixelSize(R.dimen.dim_10),
                        act.resources.getDimensionPixelSize(R.dimen.dim_20),
                        screenWidth,
                        multiplier.toInt() + act.resources.getDimensionPixelSize(R.dimen.dim_20)
                    )
                    withContext(Dispatchers.Main) {
                        // Setting the same text again makes the TextView lay out its spans anew
                        // with the placeholder's updated bounds.
                        htmlTextView.setText(htmlTextView.text)
                        htmlTextView.setDuplicateParentStateEnabled(false)
                        htmlTextView.linksClickable = true
                        htmlTextView.autoLinkMask = Linkify.WEB_URLS
                        htmlTextView.textSize = 18f
                        if (isQuestion) {
                            htmlTextView.textSize = 22f
                            htmlTextView.linkTextColor =
                                ContextCompat.getColor(
                                    act,
                                    R.color.black
                                )
                        } else
                            htmlTextView.linkTextColor =
                                ContextCompat.getColor(
                                    act,
                                    R.color.appThemeColor
                                )
                        // These later assignments override the ones above, so links end up
                        // blue_selectable whatever isQuestion is; the branch still sets the 22f
                        // size.
                        htmlTextView.linksClickable = true
                        htmlTextView.isClickable = true
                        htmlTextView.autoLinkMask = Linkify.WEB_URLS
                        htmlTextView.linkTextColor = ContextCompat.getColor(act, R.color.blue_selectable)
                        // LinkMovementMethod is what makes links in the spanned text respond to
                        // taps.
                        htmlTextView.setMovementMethod(LinkMovementMethod.getInstance())
                        htmlTextView.textColor = ContextCompat.getColor(act, textColor)
                    }
                }
            } catch (e: Throwable) {
                Log.e("ImageGetter", "getDrawable: the image was not loaded", e)
            }
        }
        return holder
    }


    class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {

        /**
         * This stays null until the loader finishes; until then draw paints nothing.
         */
        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
    }

    /**
     * Returns the width of the whole physical display in pixels, taken from system metrics, not
     * the width of the TextView.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }
}
