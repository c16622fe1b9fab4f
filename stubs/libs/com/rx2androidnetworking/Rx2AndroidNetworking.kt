// Stand-in for Fast Android Networking's RxJava2 API (com.amitshekhar.android:rx2-android-networking),
// which the registry does not serve: the request builders this app calls, sent with OkHttp.
package com.rx2androidnetworking

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import io.reactivex.Observable
import java.io.File
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object Rx2AndroidNetworking {
    fun get(url: String) = RequestBuilder(url, "GET")
    fun post(url: String) = RequestBuilder(url, "POST")
    fun upload(url: String) = RequestBuilder(url, "UPLOAD")

    class RequestBuilder(private val url: String, private val method: String) {
        private var client: OkHttpClient? = null
        private val query = LinkedHashMap<String, String>()
        private val form = LinkedHashMap<String, String>()
        private val headers = LinkedHashMap<String, String>()
        private val files = LinkedHashMap<String, File>()
        private var json: JSONObject? = null

        fun setOkHttpClient(client: OkHttpClient) = apply { this.client = client }
        fun addQueryParameter(params: Map<String, String>) = apply { query.putAll(params) }
        fun addBodyParameter(params: Map<String, String>) = apply { form.putAll(params) }
        fun addMultipartParameter(params: Map<String, String>) = apply { form.putAll(params) }
        fun addMultipartFile(key: String, file: File) = apply { files[key] = file }
        fun addJSONObjectBody(body: JSONObject) = apply { json = body }
        fun addHeaders(params: Map<String, String>) = apply { headers.putAll(params) }
        fun addHeaders(key: String, value: String) = apply { headers[key] = value }
        // Priority is ignored; the library uses it to order queued requests.
        fun setPriority(priority: Priority) = this
        // Returns the builder itself, where the library returns a separate request object.
        fun build() = this

        val jsonObjectObservable: Observable<JSONObject>
            get() = Observable.fromCallable { execute() }

        private fun body(): RequestBody? = when {
            method == "GET" -> null
            json != null -> json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            method == "UPLOAD" -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                form.forEach { (k, v) -> addFormDataPart(k, v) }
                files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
            }.build()
            else -> FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        }

        private fun execute(): JSONObject {
            val httpUrl = url.toHttpUrl().newBuilder().apply { query.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
            val request = Request.Builder().url(httpUrl).method(if (method == "GET") "GET" else "POST", body())
                .apply { headers.forEach { (k, v) -> header(k, v) } }.build()
            val response = try {
                (client ?: AndroidNetworking.client).newCall(request).execute()
            } catch (e: Exception) {
                throw ANError(0, null, e)
            }
            response.use {
                val text = it.body?.string() ?: ""
                if (!it.isSuccessful) throw ANError(it.code, text)
                return JSONObject(text)
            }
        }
    }
}
