/*
 * Holds the path strings from a JSON response, with Gson filling each property from the snake_case
 * key in its @SerializedName annotation.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Property names need not match keys, as categoryImagePath is read from
 * learning_course_image_path, so renaming a property is harmless but editing an annotation changes
 * which key fills it.
 */
data class ImagePath(
    @SerializedName("learning_course_image_path")
    var categoryImagePath: String,
    @SerializedName("question_option_image_path")
    var questionOptionImagePath: String,
    @SerializedName("questions_direction_image_path")
    var questionsDirectionImagePath: String,
    @SerializedName("questions_image_path")
    var questionsImagePath: String,
    @SerializedName("slider_image_path")
    var sliderImagePath: String,
    @SerializedName("study_materials_path")
    var studyMaterialsPath: String,
    @SerializedName("topic_assignment_image_path")
    var topicAssignmentImagePath: String,
    @SerializedName("user_image_path")
    var userImagePath: String,
    @SerializedName("video_course_image_path")
    var videoCourseImagePath: String,
    @SerializedName("video_file_path")
    var videoFilePath: String,
    @SerializedName("vtopic_video_path")
    var vtopicVideoPath: String
)
