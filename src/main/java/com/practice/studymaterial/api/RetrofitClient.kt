/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose implementations are created in
 * the Retrofit object. Every method returns a Deferred from the coroutine call adapter, so the
 * request starts when the method is called and the caller awaits the result. Most methods take an
 * Authorization header whose default is built from StudyMaterialModel.accessToken on each call, so
 * a token changed later is picked up and an explicit argument overrides it. Map bodies are
 * serialized as JSON objects by whichever converter the chosen instance uses, while ResponseBody
 * results come back unparsed for the caller to read.
 */
package com.practice.studymaterial.api

import com.google.gson.JsonObject
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.model.BaseResponse
import com.practice.studymaterial.model.ChapterModel
import com.practice.studymaterial.model.ConfigModel
import com.practice.studymaterial.model.ExampleContent
import com.practice.studymaterial.model.ExampleModel
import com.practice.studymaterial.model.InterviewQuiz
import com.practice.studymaterial.model.SaveQuiz
import com.practice.studymaterial.model.SearchCourseModel
import com.practice.studymaterial.model.StudyCourseModel
import com.practice.studymaterial.model.TopicContentModel
import com.practice.studymaterial.model.TransactionModel
import com.practice.studymaterial.model.TransactionsModel
import com.practice.studymaterial.ui.quiz.QuizAnalysisStudyModel
import com.practice.studymaterial.ui.quiz.SolutionStudyModel
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths come from the constants in Urls, because annotation arguments must be compile-time
 * constants.
 */
interface RetrofitClient {
    /*For Study Material*/
    @POST(Urls.COURSE_LISTING)
    fun getCourseListingAsync(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<StudyCourseModel>

    /**
     * A failed call or an unparseable body surfaces as an exception when the Deferred is awaited.
     */
    @POST(Urls.TRANSACTION)
    fun apiTransaction(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: HashMap<String, String>,
    ): Deferred<TransactionModel>

    @POST(Urls.GET_SUBSCRIPTION_PLANS)
    fun apiGetSubscriptionPlans(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
    ): Deferred<ResponseBody>

    @POST(Urls.SUBSCRIBE_API)
    fun subscribeAPI(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: HashMap<String, Any>
    ): Deferred<BaseResponse>

    /**
     * One of only two GET methods in this interface besides none else: it sends just the
     * Authorization header.
     */
    @GET(Urls.GET_TRANSACTION_HISTORY)
    fun apiGetTransactionHistory(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
    ): Deferred<TransactionsModel>

    @POST(Urls.CONFIG_API)
    fun configAPI(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
    ): Deferred<ConfigModel>

    @POST(Urls.CHAPTER_LISTING)
    fun getChapterListing(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<ChapterModel>

    /**
     * The result is Gson's JsonObject tree, leaving the caller to pick out fields instead of
     * mapping to a model class.
     */
    @POST(Urls.VIMEO_VIDEO)
    fun vimeoVideoDetails(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<JsonObject>

    @POST(Urls.CHAPTER_TOPIC_DETAIL)
    fun getChapterTopicDetail(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<TopicContentModel>

    @POST(Urls.TOPIC_COMPLETE_API)
    fun topicCompleteMark(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<BaseResponse>

    /**
     * Sends no Authorization header at all, unlike the methods above.
     */
    @POST(Urls.GET_INTERVIEW_QUIZ)
    fun getInterviewQuiz(
        @Body params: Map<String, String>
    ): Deferred<InterviewQuiz>

    //study-practice_Quiz
    @POST(Urls.STUDY_QUIZ_PAUSE)
    fun pauseQuiz(@Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
                  @Body params: JsonObject): Deferred<BaseResponse>

    /**
     * Returns the raw body, so the caller decides how to read the status it contains.
     */
    @POST(Urls.CHECK_TRANSACTION)
    fun apiCheckTransactionStatus(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: HashMap<String, String>,
    ): Deferred<ResponseBody>

    @POST(Urls.GET_IF_USER_PREMIUM)
    fun apiGetIfUserPremium(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
    ): Deferred<ResponseBody>

    /**
     * Takes a prebuilt JsonObject body, like pauseQuiz, rather than a flat string map.
     */
    @POST(Urls.STUDY_QUIZ_SAVE)
    fun saveQuiz(@Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
                  @Body params: JsonObject): Deferred<SaveQuiz>

    @POST(Urls.STUDY_QUIZ_SOLUTION)
    fun quizSolution(@Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
                     @Body params: Map<String, String>): Deferred<SolutionStudyModel>

    @POST(Urls.STUDY_QUIZ_ANALYSIS)
    fun quizAnalysis(@Header("Authorization") token : String = "Bearer ${StudyMaterialModel.accessToken}",
                         @Body params: Map<String, String>): Deferred<QuizAnalysisStudyModel>

    @POST(Urls.STUDY_QUIZ_REPORT)
    fun quizReport(@Header("Authorization") token : String = "Bearer ${StudyMaterialModel.accessToken}",
                   @Body params: Map<String, String>): Deferred<BaseResponse>

    //search_course

    @POST(Urls.SEARCH_COURSE_API)
    fun searchCourseAPI(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<SearchCourseModel>


    /**
     * Multipart form: image is nullable and Retrofit omits a null part, so the profile can be
     * updated without a new picture. The unnamed part must be a MultipartBody.Part, which carries
     * its own field name and headers.
     */
    @Multipart
    @POST(Urls.UPDATE_USER_PROFILE)
    fun apiUpdateUserDetails(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Part image: MultipartBody.Part?,
        @Part("name") name: RequestBody,
        @Part("mobile_number") mobile_number: RequestBody,
        @Part("email") email: RequestBody
    ): Deferred<ResponseBody>

    @POST(Urls.GET_USER_PROFILE)
    fun apiUserProfileData(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
    ): Deferred<ResponseBody>

    @POST(Urls.GET_FEEDBACK)
    fun getFeedbackData(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}"
    ): Deferred<ResponseBody>

    @POST(Urls.SUBMIT_FEEDBACK)
    fun submitFeedback(
        @Header("Authorization")
        token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<BaseResponse>

    /**
     * This and getPrivacyPolicyContent send a POST with an empty body and no Authorization header.
     */
    @POST(Urls.TERM_N_CONDITIONS)
    fun getTermsConditions(): Deferred<ResponseBody>

    @POST(Urls.PRIVACY_POLICY)
    fun getPrivacyPolicyContent (): Deferred<ResponseBody>

    /**
     * Like getExampleDetail, sends only the body map with no Authorization header.
     */
    @POST(Urls.GET_EXAMPLES)
    fun getExamples(
        @Body params: Map<String, String>
    ): Deferred<ExampleModel>

    @POST(Urls.GET_EXAMPLE_DETAILS)
    fun getExampleDetail (
        @Body params: Map<String, String>
    ): Deferred<ExampleContent>

    @POST(Urls.GET_DASHBOARD)
    fun getDashboard(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<ResponseBody>

    /**
     * The raw response is handed back, as with getDashboard.
     */
    @POST(Urls.GET_DUE_TOPICS)
    fun getDueTopics(
        @Header("Authorization") token: String = "Bearer ${StudyMaterialModel.accessToken}",
        @Body params: Map<String, String>
    ): Deferred<ResponseBody>

}
