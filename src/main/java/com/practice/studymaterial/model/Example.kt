/*
 * Gson model of one example that links it to its chapter, course and topic by id; because it is
 * Serializable, its nested types must also be Serializable.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Example(
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter")
    var lchapter: ExampleContentChapter,
    @SerializedName("lchapter_id")
    var lchapterId: Int,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("lexample_content")
    var lexampleContent: LexampleContent,
    @SerializedName("lexample_topic_id")
    var lexampleTopicId: Int,
    @SerializedName("slug")
    var slug: String,
    var isChecked:Boolean=false
):Serializable
