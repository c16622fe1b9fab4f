/*
 * Wraps the interview_questions JSON array as a mutable list of InterviewQuestion entries.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

data class InterviewData(
    @SerializedName("interview_questions")
    var interviewQuestions: ArrayList<InterviewQuestion>
)
