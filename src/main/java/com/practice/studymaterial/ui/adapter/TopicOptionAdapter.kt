/*
 * Shows answer options as RecyclerView rows, rendering each option's HTML text with inline images
 * and tappable links. Binding styles each row from its option's isSelect flag and, once
 * isSelectionDisabled is true, also highlights correct options. Tapping a row or its text clears
 * isSelect on every option, marks the tapped one, redraws all rows, passes it to onClick and then
 * locks selection, so only the first tap counts.
 */
package com.practice.studymaterial.ui.adapter

import android.app.Activity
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
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler
import kotlinx.android.synthetic.main.item_topic_options.view.*

class TopicOptionAdapter(
    var context: Context, var arrayOptionList: ArrayList<Loption>,
    var onClick: (option: Loption) -> Unit

) : RecyclerView.Adapter<TopicOptionAdapter.ViewHolder>() {
    var showView: Boolean = false
    // The cast runs at construction, so a context that is not an Activity throws
    // ClassCastException when the adapter is created.
    var activity: Activity = (context as Activity)
    // Starts false and is set true only after the first pick; binding reads it to reveal correct
    // answers.
    var isSelectionDisabled = false

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_topic_options, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return arrayOptionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val optionModel = arrayOptionList[position]

        // A selected row gets the failure style first; if it is also correct and selection is
        // locked, the later isCorrect check repaints it as success.
        if (optionModel.isSelect) {
            holder.itemView.linOptionsParent.setBackgroundResource(R.drawable.falure_color_bg_round)
            holder.itemView.imgCheckButton.setImageResource(R.drawable.option_chek_select)
            Log.e("QuizSolution", "onBindViewHolder: content => ${optionModel.text}")
            val spanned = HtmlCompat.fromHtml(
                optionModel.text,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                ImageGetter(
                    context.resources, holder.itemView.optionDataContainer,
                    context,
                ), MyHtmlTagHandler()
            )
            // LinkMovementMethod makes links inside the rendered HTML respond to taps.
            holder.itemView.optionDataContainer.movementMethod = LinkMovementMethod.getInstance()
            holder.itemView.optionDataContainer.text = spanned
        } else {
            holder.itemView.linOptionsParent
                .setBackgroundResource(R.drawable.gray_color_boundry_white_solid_round)
            holder.itemView.imgCheckButton.setImageResource(R.drawable.custom_check_unselected_study)
            val spanned =
                HtmlCompat.fromHtml(
                    optionModel.text,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    ImageGetter(
                        context.resources, holder.itemView.optionDataContainer,
                        context,
                    ), MyHtmlTagHandler()
                )
            holder.itemView.optionDataContainer.movementMethod = LinkMovementMethod.getInstance()
            holder.itemView.optionDataContainer.text = spanned


        }


        // Runs after the selection styling so it overrides it. Example: pick option 2 when option
        // 3 is correct; option 2 keeps the failure background and option 3 turns success with the
        // checked icon.
        if (isSelectionDisabled) {
            if (optionModel.isCorrect) {
                holder.itemView.linOptionsParent
                    .setBackgroundResource(R.drawable.success_color_bg_round)
                holder.itemView.imgCheckButton.setImageResource(R.drawable.option_chek_select)

            }
        }


        holder.itemView.setOnClickListener {
            onClickFun(optionModel, position)
        }

        // The text view gets its own listener too, so taps on the option text also select.
        holder.itemView.optionDataContainer.setOnClickListener {
            onClickFun(optionModel, position)
        }


    }

    // Flipping isSelectionDisabled after notifyDataSetChanged still takes effect in the redraw,
    // because rows rebind later on the next layout pass, so the correct option is revealed right
    // away.
    private fun onClickFun(optionModel: Loption, position: Int) {
        if (!isSelectionDisabled) {
            for (i in arrayOptionList) {
                val index = arrayOptionList.indexOf(i)
                i.isSelect = false
                arrayOptionList[index] = i
            }
            optionModel.isSelect = true
            arrayOptionList[position] = optionModel
            this.notifyDataSetChanged()
            onClick.invoke(arrayOptionList[position])

            // Disable further selections after this one
            isSelectionDisabled = true

        }
    }


}
