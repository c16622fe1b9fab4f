// Stand-in for html-textview (org.sufficientlysecure:html-textview), which the registry does not
// serve: a TextView that shows HTML, with the image getter the app hands it.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setHtml(html: String, imageGetter: Html.ImageGetter?) {
        // No tag handler here, so tags the library handles itself are dropped.
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    }
}
