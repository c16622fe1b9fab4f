/*
 * Holds one video record of a subtopic, parsed by Gson; each SerializedName tag maps a snake_case
 * JSON key onto a camelCase property.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * deletedAt and videoMpdFileName are typed Any, so Gson fills them with whatever JSON value the
 * key holds. Serializable lets the whole record pass through Java serialization.
 */
data class SubtopicVideo(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lsubtopic_id")
    var lsubtopicId: Int,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("thumbnail")
    var thumbnail: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int,
    @SerializedName("video_mpd_file_name")
    var videoMpdFileName: Any,
    @SerializedName("video_path")
    var videoPath: String,
    @SerializedName("video_type")
    var videoType: Int
):Serializable
