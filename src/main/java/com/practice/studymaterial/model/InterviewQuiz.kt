/*
 * Response envelope: the question payload under _data, plus the _message text and the _status and
 * is_expiry flags.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

data class InterviewQuiz(
    @SerializedName("_data")
    var data: InterviewData,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean,
    @SerializedName("is_expiry")
    var isExpiry: Boolean
)
