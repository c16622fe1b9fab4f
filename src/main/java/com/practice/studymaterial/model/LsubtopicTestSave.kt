/*
 * Holds one saved test result for an lsubtopic, decoded by Gson: question and answer counts, time
 * taken, the owning ids, and timestamps kept as raw strings.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the Ltopic models, this class is not Serializable, so it cannot go through Java
 * serialization.
 */
data class LsubtopicTestSave(
    @SerializedName("attempted_questions")
    var attemptedQuestions: Int,
    @SerializedName("correct_answers")
    var correctAnswers: Int,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("date_time")
    var dateTime: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("incorrect_answers")
    var incorrectAnswers: Int,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lsubtopic_id")
    var lsubtopicId: Int,
    @SerializedName("questions")
    var questions: Int,
    @SerializedName("time_taken")
    var timeTaken: Int,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("user_id")
    var userId: Int
)
