/*
 * Fetches privacy-policy or terms content over the network on the IO dispatcher, then publishes
 * either the raw response body or the exception message through LiveData. Both fetches post to the
 * same success LiveData, so an observer sees whichever finished last and cannot tell which request
 * produced it.
 */
package com.practice.studymaterial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.practice.studymaterial.api.Retrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class AboutAppVM : ViewModel() {
    val _errorMessage = MutableLiveData<String>()
    val _successResponse = MutableLiveData<ResponseBody>()

    val getErrorMessage: LiveData<String>
        get() = _errorMessage
    val getSuccessResponse: LiveData<ResponseBody>
        get() = _successResponse

    fun getPrivacyPolicy() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If networkingGsonDt is null, the safe calls yield null, and that null is posted
                // as a success value rather than an error.
                val privacyResponse =
                    Retrofit.networkingGsonDt?.getPrivacyPolicyContent()?.await()
                // postValue is needed because this runs on an IO thread, where setValue is not
                // allowed.
                _successResponse.postValue(privacyResponse)
            } catch (e: Exception) {
                _errorMessage.postValue(e.localizedMessage)
            }
        }
    }

    fun getTermsConditions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val termsResponse =
                    Retrofit.networkingGsonDt?.getTermsConditions()?.await()
                _successResponse.postValue(termsResponse)
            } catch (e: Exception) {
                _errorMessage.postValue(e.localizedMessage)
            }
        }
    }
}
