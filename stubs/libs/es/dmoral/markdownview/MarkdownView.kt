// Stand-in for MarkdownView (es.dmoral:markdownview), which the registry does not serve. The quiz
// layouts place it for the explanation; no code fills it, so it is a plain TextView.
package es.dmoral.markdownview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows its text as is; the library renders Markdown.
 */
class MarkdownView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
