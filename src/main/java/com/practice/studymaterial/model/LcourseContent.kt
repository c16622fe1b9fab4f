/*
 * Gson-mapped course content item where @SerializedName ties snake_case JSON keys to camelCase
 * properties, and which implements Serializable.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LcourseContent(

    @SerializedName("description")
    var description: String,

    @SerializedName("id")
    var id: Int,

    @SerializedName("image")
    var image: String,

    @SerializedName("lcourse_id")
    var lcourseId: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("is_complete")
    var isComplete : Int,

    @SerializedName("is_free")
    var isFree : Boolean

    ) : Serializable{
    /**
     * This is declared outside the primary constructor, so the data-class equals, hashCode,
     * toString and copy ignore it, and it starts empty.
     */
    var courseTitle : String = ""
}
