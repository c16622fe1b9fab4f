/*
 * Holds the relative endpoint paths used by RetrofitClient's annotations. None starts with "/", so
 * each is appended to the base URL of whichever Retrofit instance makes the call. A leading slash
 * would instead replace the base path.
 */
package com.practice.studymaterial.api

object Urls {
    /**
     * Several paths share the "courses" prefix, so renaming it means changing each of them.
     */
    const val COURSE_LISTING = "courses"
    const val GET_EXAMPLE_DETAILS = "examples/exampleListing"
    const val GET_DASHBOARD = "courses/dashboard"
    const val GET_EXAMPLES = "examples"
    const val GET_DUE_TOPICS = "courses/get-due-topics"

    const val TRANSACTION = "transaction"
    const val CHAPTER_LISTING = "courses/details"
    const val CONFIG_API = "app-configuration"
    const val CHECK_TRANSACTION = "transaction/check-razorpay-response"
    const val GET_SUBSCRIPTION_PLANS = "subscriptions"
    const val CHAPTER_TOPIC_DETAIL = "topic/details"
    const val TOPIC_COMPLETE_API = "topic/mark-complete"
    const val GET_INTERVIEW_QUIZ = "courses/interview-questions"
    const val SEARCH_COURSE_API = "courses/coursesListing"
    const val SUBSCRIBE_API = "user/subscribe-user"
    const val GET_TRANSACTION_HISTORY = "transaction/get-user-transactions"
    const val GET_IF_USER_PREMIUM = "user/check-subscribe-user"

    //vimeo video
    const val VIMEO_VIDEO = "vimeo-details"

    // get and update profile detail
    const val GET_USER_PROFILE = "users/details"
    const val UPDATE_USER_PROFILE = "user/update"

    /**
     * Resolves under the chosen instance's base URL, e.g.
     * ".../api/learning-course/version-2/feedback" on networking.
     */
    const val GET_FEEDBACK = "version-2/feedback"
    const val SUBMIT_FEEDBACK = "version-2/feedback/submit"
    const val TERM_N_CONDITIONS = "web/term-condition"
    const val PRIVACY_POLICY = "web/privacy-policy"

    //Study Practice Quiz
    const val STUDY_QUIZ_PAUSE = "quizzes/pause"
    const val STUDY_QUIZ_ANALYSIS = "quizzes/stats"
    const val STUDY_QUIZ_SAVE = "quizzes/save"
    const val STUDY_QUIZ_SOLUTION = "quizzes/solution"
    const val STUDY_QUIZ_REPORT = "quizzes/report-question"
}
