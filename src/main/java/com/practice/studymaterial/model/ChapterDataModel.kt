/*
 * Wraps the course object found under the JSON "course" key.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChapterDataModel(


    @field:SerializedName("course")

    var course: ChapterCourse
) : Serializable
