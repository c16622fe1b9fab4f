/*
 * Immutable content record like LcourseContentNew with added quiz_count, single_quiz_count and
 * video_count integers, whose property names match the snake_case keys verbatim.
 */
package com.practice.studymaterial.model

data class LcourseContentX(
    val description: String,
    val id: Int,
    val image: String,
    val language_code: String,
    val lcourse_id: Int,
    val name: String,
    val quiz_count: Int,
    val single_quiz_count: Int,
    val video_count: Int
)
