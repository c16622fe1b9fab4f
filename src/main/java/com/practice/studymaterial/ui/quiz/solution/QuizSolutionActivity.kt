/*
 * Shows the worked solutions of a finished quiz, one pager page per question, with a tab strip for
 * jumping between questions and a button that opens the analysis screen. onCreate reads the topic
 * and test id from the intent and hides the timer views. It then attaches observers before
 * requesting solutions, so arriving data reaches setData, which builds the pager, tabs and
 * navigation. A report on the shown question goes through the shared StudyMaterialModel listeners,
 * and apiCallQuizReport relies on selectedPosition and on pagerAdapter, which setData must have
 * built first.
 */
package com.practice.studymaterial.ui.quiz.solution

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager

import com.app.adprogressbarlib.AdCircleProgress
import com.nshmura.recyclertablayout.RecyclerTabLayout
import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.model.QuestionModel
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter
import com.practice.studymaterial.ui.quiz.QuizAnalysisStudyActivity
import com.practice.studymaterial.ui.quiz.QuizStudyActivity
import com.practice.studymaterial.ui.quiz.SolutionStudyModel
import com.practice.studymaterial.utils.ItemOffsetDecoration
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.utils.isNetConnected
import com.practice.studymaterial.viewmodel.QuizViewModel

import org.jetbrains.anko.sdk27.coroutines.onScrollChange

class QuizSolutionActivity : AppCompatActivity() {

    companion object {
        /**
         * The same key is used to read the incoming topic and to pass it on to the analysis
         * screen.
         */
        var TOPIC_MODEL = "topic_model"
    }

    private lateinit var viewModel: QuizViewModel
    var topicContent: Lsubtopic? = null
    private lateinit var quizTabAdapter: QuizSolutionATabAdapter
    private lateinit var pagerAdapter: TopicContentPagerAdapter
    /**
     * Only onPageSelected changes this, so until the user moves the pager a report targets the
     * first question.
     */
    var selectedPosition: Int = 0
    var dialog: Dialog? = null
    private var testID = 0
    var selectQuestionModel: QuestionModel? = null

    val snapHelper: LinearSnapHelper = LinearSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_qn_study)
        viewModel = ViewModelProvider(this).get(QuizViewModel::class.java)
        // The non-null cast means this activity cannot start without a serialized Lsubtopic under
        // this key.
        topicContent = intent.getSerializableExtra(TOPIC_MODEL) as Lsubtopic
        // An absent extra leaves the id at 0, which is then sent as "0" in the solutions request.
        testID = intent.getIntExtra(QuizStudyActivity.TEST_ID, 0)
        findViewById<AdCircleProgress>(R.id.pbQuizTime).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.timerLayout).visibility = View.INVISIBLE
        findViewById<AppCompatTextView>(R.id.txtSubmitQuiz).text =
            getString(R.string.analysis)
        findViewById<ImageView>(R.id.imgReportQuestQuiz).setOnClickListener {
            StudyMaterialModel.openReportListener?.invoke(this)
        }
        // The submit button is relabelled as analysis here, and it forwards both topic and test id
        // before closing this screen, so back from analysis does not return to the solutions.
        findViewById<AppCompatTextView>(R.id.txtSubmitQuiz).setOnClickListener {
            Intent(
                this,
                QuizAnalysisStudyActivity::class.java
            ).apply {
                putExtra(TOPIC_MODEL, topicContent)
                putExtra(QuizStudyActivity.TEST_ID, testID)
                startActivity(this)
            }
            finish()
        }
        dialog = MyDialog.getMyDialog(this, false)
        // Observers are registered before the request is made so the response has a subscriber
        // bound to this activity's lifecycle.
        keepObserving()
        apiCallSolutions()
    }

    override fun onBackPressed() {
        finish()
    }

    fun keepObserving() {
        viewModel.apply {
            quizSolutionData.observe(
                this@QuizSolutionActivity
            ) {
                // A null value is skipped rather than clearing the pages already shown.
                setData(it ?: return@observe)
            }
            errorMessage.observe(
                this@QuizSolutionActivity
            ) {
            }
        }
    }

    private fun apiCallSolutions() {
        // Without a connection there is nothing to show, so the user is told and the screen
        // closes.
        if (this.isNetConnected()) {
            viewModel.apiCallViewSolution(
                this@QuizSolutionActivity,
                testID.toString()
            )
        } else {
            Toast.makeText(
                this,
                getString(R.string.please_connect_to_internet),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    private fun setData(solutionStudyModel: SolutionStudyModel) {
        // A fresh adapter is made on every emission, so repeated data rebuilds all pages instead
        // of appending.
        pagerAdapter = TopicContentPagerAdapter(supportFragmentManager)
        val data = solutionStudyModel.data.lsubtopicTest.lsubtopicTestQuestions
        pagerAdapter.clearFragments()
        if (data != null) {
            for (model in data) {
                pagerAdapter.addFragment(QuizStudySolutionFragment.newInstance(model), "")
            }
        }
        findViewById<ViewPager>(R.id.viewPagerQuiz).adapter = pagerAdapter
        findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab)
            .addItemDecoration(
                ItemOffsetDecoration(this@QuizSolutionActivity, R.dimen.dim_10)
            )
        findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab)
            .setUpWithViewPager(findViewById(R.id.viewPagerQuiz))
        // The tab click callback scrolls the pager, with animation, to the tapped question index.
        quizTabAdapter = QuizSolutionATabAdapter(
            this@QuizSolutionActivity,
            findViewById(R.id.viewPagerQuiz),
            false,
            data!!
        ) { i: Int ->
            findViewById<ViewPager>(R.id.viewPagerQuiz).setCurrentItem(i, true)
        }
        findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab)
            .setUpWithAdapter(quizTabAdapter)
        // Snapping settles the tab strip on a single tab after a fling.
        snapHelper.attachToRecyclerView(findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab))
        // The pager starts on index 0, so the counter starts at question 1.
        findViewById<AppCompatTextView>(R.id.txtQuizQuestionNumber).text = "Q. ${1}"
        findViewById<ViewPager>(R.id.viewPagerQuiz).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The counter is 1-based: page index 4 shows "Q. 5".
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                findViewById<AppCompatTextView>(R.id.txtQuizQuestionNumber).text =
                    "Q. ${position + 1}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        findViewById<ImageView>(R.id.imgReportQuestQuiz).setOnClickListener {
            StudyMaterialModel.openReportListener?.invoke(this)
        }
        // This global listener is replaced with one bound to this activity, so a submitted report
        // is sent for the question now on screen.
        StudyMaterialModel.submitReportListener = { reportId, report ->
            apiCallQuizReport(reportId, report)
        }
        findViewById<LinearLayout>(R.id.previousBtn).setOnClickListener {
            // Taps on the first page are ignored, so the index never goes below 0.
            if (findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem != 0) {
                findViewById<ViewPager>(R.id.viewPagerQuiz).setCurrentItem(
                    findViewById<ViewPager>(
                        R.id.viewPagerQuiz
                    ).currentItem - 1
                )
            }
        }
        // Hide the next button on the last question
        findViewById<ViewPager>(R.id.viewPagerQuiz).onScrollChange { _, _, _, _, _ ->
            if (findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem ==
                solutionStudyModel.data.lsubtopicTest
                    .lsubtopicTestQuestions.size - 1
            ) {
                // With 10 questions, index 9 hides the button; the check runs on scroll changes
                // rather than on page selection.
                findViewById<LinearLayout>(R.id.nextBtn).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.nextBtn).visibility = View.VISIBLE
            }
        }
        findViewById<LinearLayout>(R.id.nextBtn).setOnClickListener {
            // With 10 pages, a tap on index 9 does nothing, keeping the index within the adapter.
            if (findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem < pagerAdapter.count - 1) {
                findViewById<ViewPager>(R.id.viewPagerQuiz).setCurrentItem(
                    findViewById<ViewPager>(
                        R.id.viewPagerQuiz
                    ).currentItem + 1
                )
            }
        }
    }

    /**
     * Every value is sent as a string; a null id becomes the text "null" through Kotlin's nullable
     * toString.
     */
    private fun apiCallQuizReport(reportId: Int, report: String) {
        // The question id comes from the fragment at selectedPosition, so pagerAdapter must
        // already have been filled by setData.
        val requestMap = hashMapOf(
            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID).toString(),
            "lquestion_id" to (pagerAdapter.getItem(selectedPosition) as QuizStudySolutionFragment).questionModel?.lquestionId.toString(),
            "description" to report,
            "lsubtopic_id" to topicContent?.lsubtopicContent?.lsubtopicId.toString(),
            "question_report_type_id" to reportId.toString()
        )
        viewModel.apiCallQuizReport(
            this@QuizSolutionActivity,
            requestMap
        )
    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // Keep the app's own night mode while taking the rest from the base configuration
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        // This must follow setTo, which overwrites every field including uiMode with the base
        // values.
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }
}
