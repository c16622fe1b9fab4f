/*
 * Holds a Gson-parsed response whose "_data" body pairs one coding language with its examples,
 * plus message, status and expiry flags.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExampleContent(
        @SerializedName("_data")
        var data: ExampleContentData,
        @SerializedName("_message")
        var message: String,
        @SerializedName("_status")
        var status: Boolean,
        @SerializedName("is_expiry")
        var isExpiry: Boolean
) : Serializable
