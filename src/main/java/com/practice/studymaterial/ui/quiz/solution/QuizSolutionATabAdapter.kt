/*
 * Adapter for a RecyclerTabLayout tied to a ViewPager that draws one tab for each question in
 * arrayList, labelled with its 1-based position. Each bind picks the label's text colour and
 * circle background from the question's givenAnswer and isCorrect. A tap on the label reports the
 * tab position through onClick. setData swaps in a new list and redraws every tab.
 */
package com.practice.studymaterial.ui.quiz.solution

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.nshmura.recyclertablayout.RecyclerTabLayout
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.quiz.LsubtopicTestQuestionView
import kotlinx.android.synthetic.main.item_quizqna_question_header_study.view.*

/***
 * QuizSolutionATabAdapter shows numbered question tabs for a quiz solution, coloured by answer state
 */
class QuizSolutionATabAdapter(var context: Context, viewPager: ViewPager, var isFromSolution: Boolean = false, var arrayList: ArrayList<LsubtopicTestQuestionView>, var onClick : ((Int) -> Unit)) : RecyclerTabLayout.Adapter<QuizSolutionATabAdapter.ViewHolder>(viewPager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates against parent for layout params but leaves attaching to the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_quizqna_question_header_study, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: QuizSolutionATabAdapter.ViewHolder, position: Int) = with(holder.itemView)
    {
        val item  = arrayList[position]
        // Labels are 1-based, so position 0 shows "1" and position 9 shows "10".
        txtQuizQuestionTabName.text = ( position + 1).toString()
        // A givenAnswer of 0 marks an unanswered question; any other value counts as answered, and
        // isCorrect then picks green or red.
        if(item.givenAnswer != 0) {
           if(item.isCorrect) {
               txtQuizQuestionTabName.setTextColor(ContextCompat.getColor(this@QuizSolutionATabAdapter.context, R.color.whiteColorFillBtn))
               txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_green_circle)
           }
           else {
               txtQuizQuestionTabName.setTextColor(ContextCompat.getColor(this@QuizSolutionATabAdapter.context, R.color.whiteColorFillBtn))
               txtQuizQuestionTabName.setBackgroundResource(R.drawable.custom_red_circle)
           }
        } else {
            // Unanswered tabs get a grey circle.
            txtQuizQuestionTabName.setTextColor(ContextCompat.getColor(this@QuizSolutionATabAdapter.context, R.color.white))
            txtQuizQuestionTabName.setBackgroundResource(R.drawable.grey_circle_new)
        }

        // The listener captures the bound position, which stays current because setData rebinds
        // every tab.
        txtQuizQuestionTabName.setOnClickListener { onClick(position) }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    fun setData(arrayList : ArrayList<LsubtopicTestQuestionView>) {
        /**
         * Keeps the caller's list reference and does not copy it.
         */
        this.arrayList = arrayList
        notifyDataSetChanged()
    }
}
