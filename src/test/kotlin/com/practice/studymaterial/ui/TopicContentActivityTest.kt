/*
 * Covers the lesson screen, TopicContentActivity, reached as a user reaches it. openTopic builds
 * the chapter index for course 6, clicks a topic row's continue button, and builds the lesson from
 * the intent that click recorded. Each lesson is a pager whose pages are fragments from
 * TopicContentPagerAdapter. page() reads a page's view and next() clicks Next and runs posted
 * work; tests use these to step through text, question, video, quiz and completion pages. Progress
 * the screen records is read from server.progress, and seeding it there unlocks later topics;
 * clean() empties it and forgets dialogs after each test.
 */
package com.practice.studymaterial.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.row
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.latestDialogText
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.signIn
import com.practice.studymaterial.tap
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.fragment.ChapterFragment
import com.practice.studymaterial.ui.fragment.TopicContentFragment
import com.practice.studymaterial.ui.quiz.QuizStudyActivity
import com.practice.studymaterial.ui.quiz.QuizStudyFragment
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.view.SwipeLockableStudyViewPager
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import java.time.Duration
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
class TopicContentActivityTest {
    private val server = StubServer.shared()
    private lateinit var activity: TopicContentActivity

    @After
    fun clean() {
        server.progress.clear()
        forgetDialogs()
    }


    /** Opens a topic as the course index does: Start on the topic's row. */
    private fun openTopic(chapter: Int, topic: Int, premium: Boolean = false) {
        signIn()
        // The prime flag is saved before the index is built, so premium decides whether Pro topics
        // can be started.
        SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, premium)
        val index = Robolectric.buildActivity(ChapterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChapterActivity::class.java)
            .putExtra(ChapterActivity.COURSE_ID, 6).putExtra(ChapterActivity.COURSE_NAME, "Python")).setup().get()
        val fragment = index.supportFragmentManager.findFragmentByTag(ChapterFragment.CHAPTER_FRAGMENT)!!
        val chapters = fragment.requireView().findViewById<RecyclerView>(R.id.chapterRecyclerView)
        // Rows exist once the adapter is set; row() then reaches the chapter and topic by
        // position, counting from 0.
        waitUntil { chapters.adapter != null }
        val topics = row(chapters, chapter).findViewById<RecyclerView>(R.id.topicRecyclerView)
        row(topics, topic).findViewById<View>(R.id.buttonContinueLayout).performClick()
        val intent = shadowOf(index).nextStartedActivity
        activity = Robolectric.buildActivity(TopicContentActivity::class.java, intent).setup().get()
        // After the adapter appears, 600 ms of looper time let the first page's delayed work run.
        waitUntil { pager().adapter != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun pager() = activity.findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)

    /**
     * getItem gives the page's fragment; requireView throws if that fragment has no view yet, so
     * tests idle after moving the pager.
     */
    private fun page(position: Int): View = (pager().adapter as com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter).getItem(position).requireView()

    private fun next() {
        activity.findViewById<View>(R.id.nextBtn).performClick()
        // idle runs the page change and anything the click posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun lessonPagesShowTheSubtopicsAndRecordProgress() {
        openTopic(0, 0)
        // The first topic has three pages: a lesson page, a question page and the completion page.
        assertEquals(3, pager().adapter!!.count)
        assertEquals("What is Python?", page(0).findViewById<TextView>(R.id.contentTitle).text.toString())
        assertEquals("Hello, world!", page(0).findViewById<TextView>(R.id.contentOutputView).text.toString())
        // Showing a page records its subtopic id under progress key 1: 6111 for the first page,
        // then 6112 after moving on.
        waitUntil { server.progress[1]?.contains(6111) == true }
        next()
        assertEquals(1, pager().currentItem)
        waitUntil { server.progress[1]?.contains(6112) == true }
    }

    @Test
    fun inlineQuestionMustBeAnsweredBeforeNext() {
        openTopic(0, 0)
        // The second next() lands on the unanswered question page, shows an error dialog and
        // leaves the pager at position 1.
        next()
        next()
        assertEquals(activity.getString(R.string.please_first_answer), latestDialogText(R.id.errorMessage))
        assertEquals(1, pager().currentItem)

        val question = page(1)
        // Choosing the first option enables Next and reveals the solution and its explanation
        // link.
        row(question.findViewById(R.id.rvOptions), 0).performClick()
        assertTrue(activity.findViewById<TextView>(R.id.txtNext).isEnabled)
        assertEquals(View.VISIBLE, question.findViewById<View>(R.id.solutionLayoutQuiz).visibility)
        assertTrue(question.findViewById<TextView>(R.id.solutionLayoutQuiz).text.contains("writes its arguments"))
        assertEquals(View.VISIBLE, question.findViewById<View>(R.id.lblExpLink).visibility)
        next()
        assertEquals(2, pager().currentItem)
    }

    @Test
    fun completionPageLeadsToTheNextLessonOrBackToTheIndex() {
        openTopic(0, 0)
        // Jumps straight to the completion page without answering the question.
        pager().currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val done = page(2)
        // The completion page names the following lesson; starting it opens topic 612 and finishes
        // this screen.
        assertEquals("Variables", done.findViewById<TextView>(R.id.nextLessonName).text.toString())
        done.findViewById<View>(R.id.txtStartNewLesson).performClick()
        val nextLesson = shadowOf(activity).nextStartedActivity
        assertEquals(612, nextLesson.getIntExtra(TopicContentActivity.COURSE_TOPIC_ID, 0))
        assertTrue(activity.isFinishing)

        // Marking both of the first topic's pages done unlocks the second topic of chapter 0. Its
        // following topic is Pro while premium is false, so starting it opens nothing, and Back to
        // index still leads to the chapter index.
        server.progress.computeIfAbsent(1) { mutableSetOf() }.addAll(listOf(6111, 6112))
        // A second openTopic signs in again and replaces activity with the new lesson.
        openTopic(0, 1)
        pager().currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        page(2).findViewById<View>(R.id.txtStartNewLesson).performClick() // the next topic is Pro
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        page(2).findViewById<View>(R.id.txtGoTOBackIndex).performClick()
        assertEquals(ChapterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCoursesLastPageGoesBackInsteadOfOpeningAnotherLesson() {
        // The first topic of chapter 1, opened as a prime user, is the course's last lesson; its
        // completion page at position 1 reads Finish and returns to the index.
        openTopic(1, 0, premium = true)
        pager().currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.finish), page(1).findViewById<TextView>(R.id.txtStartNewLesson).text.toString())
        page(1).findViewById<View>(R.id.txtStartNewLesson).performClick()
        assertEquals(ChapterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun lessonHtmlShowsEachParagraphOnceAndItsImages() {
        openTopic(0, 0)
        // A bare LinearLayout receives the views handleBase64 builds from the HTML: one TextView
        // per paragraph with tags stripped, then an ImageView for the img tag, which is why the
        // third expected text is null.
        val solution = LinearLayout(activity)
        StudyMaterialModel.handleBase64("<p>One</p><p>Two <b>bold</b></p><img src=\"http://localhost:1/chart.png\">", activity, solution)
        assertEquals(listOf("One", "Two bold", null), (0 until solution.childCount).map { (solution.getChildAt(it) as? TextView)?.text?.toString() })
        assertTrue(solution.getChildAt(2) is ImageView)

        // A base64 PNG passed as a data URI; the wait passes once the drawable's bounds have been
        // set from the decoded image.
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="
        val image = ImageGetter(activity.resources, TextView(activity), activity).getDrawable("data:image/png;base64,$png")
        waitUntil { image.bounds.width() > 0 }
    }

    @Test
    fun backAsksThenReturnsToTheIndex() {
        openTopic(0, 0)
        // Back shows TopicDialogFragment first rather than leaving; its go-back choice then starts
        // the chapter index.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = activity.supportFragmentManager.findFragmentByTag(TopicDialogFragment.TOPIC_DIALOG_FRAGMENT) as TopicDialogFragment
        assertFalse(ask.requireView().findViewById<View>(R.id.txtNext).isShown) // only the back choices
        tap(ask.requireView().findViewById(R.id.txtYesGoBack))
        assertEquals(ChapterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareSendsTheLessonText() {
        openTopic(0, 0)
        // Share wraps the send intent in a chooser, so the ACTION_SEND intent is read from
        // EXTRA_INTENT.
        activity.findViewById<View>(R.id.shareImg).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Python is a programming language"))
    }

    @Test
    fun videoAndQuizPagesOpenTheirScreens() {
        // The same unlock as above, so the second topic of chapter 0 opens with a video page
        // followed by a quiz page.
        server.progress.computeIfAbsent(1) { mutableSetOf() }.addAll(listOf(6111, 6112))
        openTopic(0, 1)
        // a video page shows no empty headings of the text lesson
        listOf(R.id.codeLblTxt, R.id.outputLinLay, R.id.explainationLblTxt).forEach { assertFalse(page(0).findViewById<View>(it).isShown) }
        // The play button starts the video screen with the page's content passed as TOPIC_CONTENT.
        tap(page(0).findViewById(R.id.playImage))
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActvity::class.java.name, video.component!!.className)
        assertFalse(video.getSerializableExtra(TopicContentFragment.TOPIC_CONTENT) == null)

        next()
        // Start on the quiz page passes the subtopic, whose lquestions list must hold three
        // questions.
        page(1).findViewById<View>(R.id.txtStart).performClick()
        val quiz = shadowOf(activity).nextStartedActivity
        assertEquals(QuizStudyActivity::class.java.name, quiz.component!!.className)
        assertEquals(3, (quiz.getSerializableExtra(QuizStudyFragment.QUESTION_MODEL) as com.practice.studymaterial.model.Lsubtopic).lquestions.size)
    }
}
