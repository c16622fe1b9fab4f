/*
 * Fetches a single example's detail with the same three-way routing as apiGetExample. Expiry opens
 * the auth dialog, success posts the whole response to _exampleDetailData, and failure posts an
 * error.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

internal suspend fun StudyCourseViewModel.apiGetExampleDetail(
    params: HashMap<String, String>,
    context: Context
) {
    try {
        val call = Retrofit.networkingGson?.getExampleDetail(params = params) ?: return
        // A missing client or a null response returns quietly, so observers get no update at all.
        val response = call.await() ?: return
        if (response.isExpiry) showAuthExpiryDialog(context as Activity)
        else if (response.status) _exampleDetailData.postValue(response)
        else {
            _errorMessage.postValue(response.message ?: context.getString(R.string.courses_details_empty))
        }
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
