/*
 * Carries one coding language and a mutable ArrayList of its example chapters, which Gson reads
 * from "example_chapters".
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExampleData(
        @SerializedName("coding_language")
        var codingLanguage: CodingLanguage,
        @SerializedName("example_chapters")
        var exampleChapters: ArrayList<ExampleChapter>
) : Serializable
