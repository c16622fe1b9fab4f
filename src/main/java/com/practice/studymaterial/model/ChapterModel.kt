/*
 * Chapter response envelope: payload, message and status flag.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isTrial takes the JSON "is_expiry" value; absent keys can leave these non-null fields null.
 */
data class ChapterModel(

    @field:SerializedName("_data")

    var data: ChapterDataModel,

    @field:SerializedName("_message")

    var message: String,

    @field:SerializedName("_status")
    var status: Boolean,

    @field:SerializedName("is_expiry")
    var isTrial: Boolean
) : Serializable
