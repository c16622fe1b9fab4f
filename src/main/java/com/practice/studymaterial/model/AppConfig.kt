/*
 * Gson maps app configuration JSON keys onto these mutable properties.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values, not the Kotlin property names, must match the incoming JSON keys.
 */
data class AppConfig(


    @SerializedName("android_app_version") var appVersion: String,
    @SerializedName("mandatory_android_app_update") var isUpdateMandetory: Boolean,
    @SerializedName("show_prime") var isShowPrime: Boolean,
    @SerializedName("show_certificate") var isShowCertificate: Boolean ,
)
