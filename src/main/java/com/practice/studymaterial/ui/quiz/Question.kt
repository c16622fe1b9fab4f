/*
 * Stores one question's given answer, id and visited flag, mapped by Gson and Serializable.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Question(
	@SerializedName("given_answer") var givenAnswer: Int,
	@SerializedName("id") var id: Int,
	@SerializedName("isVisited") var isVisited: Boolean
):Serializable
