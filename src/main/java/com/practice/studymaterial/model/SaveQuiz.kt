/*
 * Maps a quiz-save reply: a DataSave payload under _data, plus message, status and is_expiry
 * flags.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

data class SaveQuiz(
    @SerializedName("_data")
    var `data`: DataSave,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean,
    @SerializedName("is_expiry")
    var isExpiry: Boolean
)
