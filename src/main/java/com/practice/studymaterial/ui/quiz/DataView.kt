/*
 * Groups the languages, lsubtopic_test and option_types JSON objects into one Serializable value
 * that Gson fills by key.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataView(
    @SerializedName("languages")
    var languages: Languages,
    @SerializedName("lsubtopic_test")
    var lsubtopicTest: LsubtopicTestView,
    @SerializedName("option_types")
    var optionTypes: OptionTypes
): Serializable
