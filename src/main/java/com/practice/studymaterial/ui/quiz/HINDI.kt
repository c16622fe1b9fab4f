/*
 * Holds the caption, key and integer value entry that Gson reads from the "HINDI" field of
 * Languages.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HINDI(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
) : Serializable
