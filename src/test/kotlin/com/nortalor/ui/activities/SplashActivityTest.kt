/*
 * Robolectric tests of where the splash screen sends the user. `launch` runs SplashActivity
 * through its lifecycle with a given intent and returns the intent it started next.
 * `launcherIntent` supplies the app's own launcher intent. One test follows the route to the login
 * screen and checks that it opens on the phone step. The other stores a token so the splash goes
 * to the course home, then relaunches with a logout extra, which must route back to login and
 * leave the stored token empty.
 */
package com.nortalor.ui.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.utils.SharePrefStudy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun launch(intent: Intent): Intent {
        // setup() drives create, start and resume, so the splash has made its routing decision
        // before the shadow is read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // nextStartedActivity takes the intent off the shadow's queue, so each launch reports only
        // what that splash started.
        return shadowOf(splash).nextStartedActivity
    }

    private fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // The !! requires the manifest to declare a launcher activity for this package.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    @Test
    fun launcherOpensThePhoneStepOfLogin() {
        val next = launch(launcherIntent())
        assertEquals(RegisterLoginActivity::class.java.name, next.component!!.className)

        // The intent the splash started is fed into RegisterLoginActivity, so its extras, not
        // defaults, decide which step shows.
        val login = Robolectric.buildActivity(RegisterLoginActivity::class.java, next).setup().get()
        assertEquals(login.getString(R.string.your_phone), login.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.phoneContainer).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btnGoogleLogin).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.skipBtn).visibility)
        // On the phone step the OTP container stays gone while the phone, Google and skip controls
        // show.
        assertEquals(View.GONE, login.findViewById<View>(R.id.otpContainer).visibility)
    }

    @Test
    fun storedTokenLeadsPastLoginAndLogoutClearsIt() {
        // The token is stored before the splash is built, because the splash reads it during
        // startup.
        SharePrefStudy.saveSharedPreferenceStringValue("access_token", "token-1")
        assertEquals(StudyCourseActivity::class.java.name, launch(launcherIntent()).component!!.className)

        // The same launcher intent gains the logout extra, which must override the stored token.
        val logout = launcherIntent().putExtra("logout", true)
        assertEquals(RegisterLoginActivity::class.java.name, launch(logout).component!!.className)
        // After logout the key reads back as an empty string rather than the old token.
        assertEquals("", SharePrefStudy.getSharePreferenceStringValue("access_token"))
    }
}
