/*
 * Holds a language's name and short name, typed Any so Gson keeps whatever JSON value type
 * arrives.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CodingLanguage(
    @field:SerializedName("name")
    var name: Any,

    @field:SerializedName("short_name")
    var shortName: Any
) : Serializable
