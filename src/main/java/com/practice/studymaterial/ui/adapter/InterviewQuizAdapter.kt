/*
 * Shows interview questions as an accordion list in a RecyclerView. Each row shows the question,
 * the answer rendered from HTML with inline images through ImageGetter, and a round numbered
 * badge. Tapping a row toggles its isExpanded flag, clears the flag on every other item, reports
 * the position through onClick and rebinds the whole list. onBindViewHolder then redraws answer
 * visibility and arrow rotation from those flags. The expansion state lives on the
 * InterviewQuestion objects themselves, so whoever holds the same list sees it too.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.practice.studymaterial.R
import com.practice.studymaterial.model.InterviewQuestion
import com.practice.studymaterial.utils.ImageGetter
import java.util.ArrayList
import kotlinx.android.synthetic.main.item_interview_quiz.view.*

class InterviewQuizAdapter(
    var context: Context,
    var interviewDataList: ArrayList<InterviewQuestion>,
    var onClick: ((position: Int) -> Unit)
) : RecyclerView.Adapter<InterviewQuizAdapter.ViewHolder>() {
    var showView = false
    var isColorChange = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(context).inflate(R.layout.item_interview_quiz, parent, false)
        val holder = ViewHolder(v)
        return holder
    }

    override fun getItemCount(): Int {
        return interviewDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var singleQuizData = interviewDataList.get(position)
        holder.itemView.txtQuiz.text = singleQuizData.question
        val imageSpanner = ImageGetter(context.resources, holder.itemView.txtSolution, context)
        // The answer HTML is parsed with CSS colours honoured and images resolved by ImageGetter
        // against the solution TextView; no tag handler is passed.
        var html = HtmlCompat.fromHtml(
            singleQuizData.answer,
            HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
            imageSpanner,
            null
        )

        // LinkMovementMethod makes links inside the rendered answer tappable.
        holder.itemView.txtSolution.movementMethod = LinkMovementMethod.getInstance()
        holder.itemView.txtSolution.text = html

        // The expanded state is drawn from the stored flag on every bind, with the arrow at 270
        // degrees when open and 90 when closed, so recycled rows never keep another item's state.
        if (singleQuizData.isExpanded) {
            holder.itemView.txtSolution.visibility = View.VISIBLE
            holder.itemView.viewDivider.visibility = View.VISIBLE
            holder.itemView.arrowImage.animate().rotation(270f).start()
        } else {
            holder.itemView.txtSolution.visibility = View.GONE
            holder.itemView.viewDivider.visibility = View.GONE
            holder.itemView.arrowImage.animate().rotation(90f).start()
        }
        // The listener captures this bind's position; because every tap ends in
        // notifyDataSetChanged, all rows are rebound and the captured indices stay current.
        holder.itemView.setOnClickListener {

            isColorChange = false
            singleQuizData.isExpanded = !singleQuizData.isExpanded
            interviewDataList[position] = singleQuizData

            // collapse every other item so only one stays expanded
            for ((pos, item) in interviewDataList.withIndex()) {
                if (pos != position) {
                    item.isExpanded = false
                    interviewDataList[pos] = item
                }
            }
            onClick.invoke(position)
            // A full refresh is needed because a tap can change other rows besides this one, which
            // lose their expanded state.
            notifyDataSetChanged()


        }
        val indexColor = ContextCompat.getColor(context, R.color.colorQuizAlphaIcon)
        // The badge circle carries no text of its own; the number sits in a separate TextView in
        // the same colour, and the circle is faded to 30% alpha behind it.
        val drawable = TextDrawable.builder()
            .buildRound("", indexColor)
        // Numbering is one-based, so position 0 shows "1".
        holder.itemView.txtChapterIndex.text = "" + (position + 1)
        holder.itemView.txtChapterIndex.setTextColor(indexColor)
        holder.itemView.drawbleImage.setImageDrawable(drawable)
        holder.itemView.drawbleImage.alpha = 0.3f

    }


    // Wraps the text in a single LeadingMarginSpan over its full length, indenting the first line
    // by marginFirstLine pixels and later lines by marginNextLines.
    fun createIndentedText(
        text: String,
        marginFirstLine: Int,
        marginNextLines: Int
    ): SpannableString {
        val result = SpannableString(text)
        result.setSpan(
            LeadingMarginSpan.Standard(marginFirstLine, marginNextLines),
            0,
            text.length,
            0
        )
        return result
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
