/*
 * Holds three lists parsed from one JSON object, and implementing Serializable lets the whole
 * object be Java-serialized.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "sliders" fills banners and "trending_courses" fills topTrading.
 */
data class CourseStudyData (
    @SerializedName("learning_courses")
    var learningCourses: ArrayList<LearningCourse>,
    @SerializedName("sliders")
    var banners: ArrayList<Banners>,
    @SerializedName("trending_courses")
    var topTrading: ArrayList<CategoryLcourse>,
): Serializable
