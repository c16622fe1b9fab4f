/*
 * Draws the numbered circular tabs of a RecyclerTabLayout tied to a ViewPager, one tab per
 * QuestionModel in arrayList. Each tab shows its 1-based number, and its look comes from two flags
 * on the model: isVisited picks grey-filled or blank-outlined, and a non-zero userSelectedOptionId
 * then repaints it blue. Tapping a tab only reports its position through onClick, so the caller
 * decides what to do. setData swaps in a new list and redraws every tab.
 */
package com.practice.studymaterial.ui.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.nshmura.recyclertablayout.RecyclerTabLayout
import com.practice.studymaterial.R
import com.practice.studymaterial.model.QuestionModel

class QuizQnATabAdapter(
    var context: Context,
    viewPager: ViewPager?,
    var isFromSolution: Boolean = false,
    var arrayList: ArrayList<QuestionModel>,
    var onClick: (position: Int) -> Unit,
) : RecyclerTabLayout.Adapter<QuizQnATabAdapter.ViewHolder?>(viewPager) {


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(
                R.layout.item_quizqna_question_header_study,
                parent, false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayList[position]
        // The empty-string prefix turns the number into text, so position 0 shows "1" and position
        // 4 shows "5".
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName).text =
            "" + (position + 1)
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // styling of the tab it showed before.
        if (model.isVisited) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setBackgroundResource(R.drawable.grey_circle_new)

        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setBackgroundResource(R.drawable.custom_blank_circle_grey_new)
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setTextColor(ContextCompat.getColor(context, R.color.headerColor))
        }
        // An answered question overrides the visited styling
        if (model.userSelectedOptionId != 0) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setBackgroundResource(R.drawable.custom_blue_primary_study1)
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setTextColor(ContextCompat.getColor(context, R.color.whiteColorFillBtn))
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
            .setOnClickListener {
                // Passes the position captured at bind time. If items move without a rebind, the
                // reported index can be stale.
                onClick(position)
            }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show up
     * only after another notify call.
     */
    fun setData(arrayList: ArrayList<QuestionModel>) {
        this.arrayList = arrayList
        notifyDataSetChanged()
    }

}
