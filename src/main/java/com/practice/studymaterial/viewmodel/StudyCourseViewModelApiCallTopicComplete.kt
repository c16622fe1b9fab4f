/*
 * Marks a topic complete on the server. The view model is touched only when the reply reports
 * expiry or failure, or when the request throws.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context

import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

suspend fun StudyCourseViewModel.apiCallTopicComplete(params: HashMap<String, String>, context: Context) {
    try {
        val response = Retrofit.networkingGson?.topicCompleteMark(params = params)?.await()
        response?.let {
            if (it.isExpiry) {
                // The cast throws when context is not an Activity, and that exception is caught
                // below, which posts the generic error message.
                showAuthExpiryDialog(context as Activity)
                return@let
            }
            if (it.status) {
                // Success
            } else {
                _errorMessage.postValue(it.message ?: context.getString(R.string.courses_details_empty))
            }
        }
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
