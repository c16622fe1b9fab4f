/*
 * Holds a quiz analysis response that Gson fills by mapping the underscore-prefixed JSON keys and
 * is_expiry onto these properties.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

data class QuizAnalysisStudyModel(
    @SerializedName("_data")
    var `data`: Data1,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean,
    @SerializedName("is_expiry")
    var isExpiry: Boolean
)
