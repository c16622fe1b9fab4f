package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chapter of courses/details with its topics; isShow (expanded in the list) is client-only. */
data class Lchapter(
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_content")
    var lchapterContent: ExampleLchapterContent,
    @SerializedName("ltopics")
    var ltopics: ArrayList<Ltopic>,
    @SerializedName("is_pro_chapter")
    var isProChapter: Boolean,
    @SerializedName("total_topics")
    var totalTopics: Int,
    @SerializedName("completed_topic")
    var completedTopic: Int,
    var isShow: Boolean = false
) : Serializable
