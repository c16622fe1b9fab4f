/*
 * Shows the answer options of one solved quiz question in a RecyclerView. It marks the correct
 * option green and, when the user's answer was wrong, marks that chosen option red. The hosting
 * fragment passes the option list and the given answer id. Each bind renders the option's HTML
 * text into the row with an ImageGetter and MyHtmlTagHandler.
 */
package com.practice.studymaterial.ui.quiz.solution

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.ui.quiz.LsubtopicLquestionLoptionView
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler

import kotlinx.android.synthetic.main.item_topic_options.view.*

class QuizSolutionOptionAdapter(
    var context: Context, var arrayOptionList: ArrayList<LsubtopicLquestionLoptionView>,
    var userOptionSelectedId:Int =0,var onClick: (Loption) -> Unit
) : RecyclerView.Adapter<QuizSolutionOptionAdapter.ViewHolder>() {
    var showView = false
    class ViewHolder(v :View):RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_topic_options,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayOptionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model=arrayOptionList[position]
        // Rows are recycled, so the check icon is reset first; otherwise a row reused from a
        // correct or wrong option would keep its green or red icon.
        holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.custom_check_unselected_study)
        if (model.isCorrect){
            holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_right_green)
            holder.itemView.setBackgroundResource(R.drawable.custom_option_right)
        }
        // An id of 0 means no answer was given. For example, with userOptionSelectedId 5, a wrong
        // option with id 5 turns red, while the correct option, say id 3, stays green from the
        // branch above.
        if (userOptionSelectedId!=0 && (!model.isCorrect) && (userOptionSelectedId==model.id)){
            holder.itemView.setBackgroundResource(R.drawable.custom_wrong_background)
            holder.itemView.imgCheckButton.setBackgroundResource(R.drawable.ic_wrong_red)
        }
        // Errors while parsing or setting the HTML are caught and logged, so one bad option does
        // not crash the whole list.
        val exc = runCatching {
            if (model.text!=null) {
                val imageGetter =
                    ImageGetter(context.resources, holder.itemView.optionDataContainer, context, isQuizOptions = true)
                Log.e("QuizSolution", "onBindViewHolder: content => "+model.text )
                val front = HtmlCompat.fromHtml(model.text!!,HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, MyHtmlTagHandler())
                holder.itemView.optionDataContainer.movementMethod = LinkMovementMethod.getInstance()
                holder.itemView.optionDataContainer.text = front

            } else holder.itemView.optionDataContainer.text = ""
        }.exceptionOrNull()
        if (exc !=null){
            Log.e("QuizSolutionAda", "onBindViewHolder: exc=> "+exc.localizedMessage )
        }
    }
}
