/*
 * Pairs the ENGLISH and HINDI entries, filled by Gson from the JSON keys "ENGLISH" and "HINDI".
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Languages(
    @SerializedName("ENGLISH")
    var eNGLISH: ENGLISH,
    @SerializedName("HINDI")
    var hINDI: HINDI
) : Serializable
