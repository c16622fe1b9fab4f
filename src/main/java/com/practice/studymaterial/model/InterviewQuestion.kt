/*
 * One interview question and its answer as read by Gson, with language and course ids and a nested
 * Lcourse.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import com.practice.studymaterial.ui.quiz.Lcourse

data class InterviewQuestion(
    @SerializedName("answer")
    var answer: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lcourse")
    var lcourse: Lcourse,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("order")
    var order: Int,
    @SerializedName("question")
    var question: String,
    var isExpanded: Boolean = false
)
