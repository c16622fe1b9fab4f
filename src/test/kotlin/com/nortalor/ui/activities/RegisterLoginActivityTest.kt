/*
 * Drives RegisterLoginActivity under Robolectric against the shared stub server, building a fresh
 * activity for each test. server.otpFor reads back the code the server issued for a number, or
 * null when no request reached it. sendCode and assertOpensHome carry the common steps: the first
 * reaches the OTP step, the second checks the single hand-off to StudyCourseActivity. Because
 * serverUrl reads the studyapp.server property on every call, changing it inside a test redirects
 * requests at once.
 */
package com.nortalor.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.utils.DialogInfo
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import `in`.aabhasjindal.otptextview.OtpTextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RegisterLoginActivityTest {
    private val server = StubServer.shared()
    private lateinit var activity: RegisterLoginActivity

    @Before
    fun open() {
        // A fixed ANDROID_ID is stored before the activity is built, so the screen reads the same
        // device id in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        activity = Robolectric.buildActivity(RegisterLoginActivity::class.java).setup().get()
    }

    @After
    fun closeDialog() = com.practice.studymaterial.forgetDialogs()

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Null when no dialog exists or it is no longer showing, so a dismissed dialog does not count
     * as an error.
     */
    private fun dialogMessage(): String? =
        DialogInfo.dialog?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.errorMessage)?.text?.toString()

    /**
     * Peeks without consuming, unlike nextStartedActivity, so it can be polled repeatedly.
     */
    private fun started(): Intent? = shadowOf(activity).peekNextStartedActivity()

    private fun sendCode(mobile: String) {
        view<EditText>(R.id.phoneNumEt).setText(mobile)
        view<AppCompatButton>(R.id.nextBtn).performClick()
        // The OTP step becomes visible only after the send reply arrives, so this waits on the
        // network round trip.
        waitUntil { view<View>(R.id.otpContainer).visibility == View.VISIBLE }
    }

    private fun assertOpensHome(guest: Boolean) {
        waitUntil { started() != null }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(StudyCourseActivity::class.java.name, home.component!!.className)
        // The default is the opposite of the expected value, so a missing extra fails the check.
        // For example, with guest=true and no extra, the default false does not equal true.
        assertEquals(guest, home.getBooleanExtra("is_guest_user", !guest))
        assertEquals(SharePrefStudy.getSharePreferenceStringValue("access_token"), home.getStringExtra("access_token"))
        assertTrue(home.getStringExtra("access_token")!!.isNotEmpty())
        // None of the captured log messages may contain the token string.
        assertTrue("the token stays out of the log", ShadowLog.getLogs().none { home.getStringExtra("access_token")!! in it.msg })
        // Running the main looper's pending work and then finding no further start proves the
        // login opened home only once.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("one login opens home once", shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun codeSentThenVerifiedOpensHomeWithTheSavedUser() {
        sendCode("9876543210")
        assertEquals(activity.getString(R.string.otp_verification), view<TextView>(R.id.titleTv).text.toString())
        // Resend stays disabled right after sending, until the timer runs out.
        assertFalse(view<AppCompatButton>(R.id.resendOtpBtn).isEnabled)

        // Entering all six digits verifies on its own, with no tap on next.
        view<OtpTextView>(R.id.otpView).setOTP(server.otpFor("9876543210"))
        assertOpensHome(guest = false)
        // The stub's user record is saved to preferences under user_id and user_name.
        assertEquals("1", SharePrefStudy.getSharePreferenceStringValue("user_id"))
        assertEquals("Asha Rao", SharePrefStudy.getSharePreferenceStringValue("user_name"))
    }

    @Test
    fun shortNumberIsRefusedWithoutARequest() {
        // Five digits are refused locally: otpFor staying null shows no request left the app.
        view<EditText>(R.id.phoneNumEt).setText("98765")
        view<AppCompatButton>(R.id.nextBtn).performClick()
        assertEquals(activity.getString(R.string.error_valid_mobile_number), dialogMessage())
        assertNull(server.otpFor("98765"))
        assertEquals(View.GONE, view<View>(R.id.otpContainer).visibility)
    }

    @Test
    fun wrongOrShortCodeShowsTheError() {
        sendCode("9000000001")
        // Three digits plus next shows the length error without asking the server.
        view<OtpTextView>(R.id.otpView).setOTP("123")
        view<AppCompatButton>(R.id.nextBtn).performClick()
        assertEquals(activity.getString(R.string.please_enter_the_6_digit_otp), dialogMessage())

        // Picks whichever of two codes differs from the issued one, so the guess is always wrong.
        val wrong = if (server.otpFor("9000000001") == "000000") "111111" else "000000"
        view<OtpTextView>(R.id.otpView).setOTP(wrong)
        waitUntil { dialogMessage() == "The OTP you entered is invalid" }
        assertNull(started())
    }

    @Test
    fun resendAfterTheTimerAndBackToThePhoneStep() {
        sendCode("9000000002")
        val first = server.otpFor("9000000002")
        // Advancing the main looper 31 seconds runs past the resend timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(view<AppCompatButton>(R.id.resendOtpBtn).isEnabled)
        view<AppCompatButton>(R.id.resendOtpBtn).performClick()
        waitUntil { !view<AppCompatButton>(R.id.resendOtpBtn).isEnabled }
        // The resent code is checked for presence and length only, not for being new.
        assertNotEquals(null, server.otpFor("9000000002"))
        assertEquals(first.length, server.otpFor("9000000002").length)

        // Back from the OTP step returns to the phone step instead of leaving the screen.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, view<View>(R.id.phoneContainer).visibility)
        assertEquals(activity.getString(R.string.your_phone), view<TextView>(R.id.titleTv).text.toString())
    }

    @Test
    fun skipOpensHomeAsGuest() {
        view<TextView>(R.id.skipBtn).performClick()
        assertOpensHome(guest = true)
    }

    @Test
    fun googleSignInGoesThroughSocialLogin() {
        view<View>(R.id.btnGoogleLogin).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity // the sign-in screen itself
        // Builds a signed-in account from JSON, so no real sign-in is needed.
        val account = GoogleSignInAccount.zab(
            """{"id":"g-42","email":"lena@example.com","displayName":"Lena Park","expirationTime":9999999999,"obfuscatedIdentifier":"g-42","grantedScopes":[]}"""
        )
        // The sign-in result is delivered for the captured request, which must lead through social
        // login to home.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertOpensHome(guest = false)
        // The account's email is stored under user_email.
        assertEquals("lena@example.com", SharePrefStudy.getSharePreferenceStringValue("user_email"))
    }

    @Test
    fun serverDownShowsTheErrorDialog() {
        val base = System.getProperty("studyapp.server")
        // Nothing listens on port 1, so every request fails to connect. The old value is restored
        // in finally.
        System.setProperty("studyapp.server", "http://localhost:1")
        try {
            view<EditText>(R.id.phoneNumEt).setText("9876543210")
            view<AppCompatButton>(R.id.nextBtn).performClick()
            waitUntil { dialogMessage() != null }
            assertEquals(activity.getString(R.string.error_default), dialogMessage())

            DialogInfo.dismissDialog()
            view<TextView>(R.id.skipBtn).performClick()
            waitUntil { dialogMessage() != null }
            // After the failed guest login no activity is started, so the app stays on the login
            // screen.
            assertNull("a failed guest login stays on login", started())
        } finally {
            System.setProperty("studyapp.server", base)
        }
    }
}
