/*
 * Immutable course record that pairs an id and slug with one nested LcourseContentNew.
 */
package com.practice.studymaterial.model

data class LcourseNew(
    val id: Int,
    val lcourse_content: LcourseContentNew,
    val slug: String
)
