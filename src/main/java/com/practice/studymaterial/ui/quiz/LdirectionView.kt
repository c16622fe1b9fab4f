/*
 * Carries one direction record parsed from JSON by Gson through @SerializedName keys, and
 * implements Serializable so the whole object can go through Java serialization.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * deletedAt and image are typed Any, so Gson stores whatever JSON value appears, such as a string
 * or a nested map, and readers must cast before use.
 */
data class LdirectionView(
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
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("text")
    var text: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
):Serializable
