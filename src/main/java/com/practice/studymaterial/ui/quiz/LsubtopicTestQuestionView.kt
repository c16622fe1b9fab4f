/*
 * Holds one subtopic test question decoded from JSON by Gson, each SerializedName mapping a
 * snake_case key to a property, with its direction, answer options, the answer given and whether
 * it was correct.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties typed Any take whatever Gson builds for that key, such as a string, number or map, so
 * readers must cast them; serializing an instance also serializes the nested direction and option
 * list, so those must be Serializable too.
 */
data class LsubtopicTestQuestionView(
    @SerializedName("created_at")
    var createdAt: Any,
    @SerializedName("created_by")
    var createdBy: Any,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("explanation")
    var explanation: String,
    @SerializedName("explanation_image")
    var explanationImage: Any,
    @SerializedName("explanation_link")
    var explanationLink: Any,
    @SerializedName("given_answer")
    var givenAnswer: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_correct")
    var isCorrect: Boolean,
    @SerializedName("language_code")
    var languageCode: Any,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("ldirection")
    var ldirection: LdirectionView,
    @SerializedName("ldirection_id")
    var ldirectionId: Any,
    @SerializedName("lquestion_id")
    var lquestionId: Int,
    @SerializedName("lsubtopic_lquestion_loptions")
    var lsubtopicLquestionLoptions: ArrayList<LsubtopicLquestionLoptionView>,
    @SerializedName("lsubtopic_test_id")
    var lsubtopicTestId: Int,
    @SerializedName("options_type")
    var optionsType: Int,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("text")
    var text: String,
    @SerializedName("updated_at")
    var updatedAt: Any,
    @SerializedName("updated_by")
    var updatedBy: Any
): Serializable
