/*
 * Backs the study course screens. Most public api* methods build a string parameter map, usually
 * reading language_id from SharePrefStudy, then launch a coroutine on Dispatchers.IO in
 * viewModelScope, so the work stops when the view model is cleared. Results reach the UI through
 * MutableLiveData fields that observers watch. The inline handlers post failures as text to
 * _errorMessage and send expired sessions to showAuthExpiryDialog. A separate video section turns
 * posted URL parameters into a list of quality options, and every result is published with
 * postValue because it arrives on a background thread.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.api.Retrofit
import com.practice.studymaterial.exo_player.VideoQualityModel
import com.practice.studymaterial.exo_player.VideoUrlExtractorStuty
import com.practice.studymaterial.model.BaseResponse
import com.practice.studymaterial.model.ChapterDataModel
import com.practice.studymaterial.model.ConfigModel
import com.practice.studymaterial.model.CourseStudyData
import com.practice.studymaterial.model.ExampleContent
import com.practice.studymaterial.model.ExampleModel
import com.practice.studymaterial.model.SearchData
import com.practice.studymaterial.model.Topic
import com.practice.studymaterial.model.TransactionModel
import com.practice.studymaterial.model.TransactionsModel
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.utils.DialogInfo
import com.practice.studymaterial.utils.SharePrefStudy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class StudyCourseViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Used as the log tag in apiGetTransactionHistory.
     */
    val TAG: String =
        StudyCourseViewModel::class.java.simpleName

    val _courseDetails = MutableLiveData<CourseStudyData>()

    val chapterModel = MutableLiveData<ChapterDataModel>()
    val topicModel = MutableLiveData<Topic>()
    val searchModel = MutableLiveData<SearchData>()
    val configModel = MutableLiveData<ConfigModel>()
    val baseModel = MutableLiveData<BaseResponse>()

    /**
     * Receives the raw, unparsed ResponseBody from apiGetIfUserPremium, so observers must read and
     * close the body themselves.
     */
    val isPremiumResponse = MutableLiveData<ResponseBody>()
    val isSubscriptionPlans = MutableLiveData<ResponseBody>()

    fun set_getTransactionHistory(data: MutableLiveData<TransactionsModel>?) {
        _getTransactionHistory = data
    }

    /**
     * Returns _transactionHistory, the instance apiGetTransactionHistory posts to, so observers
     * get updates only if they subscribe to what this returns.
     */
    fun get_getTransactionHistory(): MutableLiveData<TransactionsModel> {
        return _transactionHistory
    }

    fun set_getPlanPurchaseResponse(data: MutableLiveData<TransactionModel>?) {
        _getPlanPurchaseResponse = data
    }

    fun get_getPlanPurchaseResponse(): MutableLiveData<TransactionModel> {
        return _planPurchaseResponse
    }

    fun set_getPlanPurchaseStatus(data: MutableLiveData<ResponseBody>?) {
        _getPlanPurchaseStatus = data
    }

    fun get_getPlanPurchaseStatus(): MutableLiveData<ResponseBody> {
        return _onPlanPurchaseStatus
    }

    fun set_getDueTopics(data: MutableLiveData<ResponseBody>?) {
        _getDueTopics = data
    }

    fun get_getDueTopics(): MutableLiveData<ResponseBody> {
        return _dueTopics
    }

    fun set_getIsPremisumResponse(data: MutableLiveData<ResponseBody>?) {
        _getIsPremisumResponse = data
    }

    /**
     * Hands out the same public isPremiumResponse field that apiGetIfUserPremium fills.
     */
    fun get_getIsPremisumResponse(): MutableLiveData<ResponseBody> {
        return isPremiumResponse
    }

    fun set_getSubscriptionPlansResponse(data: MutableLiveData<ResponseBody>?) {
        _getSubscriptionPlansResponse = data
    }

    fun get_getSubscriptionPlansResponse(): MutableLiveData<ResponseBody> {
        return isSubscriptionPlans
    }

    private var _getTransactionHistory: MutableLiveData<TransactionsModel>? = null

    private var _getPlanPurchaseResponse: MutableLiveData<TransactionModel>? = null

    private var _getPlanPurchaseStatus: MutableLiveData<ResponseBody>? = null

    private var _getDueTopics: MutableLiveData<ResponseBody>? = null

    private var _getIsPremisumResponse: MutableLiveData<ResponseBody>? = null

    private var _getSubscriptionPlansResponse: MutableLiveData<ResponseBody>? = null
    private var _getDashboard: MutableLiveData<ResponseBody>? = null

    /**
     * Kept only in memory for the view model's lifetime, and null until setStudyMaterial is
     * called.
     */
    private var studyMaterial: StudyMaterialModel? = null

    fun setStudyMaterial(studyMaterial: StudyMaterialModel?) {
        this.studyMaterial = studyMaterial
    }

    fun getStudyMaterial(): StudyMaterialModel? {
        return studyMaterial
    }

    internal val _exampleData = MutableLiveData<ExampleModel>()

    internal val _planPurchaseResponse = MutableLiveData<TransactionModel>()

    internal val _onPlanPurchaseStatus = MutableLiveData<ResponseBody>()

    internal val _dueTopics = MutableLiveData<ResponseBody>()

    fun set_getDashboard (data:MutableLiveData<ResponseBody>?){
        _getDashboard = data
    }

    /**
     * Returns _dashboardData, the internal LiveData declared just below, which other code in the
     * module can post to directly.
     */
    fun get_getDashboard () : MutableLiveData<ResponseBody>{
        return _dashboardData
    }
    internal val _dashboardData = MutableLiveData<ResponseBody>()

    private val _transactionHistory = MutableLiveData<TransactionsModel>()

    /**
     * Read-only view over _exampleData, so observers outside the view model cannot post values.
     */
    val exampleData: LiveData<ExampleModel> get() = _exampleData

    internal val _exampleDetailData = MutableLiveData<ExampleContent>()

    val exampleDetailData: LiveData<ExampleContent> get() = _exampleDetailData

    /**
     * Shared by every request handler, so a later failure overwrites an earlier message and
     * observers cannot tell which call failed.
     */
    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _onPurchaseResponse = MutableLiveData<BaseResponse>()

    /**
     * Video Player Implementation Start
     */
    private val context = application.applicationContext

    /**
     * Lazy, so the extractor is built on the first video request and uses the application context
     * rather than a caller's Activity.
     */
    private val videoUrlExtractor by lazy { VideoUrlExtractorStuty(context) }
    val videoUrlParamsMLD = MutableLiveData<HashMap<String, Any>>()

    // Re-extracts the available qualities whenever new video params are posted
    val videoQualityModelsLD: LiveData<List<VideoQualityModel>?> =
        Transformations.switchMap(videoUrlParamsMLD, ::getExtractedVideoQualityModels)

    /**
     * Expects the keys VideoUrl, VideoType and VideoToken. VideoType must be an Int, or the cast
     * throws; a missing URL or token becomes the text "null" through Kotlin's nullable toString.
     * The extractor's result is turned into LiveData in viewModelScope's context, so collection
     * stops when the view model is cleared.
     */
    private fun getExtractedVideoQualityModels(params: HashMap<String, Any>): LiveData<List<VideoQualityModel>?> {
        return videoUrlExtractor.getExtractedVideoModels(
            params["VideoUrl"].toString(), params["VideoType"] as Int,
            params["VideoToken"].toString()
        ).asLiveData(
            viewModelScope.coroutineContext
        )
    }

    /**
     * Video Player Implementation end
     */
    fun apiCallCourseDetails(context: Context, languageID: String) {
        // The language here comes from the caller, unlike the other requests that read LANGUAGE_ID
        // from shared preferences.
        val params = hashMapOf("language_id" to languageID)

        // Runs the request off the main thread by handing the map and context to the two-argument
        // overload of the same name.
        viewModelScope.launch(Dispatchers.IO) {
            apiCallCourseDetails(params, context)
        }
    }

    fun apiCallGetDueTopics(context: Context, courseID: Int) {
        // The stored language ID is an Int preference and is turned into a string, because the
        // parameter map holds only strings.
        val params = hashMapOf(
            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(
                StudyCourseActivity.LANGUAGE_ID
            ).toString(), "course_id" to courseID.toString()
        )

        viewModelScope.launch(Dispatchers.IO) {
            apiCallGetDueTopics(params, context)
        }
    }

    fun apiGetDashboard(context: Context, courseID: Int) {

        // Language is sent as "1" here, not the stored LANGUAGE_ID.
        val params = hashMapOf(
            "language_id" to "1", "course_id" to courseID.toString()
        )

        viewModelScope.launch(Dispatchers.IO) {
            apiGetDashboard(params, context)
        }
    }

    fun apiCallChapters(context: Context, courseID: Int) {
        val params = hashMapOf(
            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID).toString(),
            "course_id" to courseID.toString()
        )

        viewModelScope.launch(Dispatchers.IO) {
            apiCallChapters(params, context)
        }
    }

    /**
     * subTopicID defaults to 0, which means no sub-topic.
     */
    fun apiCallTopicContent(context: Context, topicID: Int, subTopicID: Int = 0) {

        val params = hashMapOf(
            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(
                StudyCourseActivity.LANGUAGE_ID
            ).toString(), "topic_id" to topicID.toString()
        )

        // The sub-topic key is added only for a nonzero ID. For example, topicID 5 with no
        // sub-topic sends just language_id and topic_id, while subTopicID 3 also sends
        // lsubtopic_id = "3".
        if (subTopicID != 0) {
            params["lsubtopic_id"] = subTopicID.toString()
        }

        viewModelScope.launch(Dispatchers.IO) {
            apiCallTopicContent(params, context)
        }
    }

    /**
     * The caller builds the whole parameter map, which is passed on unchanged.
     */
    fun apiCallTopicComplete(context: Context, params: HashMap<String, String>) {

        viewModelScope.launch(Dispatchers.IO) {
            apiCallTopicComplete(params, context)
        }
    }

    fun apiCallSearchCourse(context: Context, params: HashMap<String, String>) {

        viewModelScope.launch(Dispatchers.IO) {
            apiCallSearchCourse(params, context)
        }
    }

    fun apiCallConfig(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the Retrofit client has not been created, the coroutine ends quietly with no
                // error posted.
                val api = Retrofit.networkingGson?.configAPI() ?: return@launch
                val responseBody = api.await()
                if (responseBody == null) return@launch
                else if (responseBody.isExpiry) {
                    // The cast runs inside the try block, so a non-Activity context raises
                    // ClassCastException and ends up posting the courses_details_empty message
                    // instead.
                    showAuthExpiryDialog(context as Activity)
                } else {
                    if (responseBody.status == true) {
                        configModel.postValue(responseBody)
                    } else {
                        // A failed status uses the server's message when present and falls back to
                        // the local string resource when it is null.
                        val errorMessage = responseBody.message
                            ?: context.getString(R.string.courses_details_empty)
                        _errorMessage.postValue(errorMessage)
                    }
                }
            } catch (e: Exception) {
                // Any exception, whether network, parsing or the cast above, is reduced to this
                // one generic message.
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    fun apiGetExample(context: Context, courseId: String) {
        val params = hashMapOf(
            "course_id" to courseId, "language_id" to SharePrefStudy.getSharedPreferenceIntValue(
                StudyCourseActivity.LANGUAGE_ID
            ).toString()
        )

        viewModelScope.launch (Dispatchers.IO){
            apiGetExample(params, context)
        }
    }

    fun apiGetExampleDetail(context: Context, topicId: String) {
        val params = hashMapOf(
            "topic_id" to topicId, "language_id" to SharePrefStudy.getSharedPreferenceIntValue(
                StudyCourseActivity.LANGUAGE_ID
            ).toString()
        )

        viewModelScope.launch (Dispatchers.IO){
            apiGetExampleDetail(params, context)
        }
    }

    fun apiGetIfUserPremium(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing client ends the request silently, and a null awaited body also posts
                // nothing.
                val api = Retrofit.networkingGson?.apiGetIfUserPremium() ?: return@launch


                val responseBody = api.await()
                if (responseBody == null) return@launch
                else {
                    // Unlike apiCallConfig, no expiry or status check is made here; whatever body
                    // arrives is posted as is.
                    isPremiumResponse.postValue(responseBody)
                }
            } catch (e: Exception) {
                _errorMessage.postValue(context.getString(R.string.went_wrong))
            }
        }
    }

    fun apiGetSubscriptionPlans(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val api = Retrofit.networkingGson?.apiGetSubscriptionPlans() ?: return@launch


                val responseBody = api.await()
                if (responseBody == null) return@launch
                else {
                    isSubscriptionPlans.postValue(responseBody)
                }
            } catch (e: Exception) {
                _errorMessage.postValue(context.getString(R.string.went_wrong))
            }
        }
    }

    fun apiPurchasePlan(context: Context, params: HashMap<String, String>) {

        viewModelScope.launch(Dispatchers.IO) {
            // The purchase work is done by ApiPurchasePlan, which receives this view model
            // instance along with the parameters and context.
            ApiPurchasePlan(params, this@StudyCourseViewModel, context).run()
        }
    }

    fun apiCheckTransaction(context: Context, params: HashMap<String, String>) {

        viewModelScope.launch(Dispatchers.IO) {
            apiCheckTransaction(params, context)
        }
    }

    fun apiGetTransactionHistory(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The safe calls leave responseBody null when the client is missing, which leads
                // to the early return below with nothing posted.
                val api = Retrofit.networkingGson?.apiGetTransactionHistory()
                val responseBody: TransactionsModel? = api?.await()

                // Logs the whole response at error level on every call, not only on failure.
                Log.e(TAG, "apiGetTransactionHistory: ${responseBody}")

                if (responseBody == null) return@launch
                else if (responseBody.is_expiry) {
                    // Checks the is_expiry field of TransactionsModel, which is spelled
                    // differently from ConfigModel's isExpiry.
                    showAuthExpiryDialog(context as Activity)
                } else {
                    _transactionHistory.postValue(responseBody)
                }
            } catch (e: Exception) {
                Log.e(TAG, "apiGetTransactionHistory exception: " + e.localizedMessage)

                _errorMessage.postValue(context.getString(R.string.went_wrong))
            }
        }
    }

    /**
     * Wraps DialogInfo.showTokenExpiryDialog, so each expiry path goes through a single call
     * taking an Activity.
     */
    internal fun showAuthExpiryDialog(act: Activity) {
        DialogInfo.showTokenExpiryDialog(act)
    }
}
