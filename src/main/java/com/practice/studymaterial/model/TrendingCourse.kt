/*
 * Pairs an id, slug and integer order with the course content; all four fields are non-null.
 */
package com.practice.studymaterial.model

data class TrendingCourse(
    val id: Int,
    val lcourse_content: LcourseContentX,
    val order: Int,
    val slug: String
)
