/*
 * Holds one language-specific direction entry parsed from JSON by Gson. Each property is bound to
 * its snake_case key through @SerializedName.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets a whole instance go into an Intent or Bundle. deletedAt and image are typed
 * Any, so Gson stores whatever JSON value arrives: a string, a number as Double, a map or a list.
 */
data class Ldirection(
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
): Serializable
