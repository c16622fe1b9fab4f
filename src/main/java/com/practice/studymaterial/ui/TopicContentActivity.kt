/*
 * Shows one topic's subtopics as swipeable ViewPager pages, with a progress bar of indicators, a
 * Next/Finish button and sharing. onCreate reads the topic id and course positions from the
 * intent, starts observing the view model, requests the topic content and works out the next
 * lesson. When content arrives, setData builds one fragment per subtopic plus a closing page, one
 * indicator per subtopic, and a page listener. That listener blocks forward moves on unanswered
 * quizzes, updates the indicators and bottom bar, and reports each viewed subtopic as complete.
 * txtNext.isEnabled acts as the answer gate that both the listener and nextTopic read, and
 * prevPosition and lastPosition carry page state between callbacks.
 */
package com.practice.studymaterial.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.practice.studymaterial.R
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.model.Ltopic
import com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.fragment.TopicContentFragment
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.exo_player.extensionFunctions.hide
import com.practice.studymaterial.exo_player.extensionFunctions.show
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

import kotlinx.android.synthetic.main.activity_topic_content_layout.*
import kotlinx.coroutines.GlobalScope

/**
 * Receives dialog button actions through TopicDialogFragment.setClickListener and quiz option taps
 * through TopicContentFragment.setOptionClickListener.
 */
class TopicContentActivity : AppCompatActivity(),
    TopicDialogFragment.setClickListener, TopicContentFragment.setOptionClickListener {
    var dialog: Dialog? = null
    var topicID: Int = 0
    var isNextAuto = false

    /**
     * Holds one indicator per subtopic, so its size is one less than the adapter's page count; a
     * page index equal to its size is the closing page.
     */
    var viewIndicators = ArrayList<View>()

    /**
     * Index of the last subtopic page accepted by onPageSelected. nextTopic moves from it, and a
     * blocked swipe snaps back to it; it is not updated when the closing page is shown.
     */
    var prevPosition = 0

    var selectedTopicFragment: TopicContentFragment? = null

    var selectedOption: Loption? = null
    var selectTopicContent: Lsubtopic? = null
    var isNextQuiz = false
    private var isAnswerSelected = false
    /**
     * Position from the previous accepted page change, compared with the new one to tell a forward
     * move from a backward one.
     */
    private var lastPosition: Int = 0
    lateinit var viewModel: StudyCourseViewModel
    private val TAG = "TopicContentAct"

    /**
     * Companion fields are static, so they outlive this activity and keep values from earlier
     * launches when an intent does not overwrite them.
     */
    companion object {
        var DIALOG_UNLOCK = 1
        var DIALOG_WRONG = 2
        var DIALOG_RIGHT = 3
        var DIALOG_BACK = 4
        var DIALOG_CERTIFICATE = 5
        var DIALOG_PRIME = 6
        var DIALOG_PRIME_CERTIFICATE = 7
        var COURSE_TOPIC_ID = "topic_id"
        var COURSE_NEXT_TOPIC = "course_next_topic"
        var COURSE_PRE_TOPIC = "course_pre_topic"

        /**
         * Written only by getNextLesson, as the topic that follows the current one in
         * ChapterActivity.lchapters.
         */
        var nextTopicChapter: Ltopic? = null
        var preTopicChapter: Ltopic? = null
        var chapterPosition: Int = 0
        var topicPosition: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_content_layout)

        // Falls back to 0 when the extra is missing.
        topicID = intent.getIntExtra(COURSE_TOPIC_ID, 0)

        // Only assigned when the extra is present; otherwise preTopicChapter keeps whatever an
        // earlier launch stored.
        if (intent.getSerializableExtra(COURSE_PRE_TOPIC) != null) {
            preTopicChapter = intent.getSerializableExtra(COURSE_PRE_TOPIC) as Ltopic
        }
        chapterPosition = intent.getIntExtra("POSITION", 0)
        topicPosition = intent.getIntExtra("POSITION_TOPIC", 0)
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)
        // Observers are attached before the content request below so the result is picked up when
        // it is posted.
        keepObserving()
        closeImg.setOnClickListener {
            onBackPressed()
        }
        nextBtn.setOnClickListener {
            nextTopic()
        }

        shareImg.setOnClickListener {
            shareContent()
        }
        // This is Kotlin's run extension called on the GlobalScope object, so the block runs at
        // once on the calling thread and starts no coroutine.
        GlobalScope.run {
            // The dialog is dismissed either by the errorMessage observer or by the half-second
            // timer in setData.
            dialog = MyDialog.getMyDialog(this@TopicContentActivity)
            viewModel.apiCallTopicContent(this@TopicContentActivity, topicID)
            getNextLesson()
        }


    }

    override fun onStart() {
        super.onStart()
        CommonObj.hideSoftKeyBarAct(this)
    }

    fun shareContent() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/html"
        val playStoreLink =
            "<br/>Hey, check out my Course Highlights from ${SharePrefStudy.getSharePreferenceStringValue("APP_NAME")}. Lets learn together with ${SharePrefStudy.getSharePreferenceStringValue("APP_NAME")} and grab all opportunities.<br/><br/>" + " https://play.google.com/store/apps/details?id=com.example.learningapp"
        // A quiz topic leaves the intent with only its MIME type and no subject or text.
        if (selectTopicContent?.type.equals(Constants.QUIZ_TOPIC_TYPE)) {
            // Quiz topics are shared without any extras
        } else if (selectTopicContent?.type.equals(Constants.CONTENT_TOPIC_TYPE)) {
            shareIntent.type = "text/html"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, selectTopicContent?.lsubtopicContent?.name)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                HtmlCompat.fromHtml(
                    selectTopicContent?.lsubtopicContent?.description + "<br/><br/>" + playStoreLink,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString()
            )
        } else if (selectTopicContent?.type.equals(Constants.VIDEO_TOPIC_TYPE)) {
            shareIntent.type = "text/html"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                HtmlCompat.fromHtml(
                    selectTopicContent?.lsubtopicContent?.description + playStoreLink,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString()
            )
            shareIntent.putExtra(Intent.EXTRA_TEXT, selectTopicContent?.subtopicVideo?.videoPath)
        }
        // Wraps the intent in a chooser, so the user always picks the target app.
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    fun nextTopic() {
        // txtNext is disabled only on a quiz page with no selected answer, so this shows a prompt
        // instead of moving on.
        if (!txtNext.isEnabled) {
            MyDialog.DialogInfo.showFailureDialog(
                this@TopicContentActivity,
                getString(R.string.please_first_answer)
            )
        } else {
            // On the last subtopic, the next item is the closing page; there is no fragment topic
            // to mark checked.
            if (prevPosition == viewIndicators.size - 1) {
                viewPager.setCurrentItem(prevPosition + 1)
            } else {
                selectedOption = null
                selectedTopicFragment?.topicContent?.isChecked = true
                // setCurrentItem triggers onPageSelected, which updates the indicators, the button
                // and completion reporting for the new page.
                viewPager.setCurrentItem(prevPosition + 1)
            }
        }
    }

    private fun keepObserving() {
        viewModel.topicModel.observe(this) {
            // setData ignores a null or empty list, so nothing is built in that case.
            setData(it.lsubtopics) }

        viewModel.errorMessage.observe(this) {
            dialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClickListener(action: Int) {
    }

    // Moves the chapter/topic positions to the next topic, wrapping around to the first chapter
    private fun getNextLesson() {
        // Any exception in the block, such as a null list hit by !! or an index out of range,
        // sends control to onFailure. That resets to the first topic of the first chapter, or to
        // null if lchapters itself is null.
        runCatching {
            Log.d(TAG, "getNextLesson before: chapterPosition=> $chapterPosition")
            Log.d(TAG, "getNextLesson before: topicPosition=> $topicPosition")
            val lastChapter = ChapterActivity.lchapters?.get(chapterPosition)
            // Wrap test: on the last chapter, when topicPosition equals that chapter's topic
            // count, the positions reset to the first topic of the first chapter.
            if ((ChapterActivity.lchapters?.size!! - 1) == chapterPosition &&
                (lastChapter?.ltopics?.size!! == topicPosition)
            ) {
                chapterPosition = 0
                val chapter = ChapterActivity.lchapters?.get(0)!!
                topicPosition = 0
                nextTopicChapter = chapter.ltopics[topicPosition]
                return
            }
            // Example: chapter 1 has 4 topics and topicPosition is 3. It becomes 4, which is not
            // below 4, so topicPosition resets to 0 and chapterPosition moves to 2, or to 0 if
            // chapter 1 is the last.
            topicPosition++
            val lchapter = ChapterActivity.lchapters?.get(chapterPosition)
            if (lchapter?.ltopics?.size!! > topicPosition) {
                nextTopicChapter = lchapter.ltopics[topicPosition]
            } else {
                topicPosition = 0
                if (((ChapterActivity.lchapters?.size!! - 1) == chapterPosition)) {
                    chapterPosition = 0
                } else {
                    chapterPosition++
                }
                val nextChapter = ChapterActivity.lchapters?.get(chapterPosition)!!
                ChapterActivity.selectedTopicPosition = 0
                nextTopicChapter = nextChapter.ltopics[topicPosition]
            }
        }.onFailure {
            nextTopicChapter = ChapterActivity.lchapters?.get(0)?.ltopics?.get(0)
            ChapterActivity.selectedTopicPosition = 0
            chapterPosition = 0
            topicPosition = 0
        }
    }

    override fun onBackPressed() {
        // Super is not called, so Back never closes the activity directly; it opens the
        // DIALOG_BACK dialog instead.
        TopicDialogFragment.newInstance(DIALOG_BACK, this)
            .show(supportFragmentManager, TopicDialogFragment.TOPIC_DIALOG_FRAGMENT)


    }

    /**
     * The text is reset on every tap, but the button is enabled only when the option reports
     * isSelect; other taps leave the enabled state unchanged.
     */
    override fun onClickListener(selectedOption: Loption) {
        this.selectedOption = selectedOption
        txtNext.text = getString(R.string.next)
        if (selectedOption.isSelect) {
            selectedTopicFragment?.topicContent?.isChecked = true
            isAnswerSelected = true
            txtNext.isEnabled = true
            txtNext.alpha = 1F
        }
    }

    private fun setData(lsubtopics: List<Lsubtopic>?) {
        if (lsubtopics != null && lsubtopics.isNotEmpty()) {
            val adapter = TopicContentPagerAdapter(supportFragmentManager)
            // Builds pages and indicators in the same loop, so indicator i matches page i.
            for (i in lsubtopics.indices) {
                val topicContent = lsubtopics[i]
                adapter.addFragment(
                    TopicContentFragment.newInstance(
                        topicContent,
                    ), ""
                )
                // After the last subtopic, one extra closing page is added, so the adapter holds
                // lsubtopics.size + 1 items but only lsubtopics.size indicators.
                if (i == lsubtopics.size - 1) {
                    adapter.addFragment(
                        CompleteLessonsActivity(),
                        ""
                    )
                }
                // Zero width with weight 1 gives every indicator an equal share of the row's
                // width.
                val dimension = resources.getDimensionPixelSize(R.dimen.dim_4)
                val lp = LinearLayout.LayoutParams(0, dimension)
                lp.weight = 1f
                lp.marginEnd = 4
                val indicator = View(this)
                indicator.setBackgroundResource(R.drawable.select_line_indicator)
                // An alpha of 127 marks a page not yet reached and 255 a reached one.
                indicator.background.alpha = 127
                indicator.layoutParams = lp
                contentIndicator.addView(indicator)
                viewIndicators.add(indicator)

            }

            viewPager.adapter = adapter
            viewPager.pagingEnabled = true
            // The first subtopic counts as reached from the start.
            viewIndicators[0].background.alpha = 255
            viewPager.adapter = adapter
            // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept alive.
            viewPager.offscreenPageLimit = 0
            val lsubtopic = lsubtopics[0]
            selectTopicContent = lsubtopic
            // The listener is not called for the first page, so its button and bottom bar state
            // are set here by hand, mirroring onPageSelected.
            if (lsubtopic.type.equals(Constants.QUIZ_TOPIC_TYPE)) {
                // A quizType of 1 hides the bottom bar, and also skips the forward-swipe block in
                // onPageSelected.
                if (lsubtopic.quizType == 1) {
                    bottomLayout.hide()
                } else {
                    bottomLayout.show()
                }
                txtNext.text = getString(R.string.next)
                txtNext.isEnabled = false
                isAnswerSelected = false
                txtNext.alpha = 0.4F
                imgArrow.hide()
            } else {
                bottomLayout.show()
                isAnswerSelected = true
                txtNext.isEnabled = true
                txtNext.text = getString(R.string.next)
                txtNext.alpha = 1F
                imgArrow.show()
                viewPager.pagingEnabled = true
                // With a single subtopic, the first page is also the last, so the button reads
                // Finish.
                if (lsubtopics.size == 1) {
                    txtNext.text = getString(R.string.finish)
                    imgArrow.visibility = View.GONE
                }
            }

            // Marks the first subtopic as complete after a short delay
            object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    val params = hashMapOf(
                        "language_id" to SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)
                            .toString(),
                        "ltopic_id" to lsubtopic.ltopicId.toString(),
                        "lsubtopic_id" to lsubtopic.id.toString(),
                        "lchapter_id" to lsubtopic.lchapterId.toString(),
                        "lcourse_id" to lsubtopic.lcourseId.toString()
                    )
                    viewModel.apiCallTopicComplete(this@TopicContentActivity,
                        params)
                    dialog?.dismiss()
                }
            }.start()
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // A forward move while the button is disabled on a page whose quizType is not
                    // 1 snaps back. Because lastPosition is not updated here, the snap-back's own
                    // onPageSelected call is treated as a backward move and runs the normal setup
                    // for prevPosition.
                    if (!txtNext.isEnabled && selectTopicContent?.quizType != 1 && lastPosition < position) {
                        viewPager.setCurrentItem(prevPosition)
                        MyDialog.DialogInfo.showFailureDialog(
                            this@TopicContentActivity,
                            getString(R.string.please_first_answer)
                        )
                        return
                    }

                    viewPager.pagingEnabled = true
                    lastPosition = position
                    // Index equal to the indicator count is the closing page. Returning here
                    // leaves prevPosition, selectedTopicFragment and selectTopicContent on the
                    // last subtopic.
                    if (position == viewIndicators.size) {
                        contentIndicatorCardView.visibility = View.GONE
                        bottomLayout.visibility = View.GONE
                        return
                    } else {
                        contentIndicatorCardView.visibility = View.VISIBLE
                        bottomLayout.visibility = View.VISIBLE
                    }
                    // Example with 5 indicators and position 2: indicators 0 to 2 get alpha 255
                    // and 3 and 4 get 127.
                    for (i in 0 until viewIndicators.size) {
                        if (position >= i) {
                            viewIndicators[i].background.alpha = 255
                        } else {
                            viewIndicators[i].background.alpha = 127
                        }
                    }
                    isNextQuiz = false
                    // If the item is not a TopicContentFragment, the cast fails and the error is
                    // only logged, so the previous fragment stays selected.
                    runCatching {
                        selectedTopicFragment =
                            (viewPager.adapter as TopicContentPagerAdapter).getItem(
                                position
                            ) as TopicContentFragment
                    }.onFailure {
                        Log.e(TAG, "onPageSelected: " + it.localizedMessage)
                    }

                    bottomLayout.show()
                    selectTopicContent = selectedTopicFragment?.topicContent
                    if (selectedTopicFragment?.topicContent?.type.equals(
                            Constants.QUIZ_TOPIC_TYPE
                        )
                    ) {
                        if (selectedTopicFragment?.topicContent?.quizType == 1) {
                            bottomLayout.hide()
                        }
                        txtNext.text = getString(R.string.next)
                        // A quiz with no stored option disables the button. A stored option whose
                        // isSelect is false matches neither branch, and the button keeps its
                        // previous state.
                        if (selectedTopicFragment?.selectedOption == null) {
                            txtNext.isEnabled = false
                            isAnswerSelected = false
                            txtNext.alpha = 0.4F
                        } else if (selectedTopicFragment?.selectedOption?.isSelect!!) {
                            txtNext.isEnabled = true
                            txtNext.alpha = 1F
                            isAnswerSelected = true
                        }
                        imgArrow.hide()
                    } else {
                        isAnswerSelected = true
                        txtNext.isEnabled = true
                        txtNext.alpha = 1F
                        viewPager.pagingEnabled = true
                        // The last subtopic page shows Finish with no arrow; the others show Next
                        // with the arrow.
                        if (position + 1 == viewIndicators.size) {
                            txtNext.text = getString(R.string.finish)
                            imgArrow.visibility = View.GONE
                        } else {
                            txtNext.text = getString(R.string.next)
                            imgArrow.visibility = View.VISIBLE
                        }
                    }

                    prevPosition = position
                    // Runs for every accepted subtopic page, including unanswered quizzes and
                    // pages revisited by swiping back.
                    viewModel.apiCallTopicComplete(this@TopicContentActivity,
                        hashMapOf(
                            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)
                                .toString(),
                            "ltopic_id" to topicID.toString(),
                            "lsubtopic_id" to selectTopicContent?.id.toString(),
                            "lchapter_id" to selectTopicContent?.lchapterId.toString(),
                            "lcourse_id" to selectTopicContent?.lcourseId.toString()
                        ))

                    // Any quizType other than 0, including a missing one, marks the topic checked
                    // as soon as the page is shown.
                    if (selectedTopicFragment?.topicContent?.quizType != 0) {
                        selectedTopicFragment?.topicContent?.isChecked = true
                    }
                    isNextQuiz = true
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Starts from the base context's current configuration and keeps only the incoming uiMode, so
     * any other field in the override is replaced.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        newConfig.setTo(this.baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onResume() {
        super.onResume()
    }
}
