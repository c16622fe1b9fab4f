/*
 * Maps the JSON keys categories, id, lcourse_content and slug onto fields; unlike the types above,
 * it is not Serializable.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

data class Lcourse(
    @SerializedName("categories")
    var categories: List<Category>,
    @SerializedName("id")
    var id: Int,
    @SerializedName("lcourse_content")
    var lcourseContent: LcourseContent,
    @SerializedName("slug")
    var slug: String
)
