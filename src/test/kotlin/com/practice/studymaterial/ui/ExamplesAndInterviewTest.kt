/*
 * Tests the examples and interview tabs of ChapterActivity. `openTab` starts the activity for a
 * course with 3 examples and 2 interview questions, switched to the requested tab, and returns
 * that fragment's view. `openExample` taps an example row, feeds the started intent into
 * ExampleContentActivity, and waits for its pager. `page` reads a pager fragment's view. The tests
 * cover filter chips, the empty state, reading on to the next example or ending at the last,
 * recreation, sharing and closing, and interview answers that open one at a time.
 */
package com.practice.studymaterial.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.row
import com.practice.studymaterial.signIn
import com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter
import com.practice.studymaterial.ui.fragment.ExampleFragment
import com.practice.studymaterial.ui.fragment.InterviewQuizFragment
import com.practice.studymaterial.view.SwipeLockableStudyViewPager
import com.practice.studymaterial.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExamplesAndInterviewTest {
    /**
     * Set by openTab; openExample reads the intent this activity started.
     */
    private lateinit var index: ChapterActivity


    private fun openTab(tab: Int, courseId: Int = 6): View {
        signIn()
        index = Robolectric.buildActivity(ChapterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChapterActivity::class.java)
            .putExtra(ChapterActivity.COURSE_ID, courseId).putExtra(ChapterActivity.COURSE_NAME, "Python")
            .putExtra(ChapterActivity.EXAMPLE_COUNT, 3).putExtra(ChapterActivity.INTERVIEW_QUESTION_COUNT, 2)
            .putExtra(ChapterActivity.SWITCH_TO, tab)).setup().get()
        // Tab 1 selects the examples fragment; any other value selects the interview fragment.
        val tag = if (tab == 1) ExampleFragment.EXAMPLE_FRAGMENT else InterviewQuizFragment.INTERVIEW_QUIZ_FRAGMENT
        return index.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    private fun examples(): View {
        val tab = openTab(1)
        // The list adapter is set only once the examples call has answered.
        waitUntil { tab.findViewById<RecyclerView>(R.id.exampleRecyclerView).adapter != null }
        return tab
    }

    @Test
    fun examplesTabFiltersByChapter() {
        val tab = examples()
        val chips = tab.findViewById<RecyclerView>(R.id.exampleFilterRecyclerView)
        assertTrue(chips.layoutManager != null)
        // Two chips and two examples; choosing chip 1 below narrows the list to one example.
        assertEquals(2, chips.adapter!!.itemCount)
        assertEquals(2, tab.findViewById<RecyclerView>(R.id.exampleRecyclerView).adapter!!.itemCount)
        row(chips, 1).findViewById<View>(R.id.papersFilterParent).performClick()
        val list = tab.findViewById<RecyclerView>(R.id.exampleRecyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Check a sign", row(list, 0).findViewById<TextView>(R.id.txtChapterName).text.toString())
    }

    @Test
    fun courseWithoutExamplesShowsTheEmptyState() {
        val tab = openTab(1, courseId = 7)
        // Course 7 has no examples, so the error view shows and no filter adapter is ever set.
        waitUntil { tab.findViewById<View>(R.id.testError).visibility == View.VISIBLE && tab.findViewById<RecyclerView>(R.id.exampleFilterRecyclerView).adapter == null }
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.noDataImgExample).visibility)
    }

    private fun openExample(tab: View, position: Int): ExampleContentActivity {
        row(tab.findViewById(R.id.exampleRecyclerView), position).performClick()
        // The intent started by the row is fed into the content activity so that its extras select
        // the example.
        val activity = Robolectric.buildActivity(ExampleContentActivity::class.java, shadowOf(index).nextStartedActivity).setup().get()
        waitUntil { activity.findViewById<SwipeLockableStudyViewPager>(R.id.viewPager).adapter != null }
        return activity
    }

    private fun page(activity: ExampleContentActivity, position: Int): View =
        (activity.findViewById<SwipeLockableStudyViewPager>(R.id.viewPager).adapter as TopicContentPagerAdapter).getItem(position).requireView()

    @Test
    fun examplesReadOneAfterAnotherAndEndAtTheLast() {
        val tab = examples()
        val first = openExample(tab, 0)
        assertEquals("Print a message", page(first, 0).findViewById<TextView>(R.id.contentTitle).text.toString())
        assertEquals("Hi there", page(first, 0).findViewById<TextView>(R.id.contentOutputView).text.toString().trim())
        assertEquals(View.VISIBLE, page(first, 0).findViewById<View>(R.id.explanationTxt).visibility)
        // Next moves to page 1, which names the following example and offers to start it.
        first.findViewById<View>(R.id.nextBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val done = page(first, 1)
        assertEquals("Add two numbers", done.findViewById<TextView>(R.id.nextLessonName).text.toString())
        done.findViewById<View>(R.id.txtStartNewLesson).performClick()
        // Starting the next example launches the content activity with that example's topic id,
        // 82.
        assertEquals(82, shadowOf(first).nextStartedActivity.getIntExtra(ExampleContentActivity.COURSE_TOPIC_ID, 0))

        val last = openExample(tab, 1)
        // The second example has no explanation, so that view is gone.
        assertEquals(View.GONE, page(last, 0).findViewById<View>(R.id.explanationTxt).visibility)
        last.findViewById<View>(R.id.nextBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page(last, 1).findViewById<View>(R.id.txtStartNewLesson).performClick()
        // On the last example, starting a new lesson starts nothing and only finishes the
        // activity.
        assertNull(shadowOf(last).nextStartedActivity)
        assertTrue(last.isFinishing)
    }

    @Test
    fun aTurnedExampleKeepsOneSetOfPages() {
        row(examples().findViewById(R.id.exampleRecyclerView), 0).performClick()
        val example = Robolectric.buildActivity(ExampleContentActivity::class.java, shadowOf(index).nextStartedActivity).setup()
        waitUntil { example.get().findViewById<SwipeLockableStudyViewPager>(R.id.viewPager).adapter != null }
        // recreate rebuilds the activity as a configuration change would; the sleep and idle let
        // the reload complete.
        example.recreate()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The indicator must still hold one child, not a second set added by the reload.
        assertEquals(1, example.get().findViewById<android.widget.LinearLayout>(R.id.contentIndicator).childCount)
    }

    @Test
    fun exampleShareAndClose() {
        val example = openExample(examples(), 0)
        example.findViewById<View>(R.id.shareImg).performClick()
        // The share button starts a chooser whose EXTRA_INTENT holds the send intent.
        val send = shadowOf(example).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Write a line of text"))
        example.findViewById<View>(R.id.closeImg).performClick()
        assertTrue(example.isFinishing)
    }

    @Test
    fun interviewQuestionsOpenOneAnswerAtATime() {
        val tab = openTab(2)
        val list = tab.findViewById<RecyclerView>(R.id.interviewQuiz)
        waitUntil { list.adapter != null }
        assertEquals(2, list.adapter!!.itemCount)
        // Rows are rebound on each call, so which answer is open must be held by the adapter.
        row(list, 0).performClick()
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.txtSolution).visibility)
        assertTrue(row(list, 0).findViewById<TextView>(R.id.txtSolution).text.contains("compact way"))
        row(list, 1).performClick()
        // Opening row 1 closes row 0, so only one answer shows at a time.
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.txtSolution).visibility)
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.txtSolution).visibility)
    }
}
