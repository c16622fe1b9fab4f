/*
 * Runs a timed quiz over a topic's question list. Each question becomes a page in a pager, and a
 * tab strip mirrors the pages to show visited and answered questions. If the topic carries a
 * paused attempt, its answers, visited flags, time left and active question are restored before
 * the pages are built. A countdown timer drives the clock and progress bar, and its last formatted
 * value feeds the pause and save requests. Pausing, submitting or the timer running out turns the
 * question list into JSON for the view model, whose observed results close this screen or open the
 * analysis screen.
 */
package com.practice.studymaterial.ui.quiz

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.model.QuestionModel
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.ItemOffsetDecoration
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.MyDialog.DialogInfo
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.utils.isNetConnected
import com.practice.studymaterial.viewmodel.QuizViewModel
import kotlinx.android.synthetic.main.activity_quiz_qn_study.*
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Suppresses the lint warning for text built by concatenation, as in the "Q. " labels set below.
 */
@SuppressLint("SetTextI18n")
class QuizStudyActivity : AppCompatActivity(), QuizStudyFragment.setOptionClickListener {
    private lateinit var pagerAdapter: TopicContentPagerAdapter
    private lateinit var quizTabAdapter: QuizQnATabAdapter
    private lateinit var viewModel: QuizViewModel

    /**
     * Extra keys used when handing the topic and test id to QuizAnalysisStudyActivity.
     */
    companion object {
        var TOPIC_MODEL = "topic_model"
        var TEST_ID = "test_id"
    }

    /**
     * Starting value for the countdown: the full duration, unless setPausedData replaces it with
     * the saved time left.
     */
    private var quizTimeInMillis: Long = 0
    /**
     * Always the full duration, even on resume, so apiSaveQuiz measures time taken against the
     * whole quiz.
     */
    private var mainTimeInMillis: Long = 0
    private var paperTimeInSeconds = 0f
    var originalTimeInSeconds = 0f
    /**
     * Last millisUntilFinished seen in onTick.
     */
    var savedTimeMills: Long = 0
    private var countDownTimerGlobal: CountDownTimer? = null
    private var isRunning: Boolean = false
    /**
     * Holds the remaining time as onTick last formatted it, HH:MM:SS; stays "00:00:00" until the
     * first tick.
     */
    var paperTimeElapsed = "00:00:00"
    var topicContent: Lsubtopic? = null
    val snapHelper = LinearSnapHelper()
    var lquestions: ArrayList<QuestionModel>? = null
    var selectQuestionModel: QuestionModel? = null
    /**
     * Index of the page on screen, changed only by onPageSelected; onClickListener writes answers
     * to this index.
     */
    var selectedPosition = 0
    var dialog: Dialog? = null
    var isFromSolution = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_qn_study)
        viewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        // The intent must carry an Lsubtopic under QuizStudyFragment.QUESTION_MODEL, or this cast
        // throws.
        topicContent = intent.getSerializableExtra(QuizStudyFragment.QUESTION_MODEL) as Lsubtopic
        isFromSolution = intent.getBooleanExtra("is_from_solution", false)
        lquestions = topicContent?.lquestions
        val fm = supportFragmentManager
        pagerAdapter = TopicContentPagerAdapter(fm)
        // Both time fields start from the same duration text, with "00:00:00" when the topic has
        // none.
        val durationText = topicContent?.lsubtopicContent?.duration ?: "00:00:00"
        quizTimeInMillis = CommonObj.convertTimeIntomilliseconds(durationText)
        mainTimeInMillis = CommonObj.convertTimeIntomilliseconds(durationText)

        // Runs before the fragments are created so each page is built with its restored selected
        // option.
        setPausedData()
        lquestions?.forEach {
            pagerAdapter.addFragment(QuizStudyFragment.newInstance(it, it.userSelectedOptionId, lquestions?.size ?: 0), "")
        }

        viewPagerQuiz.adapter = pagerAdapter

        rvTavQuizTab.addItemDecoration(ItemOffsetDecoration(this, R.dimen.dim_10))
        rvTavQuizTab.setUpWithViewPager(viewPagerQuiz)
        // Tapping a tab scrolls the pager to that index; the list must be non-null here.
        quizTabAdapter = QuizQnATabAdapter(this, viewPagerQuiz, false, lquestions!!) { index ->
            viewPagerQuiz.setCurrentItem(index, true)
        }
        // The first page is marked visited here because the pager does not report its initial page
        // through onPageSelected; an empty question list makes get(0) throw.
        selectQuestionModel = lquestions?.get(0)
        selectQuestionModel?.isVisited = true
        lquestions?.set(0, selectQuestionModel!!)
        quizTabAdapter.setData(lquestions!!)
        rvTavQuizTab.setUpWithAdapter(quizTabAdapter)
        snapHelper.attachToRecyclerView(rvTavQuizTab)
        txtQuizQuestionNumber.text = "Q. " + 1

        viewPagerQuiz.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Marks the new page visited, refreshes the tabs and updates the navigation buttons
            // for the new position.
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                txtQuizQuestionNumber.text = "Q. " + (position + 1)
                selectQuestionModel = lquestions?.get(position)
                selectQuestionModel?.isVisited = true
                lquestions?.set(position, selectQuestionModel!!)
                quizTabAdapter.setData(lquestions!!)
                if (position == 0) {
                    previousBtn.visibility = View.INVISIBLE
                } else {
                    previousBtn.visibility = View.VISIBLE
                }
                // On the last page the next button shows the submit label, which nextBtn's click
                // handler compares against to decide whether to submit.
                if (position == lquestions?.size!! - 1){
                    nextQueBtn.text = getString(R.string.submit)
                    nextArrow.visibility = View.GONE
                }else{
                    nextQueBtn.text = getString(R.string.next)
                    nextArrow.visibility = View.VISIBLE
                }
            }
        })
        // A paused quiz reopens on the question that was on screen; the pause keeps its id.
        // Opened once the listener is attached, so onPageSelected runs for it.
        topicContent?.pausedLsubtopic?.data?.activeQuestion?.let { id -> viewPagerQuiz.currentItem = lquestions!!.indexOfFirst { it.id == id } }

        // Tapping the progress bar asks to pause, as back does.
        pbQuizTime.setOnClickListener { showPauseQuizPopup() }
        imgReportQuestQuiz.setOnClickListener { StudyMaterialModel.openReportListener?.invoke(this) }

        // The report is filed against whichever question is selected when the listener fires, not
        // when it is set.
        StudyMaterialModel.submitReportListener = { reportType, reportText ->
            val map: HashMap<String, String> = hashMapOf()
            map["language_id"] = SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID).toString()
            map["language_code"] = SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.LANGUAGE_CODE).toString()
            map["lquestion_id"] = "${selectQuestionModel?.id}"
            map["description"] = reportText
            map["lsubtopic_id"] = "${topicContent?.lsubtopicContent?.lsubtopicId}"
            map["question_report_type_id"] = "$reportType"
            viewModel.apiCallQuizReport(this, map)
        }
        txtSubmitQuiz.setOnClickListener {
            DialogInfo.showConfirmationDialog(this, getString(R.string.confirmation), getString(R.string.are_you_sure_to_submit_quiz), {}) {
                apiSaveQuiz()
            }
        }
        // Started after setPausedData so a resumed quiz counts down from the saved time left.
        setTimer()
        dialog = MyDialog.getMyDialog(this, false)

        // Observers are registered once, with this activity as lifecycle owner.
        keepObserving()
        previousBtn.setOnClickListener {
            if (viewPagerQuiz.currentItem != 0) {
                viewPagerQuiz.currentItem = viewPagerQuiz.currentItem - 1
            }
        }
        // On the last page only the submit dialog shows; the bounds check then stops the advance.
        // With 5 pages, currentItem 4 fails 4 < 4.
        nextBtn.setOnClickListener {
            if (nextQueBtn.text == getString(R.string.submit)) {
                DialogInfo.showConfirmationDialog(this, getString(R.string.confirmation), getString(R.string.are_you_sure_to_submit_quiz), {}) {
                    apiSaveQuiz()
                }
            }
            if(viewPagerQuiz.currentItem < pagerAdapter.count - 1) viewPagerQuiz.currentItem = viewPagerQuiz.currentItem + 1
        }
    }
    /**
     * A paused attempt must include timeLeft. Each paused question is matched by id, and
     * filter(...).get(0) throws if an id is not in lquestions. The answer and visited flag are
     * copied onto the matching model.
     */
    private fun setPausedData(){
        if(topicContent?.pausedLsubtopic!=null){
            quizTimeInMillis = topicContent?.pausedLsubtopic?.data?.timeLeft!!
            topicContent?.pausedLsubtopic?.data?.questions?.forEachIndexed { index, pausedQuestion ->
                val model = lquestions?.filter { it.id == pausedQuestion.id }?.get(0)
                 val listIndex = lquestions?.indexOf(model)!!
                model?.userSelectedOptionId=pausedQuestion.givenAnswer
                model?.isVisited = pausedQuestion.isVisited
                lquestions?.set(listIndex,model!!)
            }


        }
    }
    /**
     * Assumes selectQuestionModel is the question at selectedPosition, which onPageSelected keeps
     * in step.
     */
    override fun onClickListener(selectedOption: Loption) {
        selectQuestionModel?.userSelectedOptionId = selectedOption.id
        lquestions?.set(selectedPosition, selectQuestionModel!!)
        quizTabAdapter.setData(lquestions!!)
    }

    /**
     * Back never leaves directly; it only offers to pause, and the screen closes once the pause
     * succeeds.
     */
    override fun onBackPressed() {
        showPauseQuizPopup()
    }

    fun showPauseQuizPopup() {
        DialogInfo.showConfirmationDialog(this, getString(R.string.confirmation), getString(R.string.are_you_sure_to_pause_quiz), {}) {
            apiPauseQuiz()
        }
    }

    /**
     * The request is built with org.json and reparsed into a Gson JsonObject for the view model.
     * Each question records its id, its answer (an empty string when the option id is 0) and its
     * visited flag.
     */
    private fun apiPauseQuiz() {
        if (isNetConnected()) {
            val jsonAnswerMain = JSONObject()
            val jsonAnswerArr = JSONArray()
            val jsonAnswerData = JSONObject()
            lquestions!!.indices.forEach { index ->
                val jsonAnswer = JSONObject()
                jsonAnswer.put("id", lquestions!![index].id)
                if (lquestions!![index].userSelectedOptionId != 0)
                    jsonAnswer.put("given_answer", lquestions!![index].userSelectedOptionId)
                else
                    jsonAnswer.put("given_answer", "")
                jsonAnswer.put("isVisited", lquestions!![index].isVisited)
                jsonAnswerArr.put(jsonAnswer)
            }
            // This is the remaining time, not the elapsed time, so setPausedData can load it
            // straight into quizTimeInMillis on resume.
            jsonAnswerData.put("timeLeft", CommonObj.convertTimeIntomilliseconds(paperTimeElapsed))
            // Saves the id of the question on screen; onCreate reopens the pager on that question.
            jsonAnswerData.put("activeQuestion", lquestions!![selectedPosition].id)
            jsonAnswerData.put("questions", jsonAnswerArr)
            jsonAnswerMain.put("language_id", SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID))
            jsonAnswerMain.put("language_code", SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.LANGUAGE_CODE))
            jsonAnswerMain.put("lsubtopic_id", topicContent?.id)
            jsonAnswerMain.put("data", jsonAnswerData)
            val jsonParser = JsonParser()
            val gsonAnswerObject = jsonParser.parse(jsonAnswerMain.toString()) as JsonObject
            viewModel.apiCallQuizPause(this, gsonAnswerObject)
        } else {
            Toast.makeText(this, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called from both submit buttons and from the timer's onFinish. It sends the answers without
     * visited flags.
     */
    internal fun apiSaveQuiz() {
        if (isNetConnected()) {
            val pausedMillis = CommonObj.convertTimeIntomilliseconds(paperTimeElapsed)
            // Time taken is the full duration minus the time left. If the duration converts to
            // 600000 ms and the last tick to 270000 ms, the difference is 330000 ms, sent as 330
            // seconds.
            val millis = mainTimeInMillis - pausedMillis
            val jsonAnswerMain = JSONObject()
            val jsonAnswerArr = JSONArray()
            lquestions!!.indices.forEach { index ->
                val jsonAnswer = JSONObject()
                jsonAnswer.put("id", lquestions!![index].id)
                if (lquestions!![index].userSelectedOptionId != 0)
                    jsonAnswer.put("given_answer", lquestions!![index].userSelectedOptionId)
                else
                    jsonAnswer.put("given_answer", "")
                jsonAnswerArr.put(jsonAnswer)
            }
            jsonAnswerMain.put("lsubtopic_id", topicContent?.id)
            jsonAnswerMain.put("language_id", SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID))
            jsonAnswerMain.put("language_code", SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.LANGUAGE_CODE))
            jsonAnswerMain.put("time_taken", TimeUnit.MILLISECONDS.toSeconds(millis))
            jsonAnswerMain.put("questions", jsonAnswerArr)
            val jsonParser = JsonParser()
            val jsonAnswerObject = jsonParser.parse(jsonAnswerMain.toString()) as JsonObject
            viewModel.apiCallQuizSave(this, jsonAnswerObject)
        } else {
            Toast.makeText(this, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Ticks once a second. Each unit is taken away from the larger one: 3725000 ms gives 1 hour,
     * 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "01:02:05".
     */
    fun setTimer() {
        val timer = object : CountDownTimer(quizTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                )
                savedTimeMills = millisUntilFinished
                paperTimeElapsed = time
                isRunning = true
                showProgress(savedTimeMills)
                txtTimer.text = time
            }

            // The quiz is submitted automatically when time runs out, using the last ticked value
            // in paperTimeElapsed.
            override fun onFinish() {
                isRunning = false
                apiSaveQuiz()
            }
        }
        // Kept so onDestroy can cancel it.
        countDownTimerGlobal = timer
        timer.start()
    }


    /**
     * Shows the percentage of time left against the full duration from the topic. For example, 300
     * of 600 seconds gives 50.
     */
    private fun showProgress(savedTimeInMilliseconds: Long) {
        paperTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(savedTimeInMilliseconds).toFloat()
        originalTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(
            CommonObj.convertTimeIntomilliseconds(
                topicContent?.lsubtopicContent?.duration
                    ?: "00:00:00"
            )
        )
            .toFloat()

        val averagePercentage = paperTimeInSeconds / originalTimeInSeconds * 100

        pbQuizTime.progress = averagePercentage
    }


    /**
     * A true pause result closes the screen, and errors show a failure dialog. A save result with
     * status true opens the analysis screen with the topic and test id, then finishes; status
     * false does nothing here.
     */
    fun keepObserving() {
        viewModel.quizPause.observe(this) {
            if (it) {
                finish()
            }
        }
        viewModel.errorMessage.observe(this) { DialogInfo.showFailureDialog(this, it) }
        viewModel.saveModel.observe(this) {
            if (it.status) {
                val intent = Intent(this, QuizAnalysisStudyActivity::class.java)
                intent.putExtra(TOPIC_MODEL, topicContent as Serializable?)
                intent.putExtra(TEST_ID, it.data!!.lsubtopicTest.id)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Cancelling stops onFinish from submitting after the screen is gone.
     */
    override fun onDestroy() {
        countDownTimerGlobal?.cancel()
        super.onDestroy()
    }

    // Takes the base configuration but keeps the requested ui mode
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        // setTo overwrites every field, uiMode included, so uiMode is read first and put back
        // afterwards.
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }
}
