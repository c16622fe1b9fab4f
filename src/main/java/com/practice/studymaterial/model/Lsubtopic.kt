/*
 * Holds one subtopic as Gson maps it from JSON. It links the subtopic to its chapter, course and
 * topic by integer ids and bundles its content, video, questions and any paused quiz state.
 * Serializable lets the object travel as one graph only while every nested type is serializable
 * too.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import com.practice.studymaterial.ui.quiz.PausedData
import java.io.Serializable

data class Lsubtopic(
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_id")
    var lchapterId: Int,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("lsubtopic_content")
    var lsubtopicContent: LsubtopicContent,
    @SerializedName("duration")
    var duration: String,
    @SerializedName("ltopic_id")
    var ltopicId: Int,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("subtopic_video")
    var subtopicVideo: SubtopicVideo,
    @SerializedName("type")
    var type: String,
    @SerializedName("quiz_type")
    var quizType: Int,
    @SerializedName("lquestions")
    var lquestions: ArrayList<QuestionModel>,
    @SerializedName("lquestions_count")
    var lquestionsCount: Int,
    @SerializedName("paused_lsubtopic")
    var pausedLsubtopic: PausedData? = null,
    var isChecked: Boolean = false
) : Serializable
