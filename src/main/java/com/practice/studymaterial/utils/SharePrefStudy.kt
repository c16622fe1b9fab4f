package com.practice.studymaterial.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences store: login (com.nortalor) and the study screens read and write the
 * same file, so the token saved at login is the one the study screens send.
 */
object SharePrefStudy {
    private const val PREFS_NAME = "study_app_prefs"
    /**
     * Set by initializeSharePref; any call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun initializeSharePref(context: Context) {
        // Application context, so the store keeps no activity alive.
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * apply() writes to disk in the background; reads in this process see the change at once.
     */
    fun clearSharedPreference() = prefs.edit().clear().apply()

    fun getSharePreferenceStringValue(key: String): String = prefs.getString(key, "") ?: ""

    fun getSharedPreferenceIntValue(key: String): Int = prefs.getInt(key, 0)

    fun getSharedPreferenceBooleanValue(key: String): Boolean = prefs.getBoolean(key, false)

    fun saveSharedPreferenceStringValue(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun saveSharedPreferenceIntValue(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun saveSharedPreferenceBooleanValue(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
