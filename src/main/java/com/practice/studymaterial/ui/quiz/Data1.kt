/*
 * Gson model pairing a LsubtopicTest with its Rank and an untyped list of next quizzes.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

data class Data1(
    @SerializedName("lsubtopic_test")
    var lsubtopicTest: LsubtopicTest,
    @SerializedName("next_quizzes")
    var nextQuizzes: List<Any>,
    @SerializedName("rank")
    var rank: Rank
)
