/*
 * Shows the result of a finished quiz. onCreate reads the subtopic and test id from the launching
 * Intent, reports the topic as complete through StudyCourseViewModel, then requests the analysis
 * through QuizViewModel. The analysis arrives through the quizAnalysisData LiveData, whose
 * observer fills in the rank, greeting, answer counts, time taken and a grid of question numbers.
 * Buttons open the solution screen with the same topic and test id, close the screen, or share a
 * screenshot with a rank message. The view models must be created in init before keepObserving or
 * the API call use them.
 */
package com.practice.studymaterial.ui.quiz

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.quiz.solution.QuizSolutionActivity
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.utils.isNetConnected
import com.practice.studymaterial.utils.shareScreenShot
import com.practice.studymaterial.viewmodel.QuizViewModel
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

class QuizAnalysisStudyActivity : AppCompatActivity() {

    /**
     * Test id from the TEST_ID extra; it is 0 when the extra is absent, and it is sent as a string
     * to the analysis call.
     */
    private var testID = 0

    /**
     * Subtopic passed as a Serializable extra; it may be null, and then its ids reach the
     * completion request as "null" strings.
     */
    private var topic: Lsubtopic? = null

    private lateinit var viewModel: QuizViewModel
    private lateinit var viewModelStudy: StudyCourseViewModel
    private lateinit var quizTabAdapter: QuizQuesNumStudyAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_analysis_study)
        topic =
            intent?.extras?.getSerializable(QuizStudyActivity.TOPIC_MODEL) as Lsubtopic?
        testID = intent.getIntExtra(QuizStudyActivity.TEST_ID, 0)

        // Preferences are initialized first because init and setAllData read the language id and
        // the name from them.
        SharePrefStudy.initializeSharePref(this@QuizAnalysisStudyActivity)
        init()
        // The observer is registered before the request below is sent, so the result reaches
        // setAllData.
        keepObserving()
        setClickListeners()
        callQuizAnalysisApi()
    }


    private fun init() {
        viewModel = ViewModelProvider(this).get(QuizViewModel::class.java)
        viewModelStudy = ViewModelProvider(this)[StudyCourseViewModel::class.java]
        // Every value goes through toString, so a null topic or id is sent as the text "null"
        // rather than left out.
        val map = hashMapOf(
            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)
                .toString(), "ltopic_id" to topic?.ltopicId.toString(),
            "lsubtopic_id" to topic?.lsubtopicContent?.lsubtopicId.toString(),
            "lchapter_id" to topic?.lchapterId.toString(),
            "lcourse_id" to topic?.lcourseId.toString()
        )

        viewModelStudy.apiCallTopicComplete(this, map)
    }

    fun setClickListeners() {
        findViewById<AppCompatTextView>(R.id.txtSolution).setOnClickListener {
            openViewSolutionScreen()
        }

        findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz).setOnClickListener {
            openViewSolutionScreen()
        }

        findViewById<LinearLayout>(R.id.linBackButton).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.sharePerformance).setOnClickListener {
            // Builds the same message as the WhatsApp button; only the final flag differs, false
            // here and true there.
            shareScreenShot(
                this,
                this,
                findViewById<LinearLayout>(R.id.linShareLayout),
                "Hey, I got rank " + findViewById<AppCompatTextView>(R.id.txtRank).text + " in " + SharePrefStudy.getSharePreferenceStringValue(
                    "LocalSelectedSubCatName"
                ) + ". " + "You should check it out and try to beat me. \n" + Constants.shareMessage + "com.example.studyapp",
                findViewById<ImageView>(R.id.imgLogo),
                findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz),
                false
            )

        }

        findViewById<LinearLayout>(R.id.linShareWhatsApp).setOnClickListener {

            shareScreenShot(
                this,
                this,
                findViewById<LinearLayout>(R.id.linShareLayout),
                "Hey, I got rank " + findViewById<AppCompatTextView>(R.id.txtRank).text + " in " + SharePrefStudy.getSharePreferenceStringValue(
                    "LocalSelectedSubCatName"
                ) + ". " + "You should check it out and try to beat me. \n" + Constants.shareMessage + "com.example.studyapp",
                findViewById<ImageView>(R.id.imgLogo),
                findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz),
                true
            )

        }
    }

    fun keepObserving() {
        viewModel.quizAnalysisData.observe(this, object : Observer<QuizAnalysisStudyModel?> {
            override fun onChanged(analyticData: QuizAnalysisStudyModel?) {
                // A null analysis value is ignored, which leaves the layout's default texts in
                // place.
                if (analyticData != null) setAllData(analyticData.data)
            }
        })
    }

    fun callQuizAnalysisApi() {
        // Without a connection the screen shows a toast and closes, because it would have nothing
        // to display.
        if (isNetConnected()) {
            viewModel.apiCallAnalysis(this, testID.toString())
        } else {
            Toast.makeText(
                this,
                getString(R.string.please_connect_to_internet),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    fun setAllData(quizData: Data1) {
        quizData.rank?.let {
            // Shown as position over total, so rank 3 of 120 gives "3/120"; this is skipped
            // entirely when rank is null.
            findViewById<AppCompatTextView>(R.id.txtRank).text = "${it.rank}/${it.ranks}"
        }
        val userName = SharePrefStudy.getSharePreferenceStringValue("NAME")
        // The literal "null" is excluded as well as null and empty, so a name stored as that text
        // falls back to the plain greeting.
        if (userName != null && userName != "null" && userName != "") {
            findViewById<AppCompatTextView>(R.id.txtGoodWork).text =
                "Good work, $userName!"
        } else {
            findViewById<AppCompatTextView>(R.id.txtGoodWork).text = "Good work!"
        }

        findViewById<AppCompatTextView>(R.id.txtIncorrect).text =
            quizData.lsubtopicTest.incorrectAnswers.toString()
        findViewById<AppCompatTextView>(R.id.txtCorrect).text =
            quizData.lsubtopicTest.correctAnswers.toString()

        // Skipped is total minus attempted, so 10 questions with 7 attempted shows 3.
        findViewById<AppCompatTextView>(R.id.txtSkipped).text =
            (quizData.lsubtopicTest.questions - quizData.lsubtopicTest.attemptedQuestions).toString()

        findViewById<AppCompatTextView>(R.id.txtTimeTaken).text =
            CommonObj.convertSecondsIntotext(quizData.lsubtopicTest.timeTaken)

        setAdapter(quizData.lsubtopicTest.lsubtopicTestQuestions)
    }

    private fun setAdapter(testQuestions: List<LsubtopicTestQuestion>) {
        // Question numbers are laid out eight per row.
        findViewById<RecyclerView>(R.id.rvQuestionNumber).layoutManager =
            GridLayoutManager(this, 8)
        // The click lambda is empty, so tapping a number here does nothing.
        quizTabAdapter = QuizQuesNumStudyAdapter(
            this@QuizAnalysisStudyActivity,
            testQuestions
        ) {}
        findViewById<RecyclerView>(R.id.rvQuestionNumber).adapter =
            quizTabAdapter
    }


    fun openViewSolutionScreen() {
        val intent =
            Intent(this@QuizAnalysisStudyActivity, QuizSolutionActivity::class.java)
                .putExtra(QuizSolutionActivity.TOPIC_MODEL, topic)
                .putExtra(QuizStudyActivity.TEST_ID, testID)
        startActivity(intent)
        // This screen is closed, so leaving the solution screen does not return here.
        finish()

    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // Only the incoming uiMode (including night mode) is kept; every other field of the
        // override is replaced with the base context's configuration before it is applied.
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }
}
