/*
 * Describes one option type as a caption, a string key and an integer value, each read from the
 * JSON field of the same name.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MULTICORRECT(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
):Serializable
