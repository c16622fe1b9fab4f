/*
 * Gson-mapped response with a DataView payload from _data plus the _message, _status and is_expiry
 * fields, Serializable for passing in a Bundle.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SolutionStudyModel(
    @SerializedName("_data")
    var `data`: DataView,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean,
    @SerializedName("is_expiry")
    var isExpiry: Boolean
):Serializable
