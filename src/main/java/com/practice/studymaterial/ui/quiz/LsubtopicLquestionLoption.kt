/*
 * Gson fills this class from JSON, and each @SerializedName maps a snake_case key to a camelCase
 * property, so the Kotlin names can change without breaking parsing.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

/**
 * deletedAt and image are typed Any, so Gson keeps whatever JSON value arrives for them, such as a
 * string or a nested map.
 */
data class LsubtopicLquestionLoption(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: Any,
    @SerializedName("is_correct")
    var isCorrect: Boolean,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lquestion_id")
    var lquestionId: Int,
    @SerializedName("text")
    var text: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
)
