/*
 * Config response envelope wrapping ConfigData with message, status and the "is_expiry" flag.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Same key layout as ChapterModel.
 */
data class ConfigModel(

    @field:SerializedName("_data")
    var data: ConfigData,

    @field:SerializedName("_message")
    var message: String,

    @field:SerializedName("_status")
    var status: Boolean,

    @field:SerializedName("is_expiry")
    var isExpiry: Boolean
)
