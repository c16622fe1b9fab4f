/*
 * Holds one caption, key and integer value entry, which Gson reads from the "ENGLISH" field of
 * Languages.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ENGLISH(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
) : Serializable
