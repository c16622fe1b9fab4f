/*
 * Builds one shared OkHttp client and four Retrofit instances on top of it, each exposed as an
 * implementation of the same RetrofitClient interface. The instances differ only in base URL and
 * JSON converter: the first parses with Moshi, the other three with Gson under different base
 * paths. Which property a caller picks therefore decides both the URL that every relative path in
 * Urls is resolved against and which library turns bodies into model objects.
 */
package com.practice.studymaterial.api

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Kotlin reflection adapter lets Moshi build Kotlin classes through their constructors, so
 * constructor defaults and non-null parameter types apply when parsing; it is top-level so other
 * code can reuse the same instance.
 */
val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

object Retrofit {
    // Stetho is added as a network interceptor, so it sees each request as it goes over the wire.
    // The logging interceptor is an application interceptor that logs full bodies but hides the
    // Authorization header's value.
    private val okHttpClient: OkHttpClient = run {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addNetworkInterceptor(StethoInterceptor())
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor).build()
    }


    private val retrofit = retrofit2.Retrofit.Builder()
        .baseUrl(serverUrl("https://admin.studyapp.example/api/learning-course/"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    // Moshi-backed client; its base ends with "/", so relative paths from Urls are appended to it
    // rather than replacing its last segment.
    val networking: RetrofitClient = retrofit.create(RetrofitClient::class.java)
    private val retrofitGson = retrofit2.Retrofit.Builder()
        .baseUrl(serverUrl("https://admin.studyapp.example/api/learning-course/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    // Same base URL as networking, but responses are parsed with Gson.
    val networkingGson: RetrofitClient = retrofitGson.create(RetrofitClient::class.java)
    private val retrofitGsonDt = retrofit2.Retrofit.Builder()
        .baseUrl(serverUrl("https://admin.studyapp.example/api/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    // Gson client one path level higher, so the same relative path reaches a different endpoint
    // than on networkingGson.
    val networkingGsonDt: RetrofitClient = retrofitGsonDt.create(RetrofitClient::class.java)
    private val retrofitGsonNode = retrofit2.Retrofit.Builder()
        .baseUrl(serverUrl("https://api2.studyapp.example/api/app/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    // Gson client on a separate host; it shares the logging and Stetho setup through okHttpClient.
    val networkingGsonNode: RetrofitClient = retrofitGsonNode.create(RetrofitClient::class.java)

}
