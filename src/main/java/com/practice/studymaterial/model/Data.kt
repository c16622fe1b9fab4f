package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** _data of topic/details. */
data class Data(
    @SerializedName("topic")
    var topic: Topic
) : Serializable
