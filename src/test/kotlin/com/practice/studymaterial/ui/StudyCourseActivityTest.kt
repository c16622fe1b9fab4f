/*
 * Exercises the home screen, StudyCourseActivity, against the stub server: what the dashboard
 * shows, what it stores in SharePrefStudy, and which screens, dialogs and toasts its controls lead
 * to. openHome builds the activity with the extras login hands over, then waits through loading,
 * so each test begins on a filled dashboard. Some tests change the server's seed: the app version,
 * progress, a user's subscription or a course field. They undo this in restoreSeed or in
 * withoutCourseField's finally block, so later tests see the original data. Started screens are
 * checked as recorded intents, not launched.
 */
package com.practice.studymaterial.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.nortalor.ui.activities.SplashActivity
import com.practice.studymaterial.R
import com.practice.studymaterial.row
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.latestDialogText
import com.practice.studymaterial.signIn
import com.practice.studymaterial.tap
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudyCourseActivityTest {
    private val server = StubServer.shared()
    private lateinit var controller: ActivityController<StudyCourseActivity>
    private val activity get() = controller.get()

    /**
     * Undoes what tests here change on the server: the app version goes back to 1.0, progress is
     * emptied, dialogs are forgotten, and the subscription is removed from the user of the stored
     * token; the ?. skips that last step when no user matches the token.
     */
    @After
    fun restoreSeed() {
        server.data().getAsJsonObject("app_config").addProperty("android_app_version", "1.0")
        server.progress.clear()
        forgetDialogs()
        server.userOf(SharePrefStudy.getSharePreferenceStringValue("access_token"))?.remove("subscription")
    }

    /** Opens home as login hands over to it, and waits until the dashboard is shown. */
    private fun openHome(intent: Intent = Intent().putExtra("access_token", signIn()).putExtra("user_id", "1")
        .putExtra("is_guest_user", false).putExtra("transaction_type", "Free").putExtra("APP_VERSION_NAME", "1.0")) {
        // setClass points any passed intent at the home screen, so a caller may pass a bare
        // Intent() and rely on values already saved, as progressAndPlanComeFromTheServer does.
        controller = Robolectric.buildActivity(StudyCourseActivity::class.java, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), StudyCourseActivity::class.java)).setup()
        // Three waits run in order: the shimmer hidden, then 600 ms of delayed main-thread work,
        // then a language name saved to preferences; tests read the screen only after all three.
        waitUntil { activity.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitUntil { SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.LANGUAGE_NAME).isNotEmpty() }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheCourseAndTheFreePlan() {
        openHome()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainScrollview).visibility)
        assertTrue(text(R.id.descriptionTxt).startsWith("Learn Python"))
        assertEquals("Start Study Material Course", text(R.id.startCourseTxt))
        assertEquals("English", text(R.id.languageTxt))
        // The PRO badge is set later than the rest of the dashboard, so it is waited for rather
        // than asserted at once.
        waitUntil { activity.findViewById<View>(R.id.txtTryPro).visibility == View.VISIBLE && text(R.id.txtTryPro) == "PRO" }
        // A free plan leaves the prime flag false, the payment key id comes from the server's
        // config, and the courses request carried language_id 1.
        assertFalse(SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER))
        assertEquals("rzp_test_stub", SharePrefStudy.getSharePreferenceStringValue("razorpay_key_id"))
        assertEquals("1", server.lastRequest("learning-course/courses")["language_id"])
    }

    @Test
    fun progressAndPlanComeFromTheServer() {
        val token = signIn()
        // Seeds two topic ids under progress key 1 before opening; home then offers to continue
        // and names the last topic.
        server.progress.computeIfAbsent(1) { mutableSetOf() }.addAll(listOf(6111, 6112))
        // A trial plan with a far-future expiry makes the user both prime and a trial user.
        val plan = JsonObject().apply { addProperty("is_trial", 1); addProperty("expire_at", "2999-01-01 00:00:00") }
        server.userOf(token).add("subscription", plan)
        SharePrefStudy.saveSharedPreferenceStringValue("APP_VERSION_NAME", "1.0") // kept from login's hand-over
        // A bare Intent() here, so the screen works from the signed-in state and the stored
        // version name rather than login's extras.
        openHome(Intent())
        assertEquals(null, latestDialogText(R.id.btnOk))
        assertEquals("Continue  Course", text(R.id.startCourseTxt))
        assertEquals("Last Topic :\nIntroduction (Getting Started)", text(R.id.startByTxt))
        waitUntil { SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER) }
        assertTrue(SharePrefStudy.getSharedPreferenceBooleanValue("is_trial_user"))

        // Gson keeps the added object itself on the user, so changing plan changes the server's
        // copy; pause and resume then make home drop the prime flag for the expired plan.
        plan.addProperty("expire_at", "2000-01-01 00:00:00")
        controller.pause().resume()
        waitUntil { !SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER) }
    }

    @Test
    fun startAndSectionTitlesOpenTheCourseIndex() {
        openHome()
        // Start opens the chapter index for course 6 with both languages passed along.
        activity.findViewById<View>(R.id.startCourseTxt).performClick()
        val index = shadowOf(activity).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, index.component!!.className)
        assertEquals(6, index.getIntExtra(ChapterActivity.COURSE_ID, 0))
        assertEquals(2, index.getParcelableArrayListExtra<com.practice.studymaterial.model.Language>(ChapterActivity.LANGUAGE_ARRAY)!!.size)

        // Section titles open the same index with SWITCH_TO naming the tab: 1 for the examples
        // title, 2 for interview questions.
        activity.findViewById<View>(R.id.titleExample).performClick()
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra(ChapterActivity.SWITCH_TO, -1))
        activity.findViewById<View>(R.id.titleInterviewQues).performClick()
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra(ChapterActivity.SWITCH_TO, -1))
    }

    /**
     * With interview_questions removed from the first course, that section has nothing to open, so
     * the click only toasts and starts no screen.
     */
    @Test
    fun sectionWithoutContentIsComingSoon() = withoutCourseField("interview_questions") {
        openHome()
        activity.findViewById<View>(R.id.titleInterviewQues).performClick()
        assertEquals("Coming Soon!", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastMessage).text.toString())
        // The toast uses a custom view whose card radius must match dim_15 to within 0.1.
        assertEquals(activity.resources.getDimension(R.dimen.dim_15), ShadowToast.getLatestToast().view!!.findViewById<androidx.cardview.widget.CardView>(R.id.card).radius, 0.1f)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Runs [block] while the seed's first course lacks [field], and puts the field back after. */
    private fun withoutCourseField(field: String, block: () -> Unit) {
        val course = server.data().getAsJsonArray("courses")[0].asJsonObject
        // remove returns the removed element, which is kept so the finally block can put it back
        // even when block throws.
        val value = course.remove(field)
        try {
            block()
        } finally {
            // If the field was absent, value is null and Gson's add stores a JSON null under the
            // name.
            course.add(field, value)
        }
    }

    @Test
    fun languageChoiceIsStoredAndReloadsTheCourse() {
        openHome()
        activity.findViewById<View>(R.id.languageTxt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // idle lets the fragment transaction commit, after which the language picker can be found
        // by its tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("selectLanguage") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvSelectExam)
        assertEquals(activity.window.decorView.width, dialog.dialog!!.window!!.decorView.width) // the screen's width, each language on one line
        assertTrue((0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtName).lineCount == 1 })
        // Picking the second row stores language id 2, shows Hindi, and makes the screen ask for
        // the courses again with language_id 2.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(2, SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID))
        assertEquals("Hindi", text(R.id.languageTxt))
        waitUntil { server.lastRequest("learning-course/courses")["language_id"] == "2" }
    }

    @Test
    fun searchFiltersCoursesAndOpensTheChosenOne() {
        openHome()
        // courseStudyData being set means the courses the search filters are loaded.
        waitUntil { activity.courseStudyData != null }
        // The first dialog is closed at once, and 600 ms of idle let its delayed work run on a
        // closed dialog before a second one is opened.
        activity.findViewById<View>(R.id.txtSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("SearchDialogFragment") as DialogFragment).requireView().findViewById<View>(R.id.closeImg).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // closed before the keyboard's delay
        activity.findViewById<View>(R.id.txtSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.findFragmentByTag("SearchDialogFragment") as DialogFragment
        val list = search.requireView().findViewById<RecyclerView>(R.id.searchRecylerView)
        // The list starts with both courses; typing jav leaves one, course 7, which the row click
        // opens.
        waitUntil { list.adapter?.itemCount == 2 }
        search.requireView().findViewById<EditText>(R.id.searchEdit).setText("jav")
        assertEquals(1, list.adapter!!.itemCount)
        row(list, 0).performClick()
        // 600 ms of looper time pass before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = shadowOf(activity).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, index.component!!.className)
        assertEquals(7, index.getIntExtra(ChapterActivity.COURSE_ID, 0))
    }

    /**
     * Passes when openHome's waits complete with certificate_downloadable missing from the first
     * course; a crash or a shimmer that never hides fails it.
     */
    @Test
    fun aDashboardWithoutTheCoursesFieldsStillShowsTheScreen() = withoutCourseField("certificate_downloadable") { openHome() }

    @Test
    fun newerVersionShowsTheUpdateDialogUntilCancelled() {
        // Preferences are set up before the screen exists so the shown flag can be reset; the
        // server then reports version 2.0 against the 1.0 handed over, and the update dialog
        // appears.
        SharePrefStudy.initializeSharePref(org.robolectric.RuntimeEnvironment.getApplication())
        SharePrefStudy.saveSharedPreferenceBooleanValue("UPDATE_DIALOG_SHOWN", false)
        server.data().getAsJsonObject("app_config").addProperty("android_app_version", "2.0")
        openHome()
        waitUntil { latestDialogText(R.id.btnCancel) != null }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById<MaterialButton>(R.id.btnCancel).performClick()
        // Cancelling sets UPDATE_DIALOG_SHOWN to true.
        assertTrue(SharePrefStudy.getSharedPreferenceBooleanValue("UPDATE_DIALOG_SHOWN"))
    }

    @Test
    fun profileAndPlanLeadOn() {
        openHome()
        activity.findViewById<View>(R.id.profileImage).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        // The profile is started with CALL_API true, the same extra ProfileActivityTest.open()
        // passes.
        assertTrue(profile.getBooleanExtra("CALL_API", false))

        // Two seconds of looper time pass between the profile click and the plan click, running
        // whatever the first click scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.proLay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The plan area opens SubscriptionDialog as a fragment, found by its type among all
        // fragments.
        assertTrue(activity.supportFragmentManager.fragments.any { it is com.practice.studymaterial.ui.dialog.SubscriptionDialog })
    }

    @Test
    fun expiredSessionLeadsBackToTheStart() {
        SharePrefStudy.initializeSharePref(org.robolectric.RuntimeEnvironment.getApplication())
        // The token is saved before the screen is built with no extras; the stub answers the
        // screen's request with an Unauthenticated error.
        SharePrefStudy.saveSharedPreferenceStringValue("access_token", "expired-token")
        controller = Robolectric.buildActivity(StudyCourseActivity::class.java).setup()
        waitUntil { latestDialogText(R.id.errorMessageHeader) == "Unauthenticated" }
        // The error dialog's button starts the splash screen with logout set to true.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.errorButton).performClick()
        val start = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        assertTrue(start.getBooleanExtra("logout", false))
    }
}
