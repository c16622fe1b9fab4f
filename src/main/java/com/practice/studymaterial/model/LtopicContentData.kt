/*
 * Holds a topic's name, description and image for one language code, decoded by Gson.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike LtopicContent, it has a languageCode and no completion field.
 */
data class LtopicContentData(
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("ltopic_id")
    var ltopicId: Int,
    @SerializedName("name")
    var name: String
): Serializable
