/*
 * Asks the server for a transaction's status and posts the raw, unparsed response body to
 * _onPlanPurchaseStatus for observers to interpret.
 */
package com.practice.studymaterial.viewmodel

import android.content.Context
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit
import okhttp3.ResponseBody

internal suspend fun StudyCourseViewModel.apiCheckTransaction(
    params: HashMap<String, String>,
    context: Context
) {
    try {
        val call = Retrofit.networkingGson?.apiCheckTransactionStatus(
            params = params
        ) ?: return
        // A missing client or a null body ends the call silently, with no error posted.
        val response: ResponseBody = call.await() ?: return
        _onPlanPurchaseStatus.postValue(response)
    } catch (e: Exception) {
        _errorMessage.postValue(context.getString(R.string.went_wrong))
    }
}
