/*
 * Loads course details and routes the reply: expiry shows the auth dialog, success posts the data
 * to _courseDetails, and failures or exceptions post to _errorMessage.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context

import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

suspend fun StudyCourseViewModel.apiCallCourseDetails(params: HashMap<String, String>, context: Context) {
    try {
        // If networkingGson is null, the safe calls give a null response and nothing is posted.
        val response = Retrofit.networkingGson?.getCourseListingAsync(params = params)?.await()
        response?.let {
            if (it.isExpiry) {
                showAuthExpiryDialog(context as Activity)
                return@let
            }
            if (it.status) {
                _courseDetails.postValue(it.data)
            } else {
                _errorMessage.postValue(it.message)
            }
        }
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.went_wrong))
    }
}
