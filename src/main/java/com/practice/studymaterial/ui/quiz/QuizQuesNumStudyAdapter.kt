/*
 * Shows a row of numbered circles in a RecyclerView, one per LsubtopicTestQuestion, coloured by
 * the result of each answer. Every number is drawn in white over a background chosen from
 * givenAnswer and isCorrect. Tapping a circle passes its position to onClick. No method here
 * replaces the list, so a caller that assigns a new arrayList must also notify the adapter itself.
 */
package com.practice.studymaterial.ui.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R

class QuizQuesNumStudyAdapter(
    var context: Context,
    var arrayList: List<LsubtopicTestQuestion>,
    var onClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<QuizQuesNumStudyAdapter.ViewHolder>() {


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(
                R.layout.item_quiz_question_header_study,
                parent, false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayList[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName).text =
            "" + (position + 1)
        // The text colour is the same for every state, so only the background shows the result.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
            .setTextColor(ContextCompat.getColor(context, R.color.white))
        // A givenAnswer of 0 counts as unanswered and gives grey, whatever isCorrect holds. Any
        // other value gives green if isCorrect is true and red if it is false.
        if (model.givenAnswer != 0) {
            if (model.isCorrect) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                    .setBackgroundResource(R.drawable.custom_green_circle)
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                    .setBackgroundResource(R.drawable.custom_red_circle)
            }
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
                .setBackgroundResource(R.drawable.grey_circle_new)
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.txtQuizQuestionTabName)
            .setOnClickListener {
                // The position is captured when the view is bound and is not read again at click
                // time.
                onClick(position)
            }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
