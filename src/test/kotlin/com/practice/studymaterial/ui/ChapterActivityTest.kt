/*
 * Tests the course index, ChapterActivity, against the stub server. `open` signs in and starts the
 * activity for a course with a given example count and no interview questions, then waits until
 * the chapter list has an adapter. `topicRow` binds a topic row inside a freshly bound chapter
 * row. The tests cover the chapter list and per-user progress for two courses, starting a free
 * topic, the plan gate on pro topics, the guest prompt, tab visibility and switching, reloading on
 * a language change, and back. After each test, server progress and remembered dialogs are
 * cleared.
 */
package com.practice.studymaterial.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.practice.studymaterial.R
import com.practice.studymaterial.row
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.latestDialogText
import com.practice.studymaterial.signIn
import com.practice.studymaterial.ui.dialog.SubscriptionDialog
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.fragment.ChapterFragment
import com.practice.studymaterial.ui.fragment.ExampleFragment
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChapterActivityTest {
    private val server = StubServer.shared()
    /**
     * Replaced on every open call, so later lookups always see the latest activity.
     */
    private lateinit var activity: ChapterActivity

    @After
    fun clearProgress() {
        // The stub server is shared, so progress seeded by one test would otherwise change
        // another's rows.
        server.progress.clear()
        forgetDialogs()
    }

    private fun open(courseId: Int = 6, examples: Int = 0) {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterActivity::class.java)
            .putExtra(ChapterActivity.COURSE_ID, courseId).putExtra(ChapterActivity.COURSE_NAME, "Course $courseId")
            .putExtra(ChapterActivity.EXAMPLE_COUNT, examples).putExtra(ChapterActivity.INTERVIEW_QUESTION_COUNT, 0)
        activity = Robolectric.buildActivity(ChapterActivity::class.java, intent).setup().get()
        // The adapter appears only after the course details call answers on a background thread.
        waitUntil { chapters().adapter != null }
    }

    private fun chapterFragment() = activity.supportFragmentManager.findFragmentByTag(ChapterFragment.CHAPTER_FRAGMENT) as ChapterFragment

    private fun chapters() = chapterFragment().requireView().findViewById<RecyclerView>(R.id.chapterRecyclerView)

    /** Binds a row of [list] as the list would show it. */

    private fun topicRow(chapter: Int, topic: Int) = row(row(chapters(), chapter).findViewById(R.id.topicRecyclerView), topic)

    @Test
    fun chapterListComesFromTheOpenedCourseWithTheUsersProgress() {
        // Marking these two lessons done for user 1 should fill the first topic to 100 and label
        // it "view".
        server.progress.computeIfAbsent(1) { mutableSetOf() }.addAll(listOf(6111, 6112))
        open()
        // lastRequest returns the request's parameters as strings, so the course id is compared as
        // "6".
        assertEquals("6", server.lastRequest("courses/details")["course_id"])
        assertEquals(2, chapters().adapter!!.itemCount)
        assertEquals(100, topicRow(0, 0).findViewById<android.widget.ProgressBar>(R.id.topicProgress).progress)
        assertEquals(activity.getString(R.string.view), topicRow(0, 0).findViewById<android.widget.TextView>(R.id.continueTxt).text)

        // Opening again builds a new activity, so the chapter list below belongs to course 7.
        open(courseId = 7)
        assertEquals("7", server.lastRequest("courses/details")["course_id"])
        assertEquals(1, chapters().adapter!!.itemCount)
        assertEquals(0, topicRow(0, 1).findViewById<android.widget.ProgressBar>(R.id.topicProgress).progress) // no lessons yet
    }

    @Test
    fun startOnAnOpenTopicOpensTheLesson() {
        open()
        // topicRow binds a new view on each call, so the effect of this click must be held by the
        // adapter, not the discarded view.
        topicRow(0, 0).performClick()
        topicRow(0, 0).findViewById<View>(R.id.buttonContinueLayout).performClick()
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals(TopicContentActivity::class.java.name, lesson.component!!.className)
        // The lesson receives the topic id and position 0 of the opened topic.
        assertEquals(611, lesson.getIntExtra(TopicContentActivity.COURSE_TOPIC_ID, 0))
        assertEquals(0, lesson.getIntExtra("POSITION", -1))
        // The index finishes once the lesson starts.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proTopicNeedsAPlan() {
        // Initialized here because this write happens before open calls signIn.
        SharePrefStudy.initializeSharePref(RuntimeEnvironment.getApplication())
        // With this flag set, the prime dialog's next button must lead to the plans dialog, which
        // is looked up in the activity's manager.
        SharePrefStudy.saveSharedPreferenceBooleanValue("show_subscription", true)
        open()
        topicRow(1, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pro topic must start nothing while the user has no plan.
        assertNull(shadowOf(activity).nextStartedActivity)
        val prime = chapterFragment().childFragmentManager.findFragmentByTag(TopicDialogFragment.TOPIC_DIALOG_FRAGMENT) as TopicDialogFragment
        prime.requireView().findViewById<View>(R.id.txtNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SubscriptionDialog })

        // With the plan flag stored, reopening lets the same pro topic start its lesson.
        SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, true)
        open()
        topicRow(1, 0).performClick()
        topicRow(1, 0).findViewById<View>(R.id.buttonContinueLayout).performClick()
        assertEquals(621, shadowOf(activity).nextStartedActivity.getIntExtra(TopicContentActivity.COURSE_TOPIC_ID, 0))
    }

    @Test
    fun guestIsAskedToLogInForAProTopic() {
        open()
        // Set after open, so the flag is read at click time rather than at startup.
        SharePrefStudy.saveSharedPreferenceBooleanValue("is_guest_user", true)
        topicRow(1, 0).findViewById<View>(R.id.buttonContinueLayout).performClick()
        assertEquals("Please log in to continue", latestDialogText(R.id.errorMessage))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun tabsSwitchAndHideWithoutContent() {
        open()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ChapterFragment })
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // With zero examples and zero interview questions, both tabs are hidden.
        assertFalse(nav.menu.findItem(R.id.navigation_example).isVisible)
        assertFalse(nav.menu.findItem(R.id.navigation_quiz).isVisible)

        open(examples = 3)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(tabs.menu.findItem(R.id.navigation_example).isVisible)
        // Selecting the tab shows the example fragment and only hides the chapter fragment, which
        // stays attached.
        tabs.selectedItemId = R.id.navigation_example
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(ExampleFragment.EXAMPLE_FRAGMENT)!!.isVisible)
        assertTrue(chapterFragment().isHidden)
    }

    @Test
    fun languageChangeReloadsTheShownTab() {
        open()
        // Stored language 1 marks the English row as checked.
        SharePrefStudy.saveSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID, 1)
        activity.openLanguageMenu(arrayListOf(com.practice.studymaterial.model.Language(1, "English", "en"), com.practice.studymaterial.model.Language(2, "Hindi", "hi")))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("selectLanguage") as androidx.fragment.app.DialogFragment
        val languages = dialog.requireView().findViewById<RecyclerView>(R.id.rvSelectExam)
        @Suppress("UNCHECKED_CAST") val adapter = languages.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is bound to the checked row and then rebound to another row, as scrolling
        // would do; the checkbox must be cleared.
        val reused = adapter.createViewHolder(languages, 0).also { adapter.bindViewHolder(it, 0) } // the stored language's row
        adapter.bindViewHolder(reused, 1) // scrolled into another language's row
        assertFalse(reused.itemView.findViewById<android.widget.CheckBox>(R.id.languageCheckbox).isChecked)
        row(dialog.requireView().findViewById(R.id.rvSelectExam), 1).performClick()
        // Picking the second language must reload course details with language_id 2.
        waitUntil { server.lastRequest("courses/details")["language_id"] == "2" }
    }

    @Test
    fun backLeaves() {
        open()
        activity.findViewById<View>(R.id.backImg).performClick()
        assertTrue(activity.isFinishing)
    }
}
