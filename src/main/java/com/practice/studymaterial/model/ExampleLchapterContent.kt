/*
 * Describes one content item: its name, description and image string, its language by code and id,
 * and its "lchapter_id" value.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each snake_case JSON key maps onto a camelCase property.
 */
data class ExampleLchapterContent(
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
        @SerializedName("lchapter_id")
        var lchapterId: Int,
        @SerializedName("name")
        var name: String
) : Serializable
