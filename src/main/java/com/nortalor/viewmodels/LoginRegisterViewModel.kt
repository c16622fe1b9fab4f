/*
 * Runs the login and registration calls and reports their results to the UI through LiveData. Each
 * request method launches a coroutine on the IO dispatcher, builds a form-parameter map, posts it
 * with FastNetworking, and does all of its handling inside the Rx map step. Successful logins
 * store the session in shared preferences before signalling success. Failures post text to
 * message, except for the guest flow, which reports false. The caller's CompositeDisposable
 * collects each subscription, so the caller decides when to cancel requests.
 */
package com.nortalor.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nortalor.MyMainApplication
import com.nortalor.apiManager.FastNetworking
import com.practice.studymaterial.api.serverUrl
import com.practice.studymaterial.utils.SharePrefStudy as SharePref

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class LoginRegisterViewModel : ViewModel() {

    /**
     * Serves as both the request tag passed to makeCallPost and the log tag in the onError
     * handlers.
     */
    val tag = "REGISTERLOGIN"

    /**
     * Holds error text for every flow except the guest flow. Only sendOtpApi and
     * registerUsingMobile clear it first, so a socialLogin observer can still see an older error.
     */
    private val _responseMessage = MutableLiveData<String>()

    private val _sendOtpSuccess = MutableLiveData<Boolean>()

    private val _successMessage = MutableLiveData<String>()

    /**
     * Set only by registerUsingMobile; socialLogin reports on its own LiveData.
     */
    private val _successLiveData = MutableLiveData<Boolean>()

    /**
     * Carries true or false, so the guest flow reports failures here and never through message.
     */
    private val _guestUserResponse = MutableLiveData<Boolean>()

    private val _socialLoginLiveData = MutableLiveData<Boolean>()


    /**
     * Send OTP to user
     */
     fun sendOtpApi(compositeDisposable: CompositeDisposable, mobileNumber: String, context: Context) {

        // All LiveData writes in this class use postValue because they run off the main thread,
        // where setValue would throw.
        viewModelScope.launch(Dispatchers.IO) {
            _responseMessage.postValue("")  // clear previous messages

            val params = HashMap<String, String>().apply {
                put("mobile_number", mobileNumber)
            }

            val url = serverUrl("https://api.course-site.example/api/version-2/send-otp")

            // The empty onNext means the map step holds all the logic. It returns the JSON
            // unchanged only so the stream keeps its type.
            FastNetworking.makeCallPost(url, tag, params, false, context)
                .map {
                    Log.e("LoginRegisterVM", "sendOtpApi: jsonObject=> $it")
                    // A non-success response posts only an error and never touches the OTP flag,
                    // so a later success is the only way that flag becomes true.
                    if (FastNetworking.isSuccess(context, it)) {
                        _sendOtpSuccess.postValue(true)
                    } else {
                        _responseMessage.postValue(FastNetworking.getErrorMsg(context, it))
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        // Adding the disposable here lets the caller cancel the request by
                        // clearing its composite.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {}

                    // This receives both network failures and any exception thrown inside map.
                    override fun onError(e: Throwable) {
                        Log.e(tag, "send otp onError: ${e.localizedMessage}")
                        FastNetworking.logError(tag, e)
                        _responseMessage.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {}
                })

        }
    }

    val sendOtpResponse: LiveData<Boolean>
        get() = _sendOtpSuccess

    val successMessage: LiveData<String>
        get() = _successMessage

    val message: LiveData<String>
        get() = _responseMessage

    /**
     * Register User using mobile number
     */
     fun registerUsingMobile(
        compositeDisposable: CompositeDisposable,
        mobileNumber: String,
        context: Context,
        otp: String
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            _responseMessage.postValue("") // clear previous messages

            val params = HashMap<String, String>().apply {
                put("platform", "ANDROID")
                put("one_time_password", otp)
                put("mobile_number", mobileNumber)
                put("uuid_token", MyMainApplication.getDeviceId(context))
            }
            // Logs every parameter except the one-time password.
            Log.e("LoginRegisterVM", "mobile register: ${params.filterKeys { it != "one_time_password" }}")

            val url = serverUrl("https://api.course-site.example/api/version-2/mobile-number-register")

            FastNetworking.makeCallPost(url, tag, params, false, context)
                .map {
                    Log.e("LoginRegisterVM", "registerUsingMobile: _message=> ${it.optString("_message")}")
                    if (FastNetworking.isSuccess(context, it)) {
                        // If _data, user or id is missing, getJSONObject or getInt throws a
                        // JSONException. Rx turns that into onError, so message gets an error and
                        // success is never posted.
                        val userId: Int = it.getJSONObject("_data")
                            .getJSONObject("user")
                            .getInt("id")
                        // The session is stored before success is posted, so an observer that
                        // reacts by reading preferences finds the new values.
                        saveTokenAndUserId(it.getJSONObject("_data"), userId)

                        _successLiveData.postValue(true)

                    } else {
                        _responseMessage.postValue(FastNetworking.getErrorMsg(context, it))
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _responseMessage.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {}
                })
        }
    }


    /**
     * social media
     */
     fun socialLogin(
        compositeDisposable: CompositeDisposable,
        id: String,
        email: String, name: String, image: String, context: Context,
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            val params = HashMap<String, String>().apply {
                put("id", id)
                put("name", name)
                put("email", email)
                put("service", "google")
                put("platform", "ANDROID")
                put("avatar", image)
                // The social flow sends the mobile number key with a blank value.
                put("mobile_number", "")
                put("uuid_token", MyMainApplication.getDeviceId(context))
            }

            // The debug log always prints the fixed word "Yes"; the error log below prints the
            // full parameter map.
            Log.d("LoginFlow_SocialLogin", "Yes")
            Log.e("LoginRegisterVM", "social login: $params")

            val url = serverUrl("https://api.course-site.example/api/social-login")

            FastNetworking.makeCallPost(url, tag, params, false, context)
                .map {
                    Log.e("LoginRegisterVM", "socialLogin: _message=> ${it.optString("_message")}")
                    Log.d("Rx_RESPONSE", it.optString("_message"))
                    if (FastNetworking.isSuccess(context, it)) {
                        // This follows the same path as registerUsingMobile: a missing
                        // _data.user.id ends in onError instead of success.
                        val userId: Int = it.getJSONObject("_data")
                            .getJSONObject("user")
                            .getInt("id")
                        saveTokenAndUserId(it.getJSONObject("_data"), userId)

                        _socialLoginLiveData.postValue(true)

                    } else {
                        _responseMessage.postValue(FastNetworking.getErrorMsg(context, it))
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    // As in the mobile flows, a social login failure is reported as a message.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // A non-success response from the server is reported through message in
                        // map, and a thrown error lands here.
                        _responseMessage.postValue(FastNetworking.getErrorMsg(context, e))
                    }


                    override fun onComplete() {}
                })
        }
    }

    /**
     * Social login's own result, apart from successResponse, so one login opens the next screen
     * once.
     */
    val socialLoginResponse: LiveData<Boolean>
        get() = _socialLoginLiveData


    val successResponse: LiveData<Boolean>
        get() = _successLiveData


    /**
     * Guest user api
     */
    val guestUserResponse: LiveData<Boolean>
        get() = _guestUserResponse

     /**
      * Unlike the other flows, the device token comes from the caller instead of
      * MyMainApplication.getDeviceId.
      */
     fun getGuestUser(
        compositeDisposable: CompositeDisposable,
        context: Context,
        uuid_token: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String>().apply {
                put("uuid_token", uuid_token)
                put("platform", "ANDROID")
            }
            Log.d("DEVICE_ID", uuid_token)
            Log.e("LoginRegisterVM", "getGuestUser: $params")

            val url = serverUrl("https://api.course-site.example/api/guest-login")
            FastNetworking.makeCallPost(url, tag, params, false, context)
                .map {
                    Log.e("LoginRegisterVM", "getGuestUser: _message=> ${it.optString("_message")}")
                    if (FastNetworking.isSuccess(context, it)) {
                        // A missing _data or access_token throws here, and onError then posts
                        // false.
                        val accessToken: String = it.getJSONObject("_data")
                            .getString("access_token")
                        // This writes the same access_token key that saveTokenAndUserId uses, so a
                        // guest login replaces a stored user token. The user id and profile keys
                        // are left untouched.
                        SharePref.saveSharedPreferenceStringValue("access_token", accessToken)
                        Log.d(
                            "ACCESS_TOKEN_RES",
                            "access token saved"
                        )

                        _guestUserResponse.postValue(true)
                    } else {
                        // The server's error text is dropped in this flow; observers get only
                        // false.
                        _guestUserResponse.postValue(false)
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // Thrown errors and non-success responses both end as false, so observers
                        // cannot tell them apart.
                        _guestUserResponse.postValue(false)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * The jsonObject argument is the _data object, which must contain user. The userId is passed
     * in separately, although callers read it from that same object.
     */
    internal fun saveTokenAndUserId(jsonObject: JSONObject, userId: Int) {
        // optString falls back to an empty token instead of throwing, unlike the user fields
        // below.
        val token = jsonObject.optString("access_token", "")

        // Each getString throws a JSONException if its key is missing. Keys written before that
        // point stay stored, and the calling map routes the exception to onError.
        SharePref.saveSharedPreferenceStringValue("transaction_type", jsonObject.getJSONObject("user").getString("transaction_type"))
        SharePref.saveSharedPreferenceStringValue("access_token", token)
        SharePref.saveSharedPreferenceStringValue("user_id", userId.toString())
        SharePref.saveSharedPreferenceStringValue("user_name", jsonObject.getJSONObject("user").getString("name"))
        SharePref.saveSharedPreferenceStringValue("user_email", jsonObject.getJSONObject("user").getString("email"))
        SharePref.saveSharedPreferenceStringValue("user_mobile", jsonObject.getJSONObject("user").getString("mobile_number"))
    }
}
