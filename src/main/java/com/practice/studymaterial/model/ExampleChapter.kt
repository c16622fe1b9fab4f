/*
 * Gson model of a chapter with its example topics; because it is Serializable, the list elements
 * must also be Serializable when it is serialized.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExampleChapter(
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_content")
    var lchapterContent: ExampleLchapterContent,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("lexampletopics")
    var lexampletopics: ArrayList<Lexampletopic>,
    @SerializedName("slug")
    var slug: String,
    var selected:Boolean=false,
):Serializable
