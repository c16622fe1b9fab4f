@file:JvmName("RetrofitKt")

package com.practice.studymaterial.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reflection-based adapters let Moshi honour Kotlin default values and nullability.
 */
val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
