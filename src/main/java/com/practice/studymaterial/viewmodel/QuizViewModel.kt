/*
 * Runs quiz network requests inside viewModelScope on the IO dispatcher and hands the results to
 * observers through LiveData. Each request method receives or builds its parameters, awaits a
 * Retrofit call, then routes the response. An expired session opens the token-expiry dialog.
 * Otherwise the body goes to that request's own LiveData, while a failed status or a thrown
 * exception posts a message to errorMessage. postValue is used because the work runs off the main
 * thread. All requests share errorMessage, so a later failure replaces an earlier message.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit
import com.practice.studymaterial.model.BaseResponse
import com.practice.studymaterial.model.InterviewQuiz
import com.practice.studymaterial.model.SaveQuiz
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.quiz.QuizAnalysisStudyModel
import com.practice.studymaterial.ui.quiz.SolutionStudyModel
import com.practice.studymaterial.utils.DialogInfo
import com.practice.studymaterial.utils.SharePrefStudy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizViewModel : ViewModel() {

    /**
     * Holds the raw status flag from the pause response, so observers receive both true and false
     * here.
     */
    private val _quizPause = MutableLiveData<Boolean>()
    val quizPause: LiveData<Boolean> get() = _quizPause

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _quizAnalysisData = MutableLiveData<QuizAnalysisStudyModel?>()
    val quizAnalysisData: LiveData<QuizAnalysisStudyModel?> get() = _quizAnalysisData

    private val _quizSolutionData = MutableLiveData<SolutionStudyModel?>()
    val quizSolutionData: LiveData<SolutionStudyModel?> get() = _quizSolutionData

    private val _interViewQuizData = MutableLiveData<InterviewQuiz>()
    val interViewQuizData: LiveData<InterviewQuiz> get() = _interViewQuizData

    /**
     * Public and mutable, so callers can also write to it. In this class only apiCallQuizReport
     * posts to it, and only when the status is true.
     */
    val baseModel = MutableLiveData<BaseResponse>()

    fun apiCallQuizPause(context: Context, params: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the client is null or await gives null, the coroutine ends with nothing
                // posted, so observers see neither data nor an error.
                val responseModel = Retrofit.networkingGson?.pauseQuiz(params = params)?.await() ?: return@launch
                if (responseModel.isExpiry) {
                    // If the context is not an Activity, the cast throws ClassCastException. The
                    // catch below handles it, so the generic message is posted instead of the
                    // dialog.
                    showAuthExpiryDialog(context as Activity)
                } else {
                    // Unlike the other requests, this posts the status flag itself and ignores any
                    // server message on failure.
                    _quizPause.postValue(responseModel.status)
                }
            } catch (exception: Exception) {
                // Any network, parsing or cast failure collapses to one fixed string resource, and
                // the exception itself is discarded.
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    fun apiCallQuizSave(context: Context, params: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseModel = Retrofit.networkingGson?.saveQuiz(params = params)?.await() ?: return@launch
                if (responseModel.isExpiry) {
                    showAuthExpiryDialog(context as Activity)
                } else {
                    if (responseModel.status) {
                        // saveModel is declared further down, but its initializer runs during
                        // construction, so it already exists before any call can reach here.
                        saveModel.postValue(responseModel)
                    } else {
                        _errorMessage.postValue(responseModel.message ?: context.getString(R.string.courses_details_empty))
                    }
                }
            } catch (exception: Exception) {
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    /**
     * Receives the save response only when its status is true. Failed saves go to errorMessage
     * instead.
     */
    val saveModel = MutableLiveData<SaveQuiz>()

    fun apiCallQuizReport(context: Context, params: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The caller's map is sent unchanged, so the caller must supply every key this
                // endpoint needs.
                val responseGson = Retrofit.networkingGson?.quizReport(params = params)?.await() ?: return@launch
                if (responseGson.isExpiry) {
                    showAuthExpiryDialog(context as Activity)
                    // Returning here skips the status check, so an expired session posts neither
                    // data nor an error message.
                    return@launch
                }
                if (responseGson.status) {
                    baseModel.postValue(responseGson)
                } else {
                    _errorMessage.postValue(responseGson.message ?: context.getString(R.string.courses_details_empty))
                }
            } catch (exception: Exception) {
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    fun apiCallViewSolution(context: Context, ltopicID: String) {
        val params = HashMap<String, String>().apply {
            // The language id is read from shared preferences when the method is called, on the
            // caller's thread, before the coroutine starts. Whatever int is stored there is sent
            // as text.
            put("language_id", SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID).toString())
            put("lsubtopic_test_id", ltopicID.toString())
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseModel = Retrofit.networkingGson?.quizSolution(params = params)?.await() ?: return@launch
                if (responseModel.isExpiry) {
                    showAuthExpiryDialog(context as Activity)
                    return@launch
                }
                if (responseModel.status) {
                    _quizSolutionData.postValue(responseModel)
                } else {
                    _errorMessage.postValue(responseModel.message ?: context.getString(R.string.courses_details_empty))
                }
            } catch (exception: Exception) {
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    /**
     * Builds the same two parameters as apiCallViewSolution but calls the analysis endpoint and
     * fills quizAnalysisData.
     */
    fun apiCallAnalysis(context: Context, ltopicID: String) {
        val params = HashMap<String, String>().apply {
            put("language_id", SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID).toString())
            put("lsubtopic_test_id", ltopicID.toString())
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseModel = Retrofit.networkingGson?.quizAnalysis(params = params)?.await() ?: return@launch
                if (responseModel.isExpiry) {
                    showAuthExpiryDialog(context as Activity)
                    return@launch
                }
                if (responseModel.status) {
                    _quizAnalysisData.postValue(responseModel)
                } else {
                    _errorMessage.postValue(responseModel.message ?: context.getString(R.string.courses_details_empty))
                }
            } catch (exception: Exception) {
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    fun apiGetInterviewQuiz(context: Context, courseId: String) {
        val params = HashMap<String, String>().apply {
            put("course_id", courseId)
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the separate networkingGsonNode client. If that client is null, the request
                // ends silently, just as with the other client.
                val responseModel = Retrofit.networkingGsonNode?.getInterviewQuiz(params)?.await() ?: return@launch
                if (responseModel.isExpiry) {
                    showAuthExpiryDialog(context as Activity)
                    return@launch
                }
                if (responseModel.status) {
                    _interViewQuizData.postValue(responseModel)
                } else {
                    _errorMessage.postValue(responseModel.message ?: context.getString(R.string.courses_details_empty))
                }
            } catch (exception: Exception) {
                _errorMessage.postValue(context.getString(R.string.courses_details_empty))
            }
        }
    }

    /**
     * Every request passes its expiry case through here, so changing how expiry is handled only
     * needs this one place.
     */
    private fun showAuthExpiryDialog(act: Activity) {
        DialogInfo.showTokenExpiryDialog(act)
    }
}
