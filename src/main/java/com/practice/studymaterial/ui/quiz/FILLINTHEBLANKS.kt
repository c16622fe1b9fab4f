/*
 * Holds a caption, key and integer value entry that Gson fills from JSON; Serializable permits
 * Java serialization.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FILLINTHEBLANKS(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
) : Serializable
