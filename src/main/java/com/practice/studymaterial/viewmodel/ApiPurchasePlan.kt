/*
 * Sends one purchase transaction request and routes the result into StudyCourseViewModel. An
 * expired-session model opens the auth expiry dialog, any other model is posted to the purchase
 * response LiveData, and any exception posts a generic error string.
 */
package com.practice.studymaterial.viewmodel

import android.app.Activity
import android.content.Context
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit
import com.practice.studymaterial.model.TransactionModel

class ApiPurchasePlan (private val params: HashMap<String, String>, private val viewModel: StudyCourseViewModel, private val context: Context){

    suspend fun run(){
        try {
            // If the client, call or body is null, run returns without posting anything, so
            // observers get no update.
            val instance = Retrofit.networkingGson ?: return
            val call = instance.apiTransaction(params = params) ?: return
            val model: TransactionModel = call.await() ?: return
            if(model.is_expiry()){
                viewModel.showAuthExpiryDialog(context as Activity)
            }else{
                viewModel._planPurchaseResponse.postValue(model)
            }
        } catch (exception: Exception) {
            viewModel._errorMessage.postValue(context.getString(R.string.went_wrong))
        }
    }
}
