/*
 * Describes one question whose fields map to JSON keys through Gson's SerializedName annotations,
 * plus per-user answering state that has no mapped key. Its options come as a list of Loption and
 * its direction as an Ldirection.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The last three fields start as unvisited, unanswered and option id 0; as a Serializable, every
 * runtime field value must also be serializable, including the Loption items, the Ldirection and
 * whatever deletedAt holds.
 */
data class QuestionModel(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("explanation")
    var explanation: String,
    @SerializedName("explanation_image")
    var explanationImage: String,
    @SerializedName("explanation_link")
    var explanationLink: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("ldirection")
    var ldirection: Ldirection,
    @SerializedName("ldirection_id")
    var ldirectionId: Int,
    @SerializedName("loptions")
    var loptions: ArrayList<Loption>,
    @SerializedName("options_type")
    var optionsType: Int,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("text")
    var text: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int,

    var isVisited:Boolean = false,
    var userSelectedOptionId:Int = 0,
    var isAnswered:Boolean = false
) : Serializable
