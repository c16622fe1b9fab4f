/*
 * Runs a course search and hands the reply to searchModel, _errorMessage or the auth expiry
 * dialog, checking expiry before status.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context

import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

suspend fun StudyCourseViewModel.apiCallSearchCourse(params: HashMap<String, String>, context: Context) {
    try {
        val response = Retrofit.networkingGson?.searchCourseAPI(params = params)?.await()
        response?.let {
            if (it.isExpiry) {
                showAuthExpiryDialog(context as Activity)
                return@let
            }
            if (it.status) {
                searchModel.postValue(it.data)
            } else {
                // A missing server message falls back to the same string resource used when the
                // request throws.
                _errorMessage.postValue(it.message ?: context.getString(R.string.courses_details_empty))
            }
        }
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
