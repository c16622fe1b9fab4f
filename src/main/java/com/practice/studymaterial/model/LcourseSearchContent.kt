/*
 * Search-result content item where @SerializedName maps snake_case JSON keys, such as
 * language_code, onto mutable camelCase properties.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike LcourseContent, this carries languageCode but has no completion value, free flag or
 * courseTitle, and is not Serializable.
 */
data class LcourseSearchContent(
    @SerializedName("description")
    var description: String,

    @SerializedName("id")
    var id: Int,

    @SerializedName("image")
    var image: String,

    @SerializedName("language_code")
    var languageCode: String,

    @SerializedName("lcourse_id")
    var lcourseId: Int,

    @SerializedName("name")
    var name: String,

    )
