/*
 * Robolectric tests of the timed quiz screen, QuizStudyActivity, run against the shared
 * StubServer. They cover answering and submitting through to the analysis, share and solution
 * screens, pausing and resuming a quiz, the timer submitting on its own just once, and reporting a
 * question. open builds the screen for a subtopic. choose lets the pager settle on the current
 * page, checks the question is visible and taps an option. submit taps a button, confirms the
 * dialog and returns the activity that the submission starts. forgetDialogs runs after every test.
 */
package com.practice.studymaterial.ui.quiz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.practice.studymaterial.R
import com.practice.studymaterial.tap
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.lessonPage
import com.practice.studymaterial.model.Ldirection
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.signIn
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter
import com.practice.studymaterial.ui.quiz.solution.QuizSolutionActivity
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * One server shared by all tests, so the save count in the timer test is measured from a
     * baseline rather than from zero.
     */
    private val server = StubServer.shared()
    /**
     * Set by open; reading quiz before any open throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<QuizStudyActivity>
    /**
     * A getter, so after a second open it refers to the newest screen.
     */
    private val quiz get() = controller.get()

    @After
    fun clean() = forgetDialogs()


    /** The timed quiz of topic 612 (Variables). */
    private fun loadQuiz(): Lsubtopic = lessonPage(612, 1)

    /**
     * The default fetches the quiz again on each call, so it carries whatever pause state the
     * server has saved.
     */
    private fun open(subtopic: Lsubtopic = loadQuiz()) {
        controller = Robolectric.buildActivity(QuizStudyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuizStudyActivity::class.java)
            .putExtra(QuizStudyFragment.QUESTION_MODEL, subtopic)).setup()
    }

    private fun pager() = quiz.findViewById<ViewPager>(R.id.viewPagerQuiz)

    /** Reads the question on screen and chooses its option [option]. */
    private fun choose(option: Int) {
        // The pager glides to the page as frames are drawn; Robolectric draws none, so one drawing ends the glide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pager is read again here, so its current item is taken after the scroll has
        // finished.
        pager().computeScroll()
        // requireView throws unless the page's fragment has made its view.
        val page = (pager().adapter as TopicContentPagerAdapter).getItem(pager().currentItem).requireView()
        // true only if the question really lies on screen, proving the pager settled on this page.
        assertTrue(page.findViewById<View>(R.id.questionAsk).getGlobalVisibleRect(android.graphics.Rect()))
        tap(page.findViewById<RecyclerView>(R.id.rvOptions).findViewHolderForAdapterPosition(option)!!.itemView)
    }

    private fun confirm() {
        // The OK of the latest dialog, the confirmation that submitting or leaving shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okTextView))
    }

    /**
     * Returns the intent of the screen the submission opens. The last question's nextBtn can stand
     * in for the default submit button.
     */
    private fun submit(button: Int = R.id.txtSubmitQuiz): Intent {
        tap(quiz.findViewById(button))
        confirm()
        // peek waits without taking the intent; nextStartedActivity then takes it.
        waitUntil { shadowOf(quiz).peekNextStartedActivity() != null }
        return shadowOf(quiz).nextStartedActivity
    }

    @Test
    fun takeAQuizAndSubmitIt() {
        signIn()
        // the course index comes first, as it does in the app
        Robolectric.buildActivity(ChapterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChapterActivity::class.java)
            .putExtra(ChapterActivity.COURSE_ID, 6).putExtra(ChapterActivity.COURSE_NAME, "Python")).setup()
        // The first question is given a direction, whose text must appear with the question's own
        // text below.
        open(loadQuiz().apply { lquestions[0].ldirection = Ldirection("", 0, "", 1, "", "en", 1, "Code", true, "<p>Read the code first.</p>", "", 0) })
        assertEquals(3, pager().adapter!!.count)
        val asked = (pager().adapter as TopicContentPagerAdapter).getItem(0).requireView().findViewById<TextView>(R.id.questionAsk).text.toString()
        assertTrue(asked, asked.contains("Read the code first.") && asked.contains("What does x = 5 do?"))
        // Option 0 of the first question is right and option 0 of the second is wrong. The third
        // stays unanswered, which gives 1 correct, 1 incorrect and 1 skipped.
        choose(0) // right
        val tabs = quiz.findViewById<RecyclerView>(R.id.rvTavQuizTab)
        assertEquals(3, tabs.adapter!!.itemCount)
        tap(tabs.getChildAt(1)) // the numbers sit side by side
        assertEquals(1, pager().currentItem)
        choose(0) // wrong; the third stays unanswered
        tap(quiz.findViewById(R.id.nextBtn))
        // On the last question the next button reads Submit.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit), quiz.findViewById<TextView>(R.id.nextQueBtn).text.toString())
        val result = submit(R.id.nextBtn)
        assertEquals(QuizAnalysisStudyActivity::class.java.name, result.component!!.className)
        // A positive id means the server accepted the submission; 0 is the default for a missing
        // extra.
        val test = result.getIntExtra(QuizStudyActivity.TEST_ID, 0)
        assertTrue(test > 0)
        assertTrue(quiz.isFinishing)

        val analysis = Robolectric.buildActivity(QuizAnalysisStudyActivity::class.java, result).setup().get()
        // The analysis fills in once the server answers, so it is polled.
        waitUntil { analysis.findViewById<TextView>(R.id.txtCorrect).text.isNotEmpty() }
        assertEquals("1", analysis.findViewById<TextView>(R.id.txtCorrect).text.toString())
        assertEquals("1", analysis.findViewById<TextView>(R.id.txtIncorrect).text.toString())
        assertEquals("1", analysis.findViewById<TextView>(R.id.txtSkipped).text.toString())
        assertTrue(analysis.findViewById<TextView>(R.id.txtRank).text.startsWith("1/"))
        assertEquals(3, analysis.findViewById<RecyclerView>(R.id.rvQuestionNumber).adapter!!.itemCount)
        // The progress is sent after the analysis appears, so it is polled too.
        waitUntil { server.progress[1]?.contains(6122) == true }

        tap(analysis.findViewById(R.id.sharePerformance))
        // The share is wrapped in a chooser intent, so the real share intent is its EXTRA_INTENT.
        val share = shadowOf(analysis).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Hey, I got rank 1/"))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(" in Python. "))
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
        val picture = android.graphics.BitmapFactory.decodeFile(java.io.File(analysis.cacheDir, "share/result.png").path)
        // Six rank-text heights or more rules out an image with nothing drawn in it.
        assertTrue(picture.height >= analysis.findViewById<View>(R.id.txtRank).height * 6) // the result, not an empty strip

        tap(analysis.findViewById(R.id.txtSolution))
        val solutions = Robolectric.buildActivity(QuizSolutionActivity::class.java, shadowOf(analysis).nextStartedActivity).setup().get()
        val solutionPager = solutions.findViewById<ViewPager>(R.id.viewPagerQuiz)
        // The solutions pager gets its adapter only after loading.
        waitUntil { solutionPager.adapter != null }
        assertEquals(3, solutionPager.adapter!!.count)
        tap(solutions.findViewById(R.id.nextBtn))
        assertEquals(1, solutionPager.currentItem)
        // On the solutions screen, submit leads back to the analysis.
        tap(solutions.findViewById(R.id.txtSubmitQuiz))
        assertEquals(QuizAnalysisStudyActivity::class.java.name, shadowOf(solutions).nextStartedActivity.component!!.className)
    }

    @Test
    fun pausedQuizResumesWhereItWas() {
        signIn()
        open()
        // Option 1 of the first question is chosen; nextBtn is then pressed twice to reach the
        // third.
        choose(1)
        quiz.findViewById<View>(R.id.nextBtn).performClick()
        quiz.findViewById<View>(R.id.nextBtn).performClick()
        // Three seconds pass so the timer has used some time before the quiz is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        quiz.onBackPressed()
        confirm()
        waitUntil { quiz.isFinishing }

        val resumed = loadQuiz()
        // The server has saved the pause with 93 as the active question.
        assertEquals(93, resumed.pausedLsubtopic!!.data.activeQuestion)
        open(resumed)
        // The reopened quiz lands on the third page, with the earlier answer still in place.
        assertEquals(2, pager().currentItem)
        assertEquals(912, resumed.lquestions[0].userSelectedOptionId)
        assertEquals("Q. 3", quiz.findViewById<TextView>(R.id.txtQuizQuestionNumber).text.toString())
        choose(1)
        // The new answer is added and the earlier one kept.
        assertEquals(932, resumed.lquestions[2].userSelectedOptionId)
        assertEquals(912, resumed.lquestions[0].userSelectedOptionId)
        // The saved time left is under 300 000 ms, so the 3 seconds spent are not given back.
        assertTrue(resumed.pausedLsubtopic!!.data.timeLeft < 300_000)
    }

    @Test
    fun runningOutOfTimeSubmitsOnceAndAClosedQuizNeverAgain() {
        signIn()
        // Counts every request to quizzes/save the server has seen.
        fun saves() = server.requests.count { it[0].endsWith("quizzes/save") }
        val before = saves()
        open()
        // Six minutes let the timer run out, and running out submits the quiz by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        waitUntil { shadowOf(quiz).peekNextStartedActivity() != null }
        // Running out submits exactly once.
        assertEquals(before + 1, saves())

        open()
        // The second attempt is submitted by hand before its time is up.
        submit()
        waitUntil { saves() == before + 2 }
        controller.pause().stop().destroy()
        // After the screen is destroyed its timer may not fire. The sleep lets any request already
        // started reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        Thread.sleep(300)
        assertEquals(before + 2, saves())
    }

    @Test
    fun reportSendsTheQuestionOnScreen() {
        signIn()
        open()
        // The report must name the second question, the one on screen.
        quiz.findViewById<View>(R.id.nextBtn).performClick()
        quiz.findViewById<View>(R.id.imgReportQuestQuiz).performClick()
        val report = ShadowDialog.getLatestDialog()
        val reasons = report.findViewById<RecyclerView>(R.id.reportRecyclerView)
        // Dialogs are not laid out here, so the reasons list is measured and laid out to make its
        // rows.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        reasons.layout(0, 0, 1000, 1000)
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        report.findViewById<TextView>(R.id.othersEditText).text = "Both look right"
        report.findViewById<View>(R.id.submittextView).performClick()
        // Reports are sent in the background, so the wait ends only on the report carrying this
        // text.
        waitUntil { server.reports().isNotEmpty() && server.reports().last()["description"] == "Both look right" }
        assertEquals("92", server.reports().last()["lquestion_id"])
        // The reason in row 1 is sent as type 2.
        assertEquals("2", server.reports().last()["question_report_type_id"])
    }
}
