/*
 * Shows learning courses as a vertical list in which each row has a header and its own horizontal
 * RecyclerView of the course's categoryLcourse entries, built by CourseItemAdapter. Course taps
 * inside a nested list are passed unchanged to this adapter's OnClick, so the caller implements
 * one listener for all rows. Rows whose categoryLcourse is null still count as items but are
 * hidden.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.LearningCourse
import kotlinx.android.synthetic.main.item_course_adapter.view.*
import java.util.ArrayList

class CourseAdapter(
    var context: Context,
    var arrayLearningCourse: ArrayList<LearningCourse>,
    var onClick: OnClick
) : RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_course_adapter, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayLearningCourse.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = arrayLearningCourse[position]
        holder.itemView.txtHeader.text = course.name

        // A new layout manager, and below a new nested adapter, is made on every bind, so a
        // recycled row with a category list shows the new course's items rather than the old ones.
        holder.itemView.courseRecylerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        if (course.categoryLcourse != null){
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.courseRecylerView.adapter = CourseItemAdapter(
                context,
                course.categoryLcourse!!,
                object : CourseItemAdapter.OnClick {
                    override fun onCourseClick(
                        id: Int,
                        name: String,
                        free: Boolean,
                        exampleCount: Int,
                        linterviewQuestionsCount: Int
                    ) {
                        // Forwards the tap unchanged; the outer row position is given to
                        // CourseItemAdapter as its last argument.
                        onClick.onCourseClick(id, name, free, exampleCount, linterviewQuestionsCount)
                    }
                },
                position
            )
        }else {
            // GONE hides the row's contents, but the position still counts in getItemCount.
            holder.itemView.visibility = View.GONE
        }

    }


    /**
     * Implemented by the caller to receive the id, name, free flag and counts of the tapped
     * course.
     */
    interface OnClick {
        fun onCourseClick(
            id: Int,
            name: String,
            free: Boolean,
            exampleCount: Int,
            linterviewQuestionsCount: Int
        )
    }
}
