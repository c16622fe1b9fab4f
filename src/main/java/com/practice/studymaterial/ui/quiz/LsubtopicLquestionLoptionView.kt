/*
 * Carries the same Gson-mapped fields as LsubtopicLquestionLoption but implements
 * java.io.Serializable, so an instance can also pass through Java object serialization.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization throws NotSerializableException if the objects that Gson placed in deletedAt
 * or image do not implement Serializable, so those two Any fields decide whether writing succeeds.
 */
data class LsubtopicLquestionLoptionView(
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
    ):Serializable
