/*
 * Describes one learning course and its categories, read from JSON through Gson's @SerializedName
 * mappings.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * categoryLcourse is the only nullable property, so a missing or null "category_lcourse" key
 * leaves it null. Callers must check it before iterating.
 */
data class LearningCourse(
    @SerializedName("category_lcourse")
    var categoryLcourse: ArrayList<CategoryLcourse>?,
    @SerializedName("hindi_name")
    var hindiName: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("slug")
    var slug: String
): Serializable
