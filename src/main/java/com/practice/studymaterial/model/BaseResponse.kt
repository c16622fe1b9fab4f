/*
 * A Gson response envelope with message, status and expiry flags.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Since data is Any, Gson yields generic maps, lists or primitives, left for callers to convert.
 */
data class BaseResponse(
    @SerializedName("_data") var data: Any,
    @SerializedName("_message") var message: String,
    @SerializedName("_status") var status: Boolean,
    @SerializedName("is_expiry") var isExpiry: Boolean
    )
