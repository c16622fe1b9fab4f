/*
 * Reply model whose property names are the underscore-prefixed keys themselves, with no
 * SerializedName annotations.
 */
package com.practice.studymaterial.model

data class StudyCourseModelNew(
    val _data: StudyCourseModelNewData,
    val _message: String,
    val _status: Boolean
)
