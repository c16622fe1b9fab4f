package com.practice.studymaterial.model

/**
 * Property names match the JSON keys exactly, so Gson needs no annotations here.
 */
data class LearningCourseNew(
    val category_lcourses: List<CategoryLcourseNew>,
    val hindi_name: String,
    val id: Int,
    val is_default: Boolean,
    val name: String,
    val slug: String
)
