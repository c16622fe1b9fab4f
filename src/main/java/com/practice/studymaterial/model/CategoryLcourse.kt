/*
 * Links a category to a course, with its nested content and the example and interview-question
 * counts that Gson reads from JSON.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class also needs LcourseContent to be Serializable.
 */
data class CategoryLcourse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("lcourse_content")
    var lcourseContent: LcourseContent,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("main_category_id")
    var mainCategoryId: Int,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("lexamples_count")
    var lexamples_count: Int =0,
    @SerializedName("linterview_questions_count")
    var linterview_questions_count: Int =0,
) : Serializable
