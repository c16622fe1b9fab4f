package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The teacher of a topic, as topic/details sends it. */
data class Faculty(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String?
) : Serializable
