/*
 * Carries one localized example, holding its code, description, explanation and expected output,
 * as Gson reads it from JSON.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * lexampleId points to the parent example, and languageId with languageCode picks the translation.
 * Serializable lets an instance be passed between screens in one piece.
 */
data class LexampleContent(
    @SerializedName("code")
    var code: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("explanation")
    var explanation: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("language_code")
    var languageCode: String,
    @SerializedName("language_id")
    var languageId: Int,
    @SerializedName("lexample_id")
    var lexampleId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("output")
    var output: String
): Serializable
