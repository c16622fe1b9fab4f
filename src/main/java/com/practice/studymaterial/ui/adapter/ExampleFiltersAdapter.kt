/*
 * Shows chapters as filter chips whose look follows each model's selected flag. Tapping a chip
 * marks that chapter selected and clears every other one in the shared list. It then rebinds all
 * rows through setData and passes the tapped chapter to onClick, so the caller receives the
 * chapter with the new selection already applied.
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
import com.practice.studymaterial.model.ExampleChapter
import kotlinx.android.synthetic.main.item_testpapers.view.*
import java.util.ArrayList

class ExampleFiltersAdapter(val context: Context, var exampleChapterModels: ArrayList<ExampleChapter>,
                            var onClick: (ExampleChapter) -> Unit) :
        RecyclerView.Adapter<ExampleFiltersAdapter.TestPaperViewHolder>() {
    class TestPaperViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleFiltersAdapter.TestPaperViewHolder {
        return TestPaperViewHolder(LayoutInflater.from(context).inflate(R.layout.item_testpapers, parent, false))
    }

    override fun getItemCount(): Int {
        return exampleChapterModels.size
    }

    override fun onBindViewHolder(holder: TestPaperViewHolder, position: Int) {
        val model = exampleChapterModels[position]
        holder.itemView.testPapersNameTextView.text=model.lchapterContent.name

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // styling of the other state.
        if(model.selected){
            holder.itemView.linTestPapersBackground.setBackgroundResource(R.drawable.custom_test_paper_selected)
            holder.itemView.testPapersNameTextView.setTextColor(Color.parseColor("#ffffff"))
        }else{
            holder.itemView.linTestPapersBackground.setBackgroundResource(R.drawable.custom_test_paper_unselected)
            holder.itemView.testPapersNameTextView.setTextColor(ContextCompat.getColor(context, R.color.headerColor))
        }

        holder.itemView.papersFilterParent.setOnClickListener {
                // Read the item again at click time, the list may have been replaced since binding
                val selectedModel = exampleChapterModels[position]
                // Walks the whole list by index, setting the chapter at position and clearing the
                // rest. For example, with three chapters and position 1, the flags become false,
                // true, false. Writing each chapter back to its own index stores the same object
                // again.
                var index = 0
                for (chapterModel in exampleChapterModels) {
                    if (index == position) {
                        chapterModel.selected = true
                    }else{
                        chapterModel.selected = false
                    }
                    exampleChapterModels[index] = chapterModel
                    index++
                }
                // setData receives the same list, so here it only triggers notifyDataSetChanged,
                // which redraws every chip before the callback runs.
                setData(exampleChapterModels)
                onClick.invoke(selectedModel)
        }

    }
    /**
     * Replaces the list reference and rebinds every row.
     */
    fun setData(overFlowModelData: ArrayList<ExampleChapter>) {
        this.exampleChapterModels = overFlowModelData
        notifyDataSetChanged()
    }
}
