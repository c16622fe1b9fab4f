/*
 * Each tag is handled in two calls. The opening call leaves a zero-length SPAN_MARK_MARK marker at
 * the end of the text. The closing call finds the last marker of the same span class and replaces
 * it with a real span from the marker to the end. For "<li>a</li>" on empty output, the marker
 * sits at 0, "a" is appended, the bullet covers 0..1, and a newline follows.
 */
package com.practice.studymaterial.utils

import android.text.Editable
import android.text.Html
import android.text.style.BulletSpan
import android.text.style.TypefaceSpan
import org.xml.sax.XMLReader

/** Renders the tags Html.fromHtml leaves out: list items as bullets and code as monospace. */
class MyHtmlTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val span: Any = when (tag.lowercase()) {
            "li" -> BulletSpan(16)
            "code", "pre" -> TypefaceSpan("monospace")
            else -> return
        }
        if (opening) {
            if (tag.equals("li", true) && output.isNotEmpty() && output.last() != '\n') output.append('\n')
            output.setSpan(span, output.length, output.length, android.text.Spannable.SPAN_MARK_MARK)
        } else {
            // Matching on SPAN_MARK_MARK skips spans already closed, which carry
            // SPAN_EXCLUSIVE_EXCLUSIVE. With no open marker, the closing tag is ignored.
            val mark = output.getSpans(0, output.length, span.javaClass).lastOrNull { output.getSpanFlags(it) == android.text.Spannable.SPAN_MARK_MARK }
            val start = mark?.let { output.getSpanStart(it) } ?: return
            output.removeSpan(mark)
            output.setSpan(span, start, output.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (tag.equals("li", true)) output.append('\n')
        }
    }
}
