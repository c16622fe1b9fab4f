// Stand-in for CodeView (io.github.kbiakov:codeview), which the registry does not serve: shows a
// code sample in a monospaced, horizontally scrollable block.
package io.github.kbiakov.codeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.TextView

class CodeView(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val codeText = TextView(context).apply {
        typeface = Typeface.MONOSPACE
        setTextColor(Color.parseColor("#ECEFF1"))
        setPadding(24, 24, 24, 24)
    }

    init {
        setBackgroundColor(Color.parseColor("#263238"))
        addView(codeText)
    }

    /**
     * Shown as plain text, without the library's syntax highlighting.
     */
    fun setCode(code: String) {
        codeText.text = code
    }
}
