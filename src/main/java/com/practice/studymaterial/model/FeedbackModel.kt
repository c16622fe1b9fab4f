/*
 * Gson maps the JSON keys named in @SerializedName onto these classes. FeedbackAnswer.isSelected
 * has no key, so it starts false after parsing and is left for the client to set.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/** _data of version-2/feedback: one question, with its answers, per star rating. */
data class FeedbackModel(
    @SerializedName("feedback")
    var feedback: List<FeedbackQuestion>
)

data class FeedbackQuestion(
    @SerializedName("id")
    var id: Int,
    @SerializedName("question")
    var question: String,
    @SerializedName("feedback_answers")
    var feedbackAnswer: List<FeedbackAnswer>
)

data class FeedbackAnswer(
    @SerializedName("id")
    var id: Int,
    @SerializedName("answer")
    var answer: String,
    var isSelected: Boolean = false
)
