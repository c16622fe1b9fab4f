/*
 * Links a main category to a course, holding the nested LcourseNew.
 */
package com.practice.studymaterial.model

data class CategoryLcourseNew(
    val id: Int,
    val lcourse: LcourseNew,
    val lcourse_id: Int,
    val main_category_id: Int
)
