/*
 * Maps one course's chapter JSON, with snake_case keys, onto Kotlin properties through Gson.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization needs Lchapter and LcourseContent to be Serializable as well, since they are
 * fields here.
 */
data class ChapterCourse(

    @field:SerializedName("id")
    var id: Int,

    @field:SerializedName("lchapters")
    var lchapters: ArrayList<Lchapter>,

    @field:SerializedName("lcourse_content")
    var lcourseContent: LcourseContent,

    @field:SerializedName("slug")
    var slug: String,

    @field:SerializedName("topic_unlock")
    var topicUnlock: Int,

   @field:SerializedName("certificate_downloadable")
   var certificate_downloadable: Int
): Serializable
