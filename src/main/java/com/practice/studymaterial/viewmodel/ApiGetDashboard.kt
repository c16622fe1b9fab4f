/*
 * Loads the dashboard and posts the raw response body to _dashboardData. A thrown exception is
 * logged and turned into the generic empty-details message.
 */
package com.practice.studymaterial.viewmodel

import android.content.Context
import android.util.Log
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit
import okhttp3.ResponseBody

internal suspend fun StudyCourseViewModel.apiGetDashboard(
    params: HashMap<String, String>,
    context: Context
) {
    try {
        // Returns without posting anything when no Gson client is available.
        val call = Retrofit.networkingGson?.getDashboard(params = params) ?: return
        val response: ResponseBody = call.await() ?: return
        _dashboardData.postValue(response)
    } catch (e: Exception) {
        Log.e(TAG, "apiCallGetDueTopics: exception=> ${e.localizedMessage}")
        _errorMessage.postValue(context.getString(R.string.courses_details_empty))
    }
}
