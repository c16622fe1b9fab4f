/*
 * Lists courses by name and picture for search results and reports a tap as the row's index. Each
 * picture path joins the course-image prefix stored in SharePrefStudy with the course's image
 * name. SVG files go through Constants.fetchSvg; every other file goes through Glide.
 * setFilterData swaps in a new list and redraws every row, and tapped indexes then refer to that
 * new list.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Course
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy

class SearchCourseAdapter(var context : Context, var arrayLearningCourse : ArrayList<Course>, var onClick : (Int)->Unit) :
    RecyclerView.Adapter<SearchCourseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_course_name_adapter, parent, false))
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return arrayLearningCourse.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayLearningCourse[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtCourseName).text = model.lcourseContent.name
        holder.itemView.setOnClickListener {
            // The index points into arrayLearningCourse as it stands now, so the receiver has to
            // read it from the same, possibly filtered, list.
            onClick(position)
        }

        // A stored prefix "img/" and image "math.svg" join to "img/math.svg", which takes the SVG
        // branch; "math.png" would go to Glide.
        val imagePath = SharePrefStudy.getSharePreferenceStringValue(Constants.COURSE_IMAGE) +  model.lcourseContent.image
        if (imagePath.endsWith(".svg")) {
            Constants.fetchSvg(context, imagePath,  holder.itemView.findViewById(R.id.courseImg))
        } else {
            // The same placeholder shows while the image loads and when loading fails.
            Glide.with(context).load(imagePath).placeholder(R.drawable.ic_place_holder_study).error(R.drawable.ic_place_holder_study)
                .into(holder.itemView.findViewById(R.id.courseImg))
        }
    }
    /**
     * Replaces the list reference rather than copying into it, so later changes to the caller's
     * list show up here on the next bind.
     */
    fun setFilterData(arrayLearningCourse: ArrayList<Course>){
        this.arrayLearningCourse = arrayLearningCourse
        notifyDataSetChanged()
    }
}
