/*
 * Models one answer option, linked to its question through lquestionId.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Loption(

        @SerializedName("id") var id: Int,
        @SerializedName("image") var image: Any,
        @SerializedName("lquestion_id") var lquestionId: Int,
        @SerializedName("text") var text: String,
        @SerializedName("is_correct") var isCorrect: Boolean,

        var isSelect:Boolean=false
):Serializable
