/*
 * Immutable content record whose property names match the JSON keys directly, including
 * language_code.
 */
package com.practice.studymaterial.model

data class LcourseContentNew(
    val description: String,
    val id: Int,
    val image: String,
    val language_code: String,
    val lcourse_id: Int,
    val name: String
)
