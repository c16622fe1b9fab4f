/*
 * Holds the list of courses nested inside a search reply's _data object.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchData(
    @SerializedName("course")
    var course: ArrayList<Course>

)
