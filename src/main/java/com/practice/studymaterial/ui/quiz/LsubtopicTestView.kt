/*
 * Models a subtopic test attempt read from JSON through Gson. It holds answer counts, timing,
 * audit stamps, the subtopic and its question list, and it implements Serializable so Java
 * serialization can write the whole object graph.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills each property from the snake_case key named in its annotation. The Any-typed fields
 * accept whatever JSON value arrives, which Gson turns into a string, double, map, list or null.
 * Java serialization also writes the nested subtopic object and every question in the list, so
 * those types must be serializable too.
 */
data class LsubtopicTestView(
    @SerializedName("attempted_questions")
    var attemptedQuestions: Int,
    @SerializedName("correct_answers")
    var correctAnswers: Int,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Any,
    @SerializedName("date_time")
    var dateTime: String,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("incorrect_answers")
    var incorrectAnswers: Int,
    @SerializedName("language_code")
    var languageCode: Any,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lsubtopic")
    var lsubtopic: LsubtopicView,
    @SerializedName("lsubtopic_id")
    var lsubtopicId: Int,
    @SerializedName("lsubtopic_test_questions")
    var lsubtopicTestQuestions: ArrayList<LsubtopicTestQuestionView>,
    @SerializedName("questions")
    var questions: Int,
    @SerializedName("time_taken")
    var timeTaken: Int,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Any,
    @SerializedName("user_id")
    var userId: Int
) : Serializable
