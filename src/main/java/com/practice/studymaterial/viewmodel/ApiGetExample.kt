/*
 * Fetches the example list and routes the parsed response to one of three outcomes: the
 * auth-expiry dialog, _exampleData when status is true, or _errorMessage otherwise.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit

internal suspend fun StudyCourseViewModel.apiGetExample(
    params: HashMap<String, String>, context: Context
) {
    try {
        val call = Retrofit.networkingGson?.getExamples(params = params) ?: return
        val response = call.await() ?: return
        // Expiry takes priority over status. A failed response posts the server message, or the
        // localized empty-details string when that message is null.
        if (response.isExpiry) showAuthExpiryDialog(context as Activity)
        else if (response.status) _exampleData.postValue(response)
        else _errorMessage.postValue(response.message ?: context.getString(R.string.courses_details_empty))
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
