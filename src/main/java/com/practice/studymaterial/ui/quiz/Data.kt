/*
 * Gson model of a quiz's questions with the active question and time left; Serializable so it can
 * travel in a Bundle.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Data(
    @SerializedName("activeQuestion")
    var activeQuestion: Int,
    @SerializedName("questions")
    var questions: List<Question>,
    @SerializedName("timeLeft")
    var timeLeft: Long
) : Serializable
