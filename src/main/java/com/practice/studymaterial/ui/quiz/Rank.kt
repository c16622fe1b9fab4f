/*
 * Gson-mapped pair of integers read from the JSON keys rank and ranks.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

data class Rank(
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("ranks")
    var ranks: Int
)
