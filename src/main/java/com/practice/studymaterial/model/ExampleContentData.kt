/*
 * Carries one coding language together with the list of examples that Gson parses from the
 * "examples" JSON array.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExampleContentData(
        @SerializedName("coding_language")
        var codingLanguage: CodingLanguage,
        @SerializedName("examples")
        var examples: List<Example>
) : Serializable
