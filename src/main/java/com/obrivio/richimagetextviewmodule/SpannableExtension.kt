/*
 * Makes every image span in a spannable tappable, so that a tap on an image reports that image's
 * source string to an ImageClickInterface callback.
 */
package com.obrivio.richimagetextviewmodule

import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

fun Spannable.setClickListenerOnHtmlImageGetter(callback : ImageClickInterface) {
    val imageSpans = getSpans(0, this.length, ImageSpan::class.java)
    for (curSpan in imageSpans) {
        // The source is read once here, so each click span holds the value of its own image.
        val imageSource = curSpan.source
        val imgStart = getSpanStart(curSpan)
        val imgEnd = getSpanEnd(curSpan)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback.onClick(imageSource)
            }
        }
        // Any clickable span overlapping the image range is removed first, so only the new span
        // handles taps on that image.
        val existingSpans =
            getSpans(imgStart, imgEnd, ClickableSpan::class.java)

        if (existingSpans.isNotEmpty()) {
            for (existingSpan in existingSpans) {
                removeSpan(existingSpan)
            }
        }
        // Exclusive-exclusive means text inserted at either edge of the image is not covered by
        // the click span.
        setSpan(
            clickable,
            imgStart,
            imgEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
