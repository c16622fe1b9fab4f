/*
 * Shows dialog choices in a RecyclerView and highlights the selected one in the theme color, while
 * the other rows use the header color. A tap on a row's root stores that model as selected and
 * passes it to onClickItem. The adapter never calls notify, so the highlight changes only when
 * rows are rebound. setSelected lets the owner set the current choice. The list must not be empty,
 * since selModel starts at its first item.
 */
package com.practice.studymaterial.exo_player.extensionFunctions

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.SelectionDialogModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_selection_list_dialog.view.*

class SelectionListDialogAdapterStudy constructor(
        var act: Activity,
        private val arrayModel: List<SelectionDialogModel>,
        var onClickItem: (SelectionDialogModel) -> Unit,
) : RecyclerView.Adapter<SelectionListDialogAdapterStudy.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
            LayoutContainer {
        override val containerView: View?
            get() = itemView

        /**
         * adapterPosition can be -1 when a row is removed or not yet laid out. Indexing then
         * throws, and the empty catch makes the tap do nothing.
         */
        override fun onClick(v: View?) {
            try {
                arrayModel[adapterPosition].also {
                    selModel = it
                    onClickItem(it)
                }
            } catch (e: Exception) {
            }
        }

        init {
            // The listener is set once per holder and reads the position at tap time, so recycled
            // holders report their current row.
            itemView.rootViewSelectionListItem.setOnClickListener(this)
        }

        fun bind(model: SelectionDialogModel) {
            itemView.txtQuality.text = model.str
            // The comparison uses equals, so how a selection matches depends on
            // SelectionDialogModel.
            itemView.txtQuality.setTextColor(if (model == selModel) primaryColor else textColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater = LayoutInflater.from(act)
        val mainGroup = inflater.inflate(R.layout.row_selection_list_dialog, parent, false)
        return MyViewHolder(mainGroup)
    }

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(arrayModel[position])
    }

    // These initializers run during construction, so both colors are resolved once from act.
    private var selModel = arrayModel[0]
    private val textColor = ContextCompat.getColor(act, R.color.headerColor)
    private val primaryColor = ContextCompat.getColor(act, R.color.appThemeColor)

    // The caller must rebind the rows for the new highlight to show.
    fun setSelected(selModel: SelectionDialogModel) {
        this.selModel = selModel
    }
}
