/*
 * Holds profile state. getUserProfile fetches profile data and updateProfile sends edited fields
 * as a multipart upload, each on the IO dispatcher inside viewModelScope. Results and errors go to
 * the underscored MutableLiveData through postValue, which works off the main thread, and are read
 * through the matching LiveData getters. getErrorMsg is a separate helper that pulls a message out
 * of a JSON error body.
 */
package com.practice.studymaterial.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class UserDetailsVM : ViewModel() {

    val TAG = "UserDetailsVM"
    /**
     * Stores the raw, unparsed response body, so any parsing is left to whoever observes it.
     */
    val _userDetails = MutableLiveData<ResponseBody>()
    val _errorMessage = MutableLiveData<String>()
    val _updateProfileMessage = MutableLiveData<ResponseBody>()



    /**
     * These read-only getters expose the same objects as the backing fields, so observers see
     * every value posted to them.
     */
    val updateProfileResponse: LiveData<ResponseBody> get() = _updateProfileMessage
    val userDetails: LiveData<ResponseBody> get() = _userDetails
    val errorMessage: LiveData<String> get() = _errorMessage




    fun getUserProfile(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // a missing client or call still posts a null result
                val instance = Retrofit.networkingGsonNode
                val call = instance?.apiUserProfileData()
                val data = call?.await()
                _userDetails.postValue(data)
            } catch (exception: Exception) {
                // Here a fixed localized message is posted rather than the exception's own text.
                _errorMessage.postValue(context.getString(R.string.went_wrong))
            }
        }
    }


    fun updateProfile(context: Context, name: String, mobileNumber: String, email: String,image: File? = null){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var requestImage: RequestBody? = null
                var profileImage: MultipartBody.Part? = null
                // With no image, profileImage stays null and is passed as null to the request.
                if(image!=null){
                    requestImage = image.asRequestBody("image/*".toMediaTypeOrNull())
                    // The part is sent under the form field "file" and keeps the file's own name,
                    // for example photo.jpg.
                    profileImage = MultipartBody.Part.createFormData("file", image.name, requestImage)
                }
                // Each text field becomes its own text/plain body so it can be sent as a multipart
                // part beside the file.
                val requestName: RequestBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
                val requestContact: RequestBody = mobileNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val requestEmail: RequestBody = email.toRequestBody("text/plain".toMediaTypeOrNull())

                // a missing client or call still posts a null result
                val instance = Retrofit.networkingGsonDt
                val call: Deferred<ResponseBody?>? = instance?.apiUpdateUserDetails(
                    image = profileImage,
                    name = requestName,
                    mobile_number = requestContact,
                    email = requestEmail,
                )
                val data = call?.await()
                _updateProfileMessage.postValue(data)
            } catch (exception: Exception) {
                // Unlike getUserProfile, this posts the exception's own message, which can be
                // null.
                _errorMessage.postValue(exception.localizedMessage)
            }
        }
    }


    fun getErrorMsg(context: Context, jsonObject: JSONObject): String {
        var message = context.getString(R.string.error_default)
        try {
            // optString falls back to the default when "_message" is missing, so
            // {"_message":"Invalid email"} gives "Invalid email" and {} gives the error_default
            // text.
            message = jsonObject.optString("_message", context.getString(R.string.error_default))
        } catch (e: Exception) {
        }
        return message
    }

}
