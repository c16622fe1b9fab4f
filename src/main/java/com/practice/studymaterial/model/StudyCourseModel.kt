/*
 * Maps a study-course reply: CourseStudyData under _data, plus message, expiry and status.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing this object also serializes data, so CourseStudyData must be Serializable or writing
 * throws NotSerializableException.
 */
data class StudyCourseModel (@SerializedName("_data")
                             var data : CourseStudyData,
                             @SerializedName("_message")
                             var message : String,
                             @SerializedName("is_expiry")
                             var isExpiry : Boolean,
                             @SerializedName("_status")
                             var status : Boolean): Serializable
