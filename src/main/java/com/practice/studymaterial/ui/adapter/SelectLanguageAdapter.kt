/*
 * Shows languages as a single-choice checkbox list. Until the first tap, each row's checkbox
 * follows the language id stored in SharePrefStudy under StudyCourseActivity.LANGUAGE_ID. After a
 * tap, each checkbox follows that Language's isSelect flag instead. Tapping a row passes its
 * position to onClickItem, then makes that language the only flagged one and redraws all rows.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Language
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.utils.SharePrefStudy

class SelectLanguageAdapter( var list: ArrayList<Language>,var context: Context, var onClickItem : (Int)->Unit) :
    RecyclerView.Adapter<SelectLanguageAdapter.ViewHolder>() {

    class ViewHolder(v : View): RecyclerView.ViewHolder(v) {
    }
    /**
     * -10 means no row has been tapped yet, which makes binding use the stored preference. Any tap
     * replaces it with a real position, and the flags are used from then on.
     */
    var lastSelectedPos = -10
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_select_language, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, p1: Int) {
        var position = p1
        var model = list.get(position)
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtName).text = model.name
        // onClickItem runs before the flags change, so the callback still sees the previous
        // selection in list.
        holder.itemView.setOnClickListener {
            onClickItem.invoke(position)
            lastSelectedPos = position
            for (i in list){
                i.isSelect = false
                list.set(list.indexOf(i),i)
            }
            model.isSelect = true
            list.set(position,model)
            notifyDataSetChanged()
        }
        // Before any tap, the stored language is checked and every other row unchecked.
        if (lastSelectedPos==-10){
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.languageCheckbox).isChecked =
                model.id == SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)
        }
        else{
            // Both branches amount to isChecked = model.isSelect. The explicit false clears a
            // checkbox that a recycled holder left checked.
            if (model.isSelect){
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.languageCheckbox).isChecked = model.isSelect
            }
            else{
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.languageCheckbox).isChecked = false
            }
        }
    }
}
