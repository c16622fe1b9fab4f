/*
 * Requests the due topics and posts the whole reply to _dueTopics, with no status or expiry check;
 * a thrown error is logged and replaced by a generic message on _errorMessage.
 */
package com.practice.studymaterial.viewmodel

import android.content.Context
import android.util.Log

import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

suspend fun StudyCourseViewModel.apiCallGetDueTopics(params: HashMap<String, String>, context: Context) {
    try {
        val response = Retrofit.networkingGson?.getDueTopics(params = params)?.await()
        response?.let {
            _dueTopics.postValue(it)
        }
    } catch (e: Exception) {
        Log.e(TAG, "apiCallGetDueTopics: exception=> ${e.localizedMessage}")
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
