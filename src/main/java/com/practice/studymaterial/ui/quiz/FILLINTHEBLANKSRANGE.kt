/*
 * Has the same caption, key and value shape as FILLINTHEBLANKS; a non-numeric "value" makes Gson
 * throw while parsing.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FILLINTHEBLANKSRANGE(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
) : Serializable
