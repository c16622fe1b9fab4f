/*
 * Shows the answer options of one quiz question as a single-choice list, rendering each option's
 * HTML text with inline images and tappable links. Binding draws a row as chosen when its isSelect
 * flag is set or when its id equals selectedAnswer, and as plain otherwise. A tap on the row or on
 * its text runs click. click makes the tapped option the only flagged one, redraws every row and
 * then passes that option to onClick. The selection state lives in the shared Loption objects, not
 * in the views, so every rebind reads it back from arrayOptionList.
 */
package com.practice.studymaterial.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler

/**
 * A selectedAnswer of 0 means there is no preset answer; any other value is compared with each
 * option's id during binding.
 */
class QuizOptionAdapter(var context : Context,var arrayOptionList : ArrayList<Loption> , var selectedAnswer : Int=0,
    var onClick : (Loption)->Unit,var totalQuestions : Int) :
    RecyclerView.Adapter<QuizOptionAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    var showView = false

    /**
     * The cast runs when the adapter is built, so a context that is not an Activity throws
     * ClassCastException before any row exists.
     */
    var activity = context as Activity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_topic_options, parent, false))
    }

    /**
     * -10 marks that no option has been tapped yet; click overwrites it with the tapped position.
     */
    var lastSelectedPos = -10

    override fun getItemCount(): Int {
        return arrayOptionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, p1: Int) {
        var position = p1
        var optionModel = arrayOptionList.get(position)
        // Chosen look: highlighted background, checked icon, and HTML text parsed through
        // ImageGetter for images and MyHtmlTagHandler for extra tags.
        if (optionModel.isSelect){
            holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).setBackgroundResource(R.drawable.app_color_bg_round)
            holder.itemView.findViewById<ImageView>(R.id.imgCheckButton).setImageResource(R.drawable.option_chek_select)

            val imageGetter =  ImageGetter(context.resources, holder.itemView.findViewById<TextView>(R.id.optionDataContainer), context, 0,null,false,true)
            val optionText = HtmlCompat.fromHtml(optionModel.text,HtmlCompat.FROM_HTML_MODE_LEGACY,imageGetter,
                MyHtmlTagHandler()
            )
            // LinkMovementMethod lets links inside the rendered HTML respond to taps.
            holder.itemView.findViewById<TextView>(R.id.optionDataContainer).movementMethod = LinkMovementMethod.getInstance()
            holder.itemView.findViewById<TextView>(R.id.optionDataContainer).text = optionText
        }
        else{
            holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).setBackgroundResource(R.drawable.gray_color_boundry_white_solid_round)
            holder.itemView.findViewById<ImageView>(R.id.imgCheckButton).setImageResource(R.drawable.custom_check_unselected_study)
            if (optionModel.text != null && optionModel.text != ""){
                val imageGetter =  ImageGetter(context.resources, holder.itemView.findViewById<TextView>(R.id.optionDataContainer), context, 0,null,false,true)
                val optionText = HtmlCompat.fromHtml(optionModel.text,HtmlCompat.FROM_HTML_MODE_LEGACY,imageGetter,
                    MyHtmlTagHandler()
                )
                holder.itemView.findViewById<TextView>(R.id.optionDataContainer).movementMethod = LinkMovementMethod.getInstance()
                holder.itemView.findViewById<TextView>(R.id.optionDataContainer).text = optionText
            }

        }
        // This check runs after the isSelect branch, so it can override the plain look. For
        // example, with selectedAnswer 42, option id 42 still draws as chosen after the user taps
        // a different option and its flag is cleared.
        if (selectedAnswer != 0)
            if (optionModel.id == selectedAnswer){
                holder.itemView.findViewById<RelativeLayout>(R.id.linOptionsParent).setBackgroundResource(R.drawable.app_color_bg_round)
                holder.itemView.findViewById<ImageView>(R.id.imgCheckButton).setImageResource(R.drawable.option_chek_select)

                val imageGetter =  ImageGetter(context.resources, holder.itemView.findViewById<TextView>(R.id.optionDataContainer), context, 0,null,false,true)
                val optionText = HtmlCompat.fromHtml(optionModel.text,HtmlCompat.FROM_HTML_MODE_LEGACY,imageGetter,
                    MyHtmlTagHandler()
                )
                holder.itemView.findViewById<TextView>(R.id.optionDataContainer).movementMethod = LinkMovementMethod.getInstance()
                holder.itemView.findViewById<TextView>(R.id.optionDataContainer).text = optionText
            }


        // The text view gets its own listener as well as the row, so a tap on the option text also
        // selects the option.
        holder.itemView.findViewById<TextView>(R.id.optionDataContainer).setOnClickListener {
           click(optionModel, position)
        }
        holder.itemView.setOnClickListener {
            click(optionModel, position)
        }
    }

    /**
     * Clears every flag, flags the tapped option and redraws all rows before calling onClick, so
     * the callback receives the option already marked selected. position is the adapter position
     * captured when the row was bound.
     */
    private fun click(optionModel : Loption, position : Int){
        for (option in arrayOptionList){
            option.isSelect = false
            arrayOptionList.set(arrayOptionList.indexOf(option),option)
        }
        lastSelectedPos = position
        optionModel.isSelect = true
        arrayOptionList.set(position,optionModel)
        notifyDataSetChanged()
        onClick(arrayOptionList.get(position))
    }
}
