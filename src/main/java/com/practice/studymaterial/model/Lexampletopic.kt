/*
 * Describes an example topic tied to chapter and course ids, nesting its localized text as one
 * LexampleTopicContent object.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both classes implement Serializable, so the nested content serializes along with the topic.
 */
data class Lexampletopic(
        @SerializedName("id") var id: Int,
        @SerializedName("lchapter_id") var lchapterId: Int,
        @SerializedName("lcourse_id") var lcourseId: Int,
        @SerializedName("lexample_topic_content") var lexampleTopicContent:  LexampleTopicContent,
        @SerializedName("slug") var slug: String
):Serializable
