/*
 * Holds one chapter's numeric id, its "lcourse_id" value and its slug, as Gson reads them from
 * JSON.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExampleContentChapter(
        @SerializedName("id")
        var id: Int,
        @SerializedName("lcourse_id")
        var lcourseId: Int,
        @SerializedName("slug")
        var slug: String
) : Serializable
