/*
 * Maps a course-search reply whose _data holds SearchData, alongside the message, status and
 * is_expiry fields.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

data class SearchCourseModel(
    @SerializedName("_data")
    var data: SearchData,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean,
    @SerializedName("is_expiry")
    var isExpiry: Boolean
)
