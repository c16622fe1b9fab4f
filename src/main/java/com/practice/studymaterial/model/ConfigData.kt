/*
 * Config payload: image paths, languages, payment gateways and app settings.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the chapter models, this is not Serializable; paymentGateways stays a plain String.
 */
data class ConfigData(

    @field:SerializedName("image_path")
    var imagePath: ImagePath,

    @field:SerializedName("languages")
    var languages: ArrayList<Language>,

    @field:SerializedName("payment_gateways")
    var paymentGateways: String,

    @field:SerializedName("app_config")
    var appConfig: AppConfig
)
