/*
 * Gson-mapped entry of caption, key and integer value, Serializable so it can be put in a Bundle.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SINGLECORRECT(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
):Serializable
