/*
 * A generic Moshi envelope whose payload type T is set per parse.
 */
package com.practice.studymaterial.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only notification is renamed; the other underscored property names match their JSON keys
 * directly.
 */
@JsonClass(generateAdapter = true)
data class BaseResponseData<T>(
    val _status: Boolean = false,
    val _message: String? = null,
    @Json(name="notification")
    val _notification:Boolean? = null,
    val _data: T
)
