/*
 * Holds one paused-quiz record as Gson maps it from JSON keys; languageCode is typed Any, so any
 * JSON value type deserializes into it.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PausedData(
	@SerializedName("created_at") var createdAt: String,
	@SerializedName("data") var data: Data,
	@SerializedName("id") var id: Int,
	@SerializedName("language_code") var languageCode: Any,
	@SerializedName("language_id") var languageId: Int,
	@SerializedName("lsubtopic_id") var lsubtopicId: Int,
	@SerializedName("updated_at") var updatedAt: String
): Serializable
