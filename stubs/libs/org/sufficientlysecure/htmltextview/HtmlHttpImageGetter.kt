// Stand-in for html-textview's HtmlHttpImageGetter (the registry does not serve the library): each
// <img> is fetched over HTTP in the background and drawn into the text once it has loaded.
package org.sufficientlysecure.htmltextview

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

class HtmlHttpImageGetter(private val textView: TextView) : Html.ImageGetter {
    private class UrlDrawable : Drawable() {
        var inner: Drawable? = null
        override fun draw(canvas: Canvas) { inner?.draw(canvas) }
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    override fun getDrawable(source: String): Drawable {
        val holder = UrlDrawable()
        thread {
            val bitmap = runCatching {
                client.newCall(Request.Builder().url(source).build()).execute().use {
                    BitmapFactory.decodeStream(it.body!!.byteStream())
                }
            }.getOrNull() ?: return@thread
            textView.post {
                val drawable = BitmapDrawable(textView.resources, bitmap)
                drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                holder.inner = drawable
                holder.setBounds(0, 0, bitmap.width, bitmap.height)
                textView.text = textView.text
            }
        }
        return holder
    }

    private companion object {
        val client = OkHttpClient()
    }
}
