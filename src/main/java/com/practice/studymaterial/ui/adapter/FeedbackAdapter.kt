/*
 * Shows feedback answers as buttons styled by each answer's isSelected flag and reports the tapped
 * button's position to onClickItem. The adapter never changes isSelected itself, so a tap only
 * looks selected after the models are updated and rows are rebound.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.FeedbackAnswer
import kotlinx.android.synthetic.main.item_feedback.view.*

class FeedbackAdapter(var context: Context, var list: List<FeedbackAnswer>,var onClickItem: (Int) -> Unit) :
    RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.itemView.feedbackBtn.text = model.answer
        // The listener is attached to feedbackBtn, not the row, and it passes the position from
        // this bind.
        holder.itemView.feedbackBtn.setOnClickListener {
            onClickItem(position)
        }
        // Each branch sets both the background and the text colour, so a recycled button never
        // keeps the other state's styling.
        if(model.isSelected){
            holder.itemView.feedbackBtn.setBackgroundResource(R.drawable.feedback_selected)
            holder.itemView.feedbackBtn.setTextColor(Color.WHITE)
        }else{
            holder.itemView.feedbackBtn.setBackgroundResource(R.drawable.grey_feedback_stroke)
            holder.itemView.feedbackBtn.setTextColor(ContextCompat.getColor(context, R.color.subtitle_dark_color))
        }
    }
}
