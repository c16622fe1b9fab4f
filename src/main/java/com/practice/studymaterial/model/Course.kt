/*
 * Gson-parsed course record, in which each property binds to its JSON key through @SerializedName.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * The interview question count defaults to 0 when Kotlin code omits that argument.
 */
data class Course(
    @SerializedName("categories")
    var categories: List<Category>,
    @SerializedName("id")
    var id: Int,
    @SerializedName("lcourse_content")
    var lcourseContent: LcourseSearchContent,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("topic_unlock")
    var topicUnlock: Int,
    @SerializedName("lexamples_count")
    var lExamplesCount: Int,
    @SerializedName("linterview_questions_count")
    var linterview_questions_count: Int = 0
)
