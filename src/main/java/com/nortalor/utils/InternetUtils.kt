package com.nortalor.utils

import android.content.Context

/** Holds the application context for connectivity checks; set up once by the Application. */
object InternetUtils {
    lateinit var appContext: Context

    fun init(context: Context) {
        // The application context, so holding it here keeps no activity alive.
        appContext = context.applicationContext
    }
}
