/*
 * Holds one course content record read from JSON by Gson, with each @SerializedName mapping a
 * snake_case key onto a camelCase property.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings here, and no date parsing or validation happens.
 */
data class LcourseContent(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("updated_at")
    var updatedAt: String
)
