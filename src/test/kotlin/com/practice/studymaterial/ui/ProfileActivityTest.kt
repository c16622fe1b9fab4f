/*
 * Drives the profile screen, and the screens it starts, inside Robolectric against a stub server
 * whose users and feedback records the tests read back. Each test signs in, then builds
 * ProfileActivity through open(). It clicks views and checks the next started intent, the latest
 * dialog or toast, or what the server now holds. Robolectric only records a started activity
 * without launching it, so screens reached from the profile are built by hand from the captured
 * intent. After each test, forgetDialogs runs so an old dialog is not taken for the next test's
 * latest one.
 */
package com.practice.studymaterial.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.ui.activities.SplashActivity
import com.practice.studymaterial.R
import com.practice.studymaterial.row
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.signIn
import com.practice.studymaterial.tap
import com.practice.studymaterial.ui.SvgRatingBar
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val server = StubServer.shared()
    private lateinit var controller: ActivityController<ProfileActivity>
    /**
     * A getter rather than a stored value, so it always reads the activity of the most recent
     * open(); one test calls open() twice.
     */
    private val profile get() = controller.get()

    @After
    fun clean() = forgetDialogs()

    /**
     * setup() creates, starts and resumes the screen with CALL_API set to true; the wait on a
     * non-empty greeting keeps assertions from running before the screen has filled it.
     */
    private fun open() {
        controller = Robolectric.buildActivity(ProfileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)
            .putExtra("CALL_API", true)).setup()
        waitUntil { profile.findViewById<TextView>(R.id.txtUserName).text.isNotEmpty() }
    }


    @Test
    fun profileShowsTheUserAndAGuestGetsTheLoginLink() {
        signIn()
        open()
        assertEquals("Welcome Asha Rao", profile.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.editProImg).visibility)

        // Signing in again as a guest and calling open() a second time replaces controller, so
        // profile now refers to the guest's screen.
        signIn(guest = true)
        open()
        assertEquals(profile.getString(R.string.guest_user), profile.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.loginRegisterTxt).visibility)
        profile.findViewById<View>(R.id.loginRegisterTxt).performClick()
        // The login screen is named by its class name as a string, because that class is not
        // imported here.
        assertEquals("com.nortalor.ui.activities.RegisterLoginActivity", shadowOf(profile).nextStartedActivity.component!!.className)
    }

    @Test
    fun editedProfileIsSavedWithItsPictureAndShown() {
        // signIn returns the access token, and the stub's user object for it is kept so the saved
        // name and image can be read straight from the server.
        val user = server.userOf(signIn())
        open()
        profile.findViewById<View>(R.id.editProImg).performClick()
        // The edit screen is built from the intent the profile only recorded, then setup() brings
        // it to the resumed state.
        val edit = Robolectric.buildActivity(EditableProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // Waiting for the name field to be filled means the current user is shown before its text
        // is replaced below.
        waitUntil { edit.findViewById<EditText>(R.id.etNamProfile).text.isNotEmpty() }
        assertEquals(listOf("Name", "Email", "Mobile number"), listOf(R.id.etNamProfile, R.id.etEmailProfile, R.id.etMobileProfile).map { edit.findViewById<EditText>(it).hint })
        edit.findViewById<EditText>(R.id.etNamProfile).setText("Asha R. Rao")

        // The chooser's gallery row starts an activity for result, captured as pick, which the
        // next lines answer.
        tap(edit.findViewById(R.id.imgProfile))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linGallery).performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        // A real 8 by 8 PNG written to the cache dir is returned as the picked Uri, so the screen
        // receives an image it can decode.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult delivers RESULT_OK and the file Uri to the request recorded in pick, as a
        // gallery app would.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        assertFalse(edit.findViewById<View>(R.id.progressBarUpdatePro).isShown)
        tap(edit.findViewById(R.id.saveProfile))
        // The edit screen finishing marks the end of the save; by then the server's user holds the
        // new name and an image path ending in profile_image.jpg.
        waitUntil { edit.isFinishing }
        assertEquals("Asha R. Rao", user.get("name").asString)
        assertTrue(user.get("image").asString.endsWith("profile_image.jpg"))

        // Pausing and resuming the profile makes it show the saved data; the wait passes once the
        // greeting carries the edited name.
        controller.pause().resume()
        waitUntil { profile.findViewById<TextView>(R.id.txtUserName).text.toString() == "Welcome Asha R. Rao" }
        // Puts the seeded name back on the stub's user, since the first test expects the original
        // greeting.
        user.addProperty("name", "Asha Rao")
    }

    @Test
    fun feedbackNeedsAnAnswerThenIsSent() {
        signIn()
        open()
        profile.findViewById<View>(R.id.linRate).performClick()
        // The dialog may appear after a delay, so the wait needs it both showing and holding the
        // rating bar before it is captured.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.ratingBar) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(5f, dialog.findViewById<SvgRatingBar>(R.id.ratingBar).rating)
        assertEquals("What did you love most?", dialog.findViewById<TextView>(R.id.questionTv).text.toString())
        // Counting before submitting lets the final check prove that exactly one feedback entry
        // was added.
        val before = server.feedback().size
        // Submitting with no option chosen only raises a toast; nothing reaches the server yet.
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals(profile.getString(R.string.please_select_an_option), ShadowToast.getTextOfLatestToast())

        // Chooses the second option row, index 1; the answer id the server records for it is
        // checked at the end.
        row(dialog.findViewById(R.id.optionsRv), 1).findViewById<View>(R.id.feedbackBtn).performClick()
        dialog.findViewById<EditText>(R.id.feedbackEt).setText("Great quizzes")
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        // The dialog closing marks the send as done.
        waitUntil { !dialog.isShowing }
        assertEquals(before + 1, server.feedback().size)
        assertEquals("52", server.feedback().last()["feedback_answer_id"])
    }

    @Test
    fun policyPagesAndFaq() {
        signIn()
        open()
        profile.findViewById<View>(R.id.linPrivacy).performClick()
        // Kept as a controller rather than the activity so the page can be recreated.
        val page = Robolectric.buildActivity(CommonWebviewActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        waitUntil { page.get().findViewById<TextView>(R.id.contentTxt).text.contains("We keep your name") }
        page.recreate() // the screen turns
        // Content is loaded again after recreation, so the same wait is repeated on the new
        // instance.
        waitUntil { page.get().findViewById<TextView>(R.id.contentTxt).text.contains("We keep your name") }

        // The FAQ page is opened with only a TITLE extra, and the FAQ layout is shown for that
        // title.
        val faq = Robolectric.buildActivity(CommonWebviewActivity::class.java, Intent().putExtra("TITLE", "FAQ")).setup().get()
        assertEquals(View.VISIBLE, faq.findViewById<View>(R.id.faqLay).visibility)
        // Tapping the first question expands its answer.
        faq.findViewById<View>(R.id.que1Lay).performClick()
        assertEquals(View.VISIBLE, faq.findViewById<View>(R.id.ans1Lay).visibility)
    }

    @Test
    fun shareAndLogout() {
        signIn()
        open()
        profile.findViewById<View>(R.id.linShare).performClick()
        val share = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must carry the store listing address for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=com.practice.studymaterial"))

        // Moves the main looper's clock two seconds on and runs whatever falls due, so work
        // scheduled by the share click has run before logout is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        profile.findViewById<View>(R.id.linLogout).performClick()
        // Confirming the logout dialog starts the splash screen and clears the stored access
        // token.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        val start = shadowOf(profile).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        assertEquals("", SharePrefStudy.getSharePreferenceStringValue("access_token"))
    }
}

/**
 * A new night mode recreates every AppCompat screen still alive in the process, so this runs in
 * a sandbox of its own (the graphics mode keys it).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DarkThemeTest {
    @Test
    fun darkThemeIsAppliedAndRemembered() {
        signIn()
        // CALL_API is false and there is no wait on the greeting, because only the theme switch is
        // used.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)
            .putExtra("CALL_API", false)).setup().get()
        // Clicking the switch itself lets the screen's own listener store the theme and change the
        // night mode.
        profile.findViewById<SwitchCompat>(R.id.darkThemeSwitch).performClick()
        // idle runs the work the switch posted before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DARK", SharePrefStudy.getSharePreferenceStringValue("current_theme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is static AppCompat state, so it is set back to NO after the
        // checks.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
