/*
 * Wraps a response whose "_data" body is an ExampleData of chapters, with the same message, status
 * and expiry keys as ExampleContent.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExampleModel(
        @SerializedName("_data")
        var data: ExampleData,
        @SerializedName("_message")
        var message: String,
        @SerializedName("_status")
        var status: Boolean,
        @SerializedName("is_expiry")
        var isExpiry: Boolean
) : Serializable
