/*
 * Fetches one chapter topic's detail and hands the outcome to the view model's observers. A
 * successful response posts only its nested topic to topicModel, while failures and exceptions
 * post to _errorMessage.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

internal suspend fun StudyCourseViewModel.apiCallTopicContent(
    params: HashMap<String, String>, context: Context
) {
    try {
        val call = Retrofit.networkingGson?.getChapterTopicDetail(
            params = params
        ) ?: return
        val response = call.await() ?: return
        // Expiry is checked before status, so an expired session only opens the dialog and posts
        // no data or error.
        if (response.isExpiry) showAuthExpiryDialog(context as Activity)
        else if (response.status) {
            val responseBody = response.data.topic
            topicModel.postValue(responseBody)
        } else {
            _errorMessage.postValue(response.message ?: context.getString(R.string.courses_details_empty))
        }
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
