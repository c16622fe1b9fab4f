/*
 * Holds three lists side by side: learning courses, slider banners and trending courses.
 */
package com.practice.studymaterial.model

data class StudyCourseModelNewData(
    val learning_courses: List<LearningCourseNew>,
    val sliders: List<Banners>,
    val trending_courses: List<TrendingCourse>
)
