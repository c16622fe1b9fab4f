/*
 * Models one topic parsed by Gson, nesting its faculty, its subtopics and its content.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * lchapterId and lcourseId hold only numeric ids, unlike faculty and lsubtopics, which are
 * embedded objects.
 */
data class Topic(
    @SerializedName("faculty")
    var faculty: Faculty,
    @SerializedName("faculty_id")
    var facultyId: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_id")
    var lchapterId: Int,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("lsubtopics")
    var lsubtopics: List<Lsubtopic>,
    @SerializedName("ltopic_content")
    var ltopicContent: LtopicContentData,
    @SerializedName("slug")
    var slug: String
):Serializable
