package com.nortalor.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.utils.SharePrefStudy as SharePref

/**
 * The app's entry: `logout` clears the stored session first; a stored access token goes on to the
 * study home, anything else to the login screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared before the token is read, so a logout always ends on the login screen.
        if (intent.getBooleanExtra("logout", false)) {
            SharePref.clearSharedPreference()
        }
        val next = if (SharePref.getSharePreferenceStringValue("access_token").isEmpty()) {
            RegisterLoginActivity::class.java
        } else {
            StudyCourseActivity::class.java
        }
        startActivity(Intent(this, next))
        // Finished so that Back from the next screen leaves the app instead of coming back here.
        finish()
    }
}
