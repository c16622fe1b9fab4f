/*
 * Describes one subtopic parsed by Gson, nesting its course and content objects so one JSON
 * response yields the whole structure.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import com.practice.studymaterial.model.LsubtopicContent

/**
 * type stays a free string and quizType a bare integer, and neither is checked or converted here.
 */
data class Lsubtopic(

    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_id")
    var lchapterId: Int,
    @SerializedName("lcourse")
    var lcourse: Lcourse,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("lsubtopic_content")
    var lsubtopicContent: LsubtopicContent,
    @SerializedName("ltopic_id")
    var ltopicId: Int,
    @SerializedName("quiz_type")
    var quizType: Int,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("type")
    var type: String
)
