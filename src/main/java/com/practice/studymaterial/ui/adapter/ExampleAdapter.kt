/*
 * Lists example topics with their names and a 1-based index shown beside a faded round badge in
 * the primary colour. It passes the tapped topic and its adapter position to the onClick lambda.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Lexampletopic
import kotlinx.android.synthetic.main.item_example.view.*
import java.util.ArrayList

class ExampleAdapter(var context: Context, var exampleChapterModels: ArrayList<Lexampletopic>,
                     var onClick: (Lexampletopic,Int) -> Unit) :
        RecyclerView.Adapter<ExampleAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    var showView = false
    var isColorChange = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_example, parent, false))
    }

    override fun getItemCount(): Int {
        return exampleChapterModels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = exampleChapterModels[position]
        holder.itemView.txtChapterName.text = model.lexampleTopicContent.name
        // isColorChange is cleared before the callback runs, so code reached from the callback
        // already sees false.
        holder.itemView.setOnClickListener {
            isColorChange = false
            onClick.invoke(model,position)
        }
        val indexColor = ContextCompat.getColor(context, R.color.colorPrimary)

        // The round drawable only supplies the coloured circle, and the number is set separately
        // on txtChapterIndex.
        val drawable = TextDrawable.builder().buildRound("", indexColor)

        // Positions start at 0, so the first row shows "1".
        holder.itemView.txtChapterIndex.text = "" + (position + 1)
        holder.itemView.txtChapterIndex.setTextColor(indexColor)
        holder.itemView.drawbleImage.setImageDrawable(drawable)

        // The badge is drawn at 30% opacity while the digit uses the same colour at full strength.
        holder.itemView.drawbleImage.alpha = 0.3f

    }
}
