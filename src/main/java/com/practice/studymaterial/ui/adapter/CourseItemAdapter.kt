/*
 * Shows courses as fixed-width cards, each with a name and an image, and passes a tapped course's
 * id, name, free flag and two counts to the caller through OnClick. Each image URL is a base URL
 * read from shared preferences followed by the course's image path. Paths ending in ".svg" go
 * through Constants.fetchSvg, and all others go through Glide. setFilterData can swap the list at
 * any time, and it makes every row rebind.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.practice.studymaterial.R
import com.practice.studymaterial.model.CategoryLcourse
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import kotlinx.android.synthetic.main.item_course_name_adapter.view.*
import java.util.ArrayList

class CourseItemAdapter(
    var context: Context,
    var arrayListCategoryLcourse: ArrayList<CategoryLcourse>,
    var onClick: OnClick,
    var positionMain: Int
) :
    RecyclerView.Adapter<CourseItemAdapter.ViewHolder>() {


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    /**
     * The arguments are read from the bound CategoryLcourse and its lcourseContent when the click
     * happens.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_course_name_adapter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return arrayListCategoryLcourse.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lcourse = arrayListCategoryLcourse[position]

        // getDimension returns pixels as a float, which is truncated to an int. The width is set
        // again on every bind, so recycled cards keep the same size.
        holder.itemView.mainView.layoutParams.width = context.resources.getDimension(R.dimen.dim_125).toInt()
        holder.itemView.txtCourseName.text = lcourse.lcourseContent.name

        holder.itemView.setOnClickListener {
            Log.e("CourseItemAdapter", "onCreate: exampleCount=> "+lcourse.lexamples_count )
            onClick.onCourseClick(
                lcourse.id,
                lcourse.lcourseContent.name,
                lcourse.lcourseContent.isFree,
                lcourse.lexamples_count,
                lcourse.linterview_questions_count
            )
        }
        val baseUrl: String? = SharePrefStudy.getSharePreferenceStringValue(Constants.COURSE_IMAGE)
        val image = baseUrl + lcourse.lcourseContent.image
        // The check looks only at the end of the full URL, and it is case-sensitive, so a name
        // ending in ".SVG" goes to Glide.
        if (image.endsWith(".svg")) {
            val courseImg = holder.itemView.courseImg
            Constants.fetchSvg(context, image, courseImg);
        } else {
            // The same placeholder appears while the image loads and stays if loading fails.
            Glide.with(context).load(image)
                .placeholder(R.drawable.ic_place_holder_study)
                .error(R.drawable.ic_place_holder_study)
                .into(holder.itemView.courseImg)
        }

    }

    /**
     * Stores the caller's list itself rather than a copy, then rebinds every visible row.
     */
    fun setFilterData(arrayListCategoryLcourse: ArrayList<CategoryLcourse>) {
        this.arrayListCategoryLcourse = arrayListCategoryLcourse
        notifyDataSetChanged()
    }


}
