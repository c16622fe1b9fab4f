/*
 * Builds Rx2AndroidNetworking requests (a GET with query parameters, a form POST, a JSON POST and
 * a multipart upload) and returns each one as an Observable<JSONObject> subscribed on the io
 * scheduler. The GET and the two POST builders each attach a new OkHttpClient with 120-second
 * timeouts and an Accept: application/json header. When includeAccessToken is true, they also add
 * a Bearer header read from SharePref under "access_token". The remaining helpers work on a result
 * after the call: isSuccess reads the "_status" flag, getErrorMsg reads "_message" with
 * R.string.error_default as fallback, and logError prints ANError details.
 */
package com.nortalor.apiManager

import android.content.Context
import android.util.Log
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.nortalor.R
import com.practice.studymaterial.utils.SharePrefStudy as SharePref
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Api Requests Manager For This App
 */
object FastNetworking {

    /**
     * Header name used both to add the Bearer token and to remove it from the header map before
     * that map is logged.
     */
    val AUTHORIZATION = "Authorization"

    fun makeCallGet(url: String, tag: String, hashParams: HashMap<String, String>
                    = HashMap(), includeAccessToken: Boolean = false, context: Context): Observable<JSONObject> {

        val getBuilder = Rx2AndroidNetworking.get(url)

        // Each call builds its own client, so the 120-second connect, read and write timeouts
        // apply only to this request.
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        getBuilder.setOkHttpClient(okHttpClient)

        // Every map entry becomes a URL query parameter; the default empty map adds none.
        getBuilder.addQueryParameter(hashParams)
        // The try only guards the debug logging, so an exception while turning the parameters into
        // JSON does not stop the request from being built.
        try {
            Log.d("Rx_Method", "-------GET-------")
            Log.d("Rx_Tag", url)
            Log.d("Rx_Params", "" + JSONObject(hashParams))
        } catch (e: Exception) {
        }

        val hashHeaders = HashMap<String, String>()
        hashHeaders.put("Accept", "application/json")
        if (includeAccessToken) {
            // The token is read from preferences on every call, so a token saved since the
            // previous request is used.
            hashHeaders.put(AUTHORIZATION, "Bearer " + SharePref.getSharePreferenceStringValue("access_token"))
        }
        // The access token is kept out of the log
        Log.d("Rx_HashHeaders", "" + JSONObject(hashHeaders - AUTHORIZATION))
        getBuilder.addHeaders(hashHeaders)

        // subscribeOn puts the network work on the io scheduler; which thread observes the result
        // is left to the caller.
        return getBuilder.build().jsonObjectObservable.subscribeOn(Schedulers.io())
    }


    /**
     * Unlike the GET method, hashParams has no default here and is sent as form body fields.
     */
    fun makeCallPost(url: String, tag: String, hashParams: HashMap<String, String>
                     , includeAccessToken: Boolean = false, context: Context): Observable<JSONObject> {
        try {
            Log.d("Rx_Method_$tag", "-------POST-------")
            Log.d("Rx_Tag_$tag", url)
            Log.d("Rx_Params_$tag", "" + JSONObject(hashParams))
        } catch (e: Exception) {
        }
        val getBuilder = Rx2AndroidNetworking.post(url)

        getBuilder.addBodyParameter(hashParams)

        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        getBuilder.setOkHttpClient(okHttpClient)


        val hashHeaders = HashMap<String, String>()
        hashHeaders.put("Accept", "application/json")
        if (includeAccessToken) {
            hashHeaders.put(AUTHORIZATION, "Bearer " + SharePref.getSharePreferenceStringValue("access_token"))
        }
        // The access token is kept out of the log
        Log.d("Rx_HashHeaders", "" + JSONObject(hashHeaders - AUTHORIZATION))
        getBuilder.addHeaders(hashHeaders)

        return getBuilder.build().jsonObjectObservable.subscribeOn(Schedulers.io())
    }

    fun makeCallPostWithJson(url: String, tag: String, jsonObject: JSONObject
                             , includeAccessToken: Boolean = false, context: Context): Observable<JSONObject> {
        try {
            Log.d("Rx_Method_$tag", "-------POST-------")
            Log.d("Rx_Tag_$tag", url)
            Log.d("Rx_Params_$tag", "" + jsonObject)
        } catch (e: Exception) {
        }
        val getBuilder = Rx2AndroidNetworking.post(url)

        // The JSON object itself becomes the request body, where makeCallPost sends form fields
        // instead.
        getBuilder.addJSONObjectBody(jsonObject)

        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        getBuilder.setOkHttpClient(okHttpClient)


        val hashHeaders = HashMap<String, String>()
        hashHeaders.put("Accept", "application/json")
        if (includeAccessToken) {
            hashHeaders.put(AUTHORIZATION, "Bearer " + SharePref.getSharePreferenceStringValue("access_token"))
        }
        // The access token is kept out of the log
        Log.d("Rx_HashHeaders", "" + JSONObject(hashHeaders - AUTHORIZATION))
        getBuilder.addHeaders(hashHeaders)

        return getBuilder.build().jsonObjectObservable.subscribeOn(Schedulers.io())
    }


    /**
     * The multipart path runs only when both imageFile and imageKey are non-null. This path sets
     * HIGH priority but uses neither the 120-second client nor the Accept header of the other
     * builders.
     */
    fun makeCallPostImageUploadMultipart(url: String, tag: String, hashParams: HashMap<String, String>
                                         , includeAccessToken: Boolean = false, context: Context, imageFile: File? = null, imageKey: String? = null): Observable<JSONObject> {

        if (imageFile != null && imageKey != null) {
            val token = SharePref.getSharePreferenceStringValue("access_token")

            val anWorkBuilder = Rx2AndroidNetworking.upload(url)

            if (includeAccessToken) {
                anWorkBuilder.addHeaders(AUTHORIZATION, "Bearer $token")
            }
            Log.d("ImageUploaded", "$imageKey: " + imageFile.absolutePath)
            // The file goes under the part named imageKey, and hashParams are added as text parts;
            // for example, imageKey "photo" sends the file as part "photo".
            anWorkBuilder.addMultipartFile(imageKey, imageFile)
            anWorkBuilder.addMultipartParameter(hashParams)
            anWorkBuilder.setPriority(Priority.HIGH)
            try {
                Log.d("Rx_Method_$tag", "-------POST-------")
                Log.d("Rx_Tag_$tag", url)
                if (includeAccessToken) {
                    // Only a masked form of the token is written to the log.
                    Log.d("Rx_Headers_$tag", "$AUTHORIZATION: Bearer ***")
                }
                Log.d("Rx_Params_$tag", "" + JSONObject(hashParams))
            } catch (e: Exception) {
            }
            return anWorkBuilder.build().jsonObjectObservable.subscribeOn(Schedulers.io())
        }
        // Fallback for a missing file or key: for example, a file given with a null imageKey
        // becomes a plain form POST that carries no file.
        return makeCallPost(url, tag, hashParams, includeAccessToken, context)
    }

    /**
     * Always logs the throwable; for an ANError, it also logs the error code and the raw error
     * body.
     */
    fun logError(tag: String, e: Throwable) {
        Log.d("RxError-$tag", "" + e)
        if (e is ANError) {
            Log.d("Rx-Error-$tag", e.errorCode.toString() + "\n" + e.errorBody)
        }
    }

    /**
     * Reads "_message" from an ANError's body parsed as JSON; any other throwable, a body that
     * fails to parse or a missing key yields R.string.error_default.
     */
    fun getErrorMsg(context: Context, e: Throwable): String {
        var message = context.getString(R.string.error_default)
        try {
            if (e is ANError) {
                message = JSONObject(e.errorBody).optString("_message", context.getString(R.string.error_default))
            }
        } catch (e: Exception) {
        }

        return message
    }

    /**
     * Same "_message" lookup, applied to an already parsed response object.
     */
    fun getErrorMsg(context: Context, jsonObject: JSONObject): String {
        var message = context.getString(R.string.error_default)
        try {
            message = jsonObject.optString("_message", context.getString(R.string.error_default))
        } catch (e: Exception) {
        }

        return message
    }

    /**
     * A missing "_status" key gives false; otherwise the result is whatever optBoolean reads from
     * that value.
     */
    fun isSuccess(context: Context, jsonObject: JSONObject): Boolean {
        var success = false
        try {
            success = jsonObject.optBoolean("_status", false)
        } catch (e: Exception) {
        }

        return success
    }

    /**
     * Trims the value; null or any casing of "null" (for example " NULL ") gives "", and anything
     * else comes back trimmed, so " abc " becomes "abc".
     */
    fun giveEmptyIfNull(value: String?): String {
        return if (value?.trim().equals("null", ignoreCase = true)) "" else value?.trim() ?: ""
    }

}
