/*
 * Holds the descriptive content of a subtopic as Gson maps it from JSON, with separate fields for
 * code, its output and an explanation.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because image is typed Any, Gson fills it with whatever JSON shape arrives, such as a string,
 * number, list or map. Readers must check its type before use.
 */
data class LsubtopicContent(
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: Any,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("lsubtopic_id")
    var lsubtopicId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("duration")
    var duration: String,
    @SerializedName("instruction")
    var instruction: String,


    @SerializedName("lsubtopic_code")
    var lsubtopic_code: String? = null,
    @SerializedName("lsubtopic_output")
    var lsubtopic_output: String? = null,
    @SerializedName("lsubtopic_explanation")
    var lsubtopic_explanation: String? = null,
) : Serializable
