/*
 * Describes a topic under an lchapter and lcourse, decoded by Gson, with its nested LtopicContent
 * and subtopic progress counts.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing an Ltopic also writes its LtopicContent, so that class must stay Serializable; isPro
 * is filled from the is_free key.
 */
data class Ltopic(
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_id")
    var lchapterId: Int,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("complete_subtopic")
    var completeSubtopic: Int,
    @SerializedName("lsubtopics_count")
    var lsubtopicsCount: Int,
    @SerializedName("ltopic_content")
    var ltopicContent: LtopicContent,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("is_free")
    var isPro: Boolean,
    var isTopicShow : Boolean = false
): Serializable
