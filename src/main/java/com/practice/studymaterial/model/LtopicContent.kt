/*
 * Carries a topic's display text, image and completion value, nested inside Ltopic.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isComplete is an Int, not a Boolean, so it keeps whatever number the JSON sends.
 */
data class LtopicContent(
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("ltopic_id")
    var ltopicId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("is_complete")
    var isComplete: Int,
) : Serializable
