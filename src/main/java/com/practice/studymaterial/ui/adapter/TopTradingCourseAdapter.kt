/*
 * Lists CategoryLcourse entries as course cards with a name, an HTML-rendered description and an
 * image, and forwards taps through the OnClick interface. Image URLs are built from a base string
 * stored in SharePrefStudy plus the course's image name. Each URL then goes to Constants.fetchSvg
 * or to Glide, depending on its extension. Holders cache no views, so every bind looks its views
 * up by id.
 */
package com.practice.studymaterial.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.practice.studymaterial.R
import com.practice.studymaterial.model.CategoryLcourse
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy

import java.util.ArrayList

class TopTradingCourseAdapter(var context: Activity, var arrayLearningCourse: ArrayList<CategoryLcourse>, var onClick: OnClick) :
    RecyclerView.Adapter<TopTradingCourseAdapter.ViewHolder>() {

    val TAG = "TopTradingCourseAdapter"

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_trending_course_name_adapter, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return arrayLearningCourse.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lcourse = arrayLearningCourse[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtCourseName).text =
            lcourse.lcourseContent.name
        // The description is parsed as HTML, keeping CSS colour styles, rather than shown as plain
        // text.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtCourseDesc).text=HtmlCompat.fromHtml(lcourse.lcourseContent.description, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)

        // The stored prefix is read on every bind and joined directly to the image name, so any
        // separator must already be part of one of them.
        val coursePath = SharePrefStudy.getSharePreferenceStringValue(Constants.COURSE_IMAGE)+lcourse.lcourseContent.image

        // SVG images are not handled by Glide, so they go through the SVG loader
        if (coursePath.endsWith(".svg")) {
            Constants.fetchSvg(context, coursePath,
                holder.itemView.findViewById(R.id.courseImg)
            )
        } else {
            // The placeholder shows while loading, and the same drawable shows if loading fails.
            Glide.with(context)
                .load(coursePath)
                .placeholder(R.drawable.ic_place_holder_study)
                .error(R.drawable.ic_place_holder_study)
                .into(holder.itemView.findViewById<ImageView>(R.id.courseImg))
        }


        holder.itemView.setOnClickListener {
            Log.e(TAG, "onCreate: exampleCount=> "+lcourse.lexamples_count )
            // This adapter always passes false for free. Both counts are passed explicitly, so the
            // examplesCount default is not used here.
            onClick.onCourseClick(lcourse.lcourseContent.lcourseId,
                lcourse.lcourseContent.name,false,lcourse.lexamples_count,lcourse.linterview_questions_count)
        }
    }


    /**
     * The host implements this to open a course; examplesCount falls back to 0 for callers that
     * leave it out.
     */
    interface OnClick {
        fun onCourseClick(id: Int,name:String,free:Boolean, examplesCount:Int = 0, linterviewQuestionsCount:Int)

    }


}
