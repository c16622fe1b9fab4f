/*
 * Fetches the chapter list for the given parameters and publishes the result through LiveData.
 * Chapter data goes to chapterModel on success, and a message goes to _errorMessage on failure or
 * on a thrown error. A reply flagged as a trial shows the auth expiry dialog instead.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context
import android.util.Log

import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

suspend fun StudyCourseViewModel.apiCallChapters(params: HashMap<String, String>, context: Context) {
    try {
        val response = Retrofit.networkingGson?.getChapterListing(params = params)?.await()
        Log.e(TAG, "apiCallChapters: response=> $response")
        response?.let {
            // The trial flag is checked before status, so a flagged reply posts neither data nor
            // an error.
            if (it.isTrial) {
                showAuthExpiryDialog(context as Activity)
                return@let
            }
            if (it.status) {
                // postValue lets this suspend function publish from a background thread.
                chapterModel.postValue(it.data)
            } else {
                _errorMessage.postValue(it.message ?: context.getString(R.string.courses_details_empty))
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "apiCallChapters: exception=> ${e.localizedMessage}")
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
