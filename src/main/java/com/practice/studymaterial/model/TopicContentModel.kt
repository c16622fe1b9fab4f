/*
 * Wraps one Gson-parsed response around its Data payload.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The underscore-prefixed JSON keys map to plain property names, and is_expiry becomes isExpiry.
 */
data class TopicContentModel(
    @SerializedName("_data")
    var data: Data,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean,
    @SerializedName("is_expiry")
    var isExpiry: Boolean
): Serializable
