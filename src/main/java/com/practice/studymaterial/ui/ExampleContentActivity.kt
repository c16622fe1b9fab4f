/*
 * Shows the examples of one topic as swipeable pages: one ExampleContentFragment per example, then
 * a single CompleteExampleFragment, with a row of bar indicators above them. onCreate reads the
 * topic id and the previous topic chapter from the intent and registers the observers. It asks the
 * view model for example details only when none are held, then works out the next topic into
 * companion and ChapterActivity fields. When data arrives, setData builds the pager and
 * indicators, and a page-change listener keeps the bars, the next button's label, the shared
 * content and prevPosition in step with the shown page.
 */
package com.practice.studymaterial.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Example
import com.practice.studymaterial.model.Lexampletopic
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.model.Ltopic
import com.practice.studymaterial.ui.adapter.TopicContentPagerAdapter
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.fragment.CompleteExampleFragment
import com.practice.studymaterial.ui.fragment.ExampleContentFragment
import com.practice.studymaterial.ui.fragment.ExampleFragment
import com.practice.studymaterial.ui.fragment.TopicContentFragment
import com.practice.studymaterial.view.SwipeLockableStudyViewPager
import com.practice.studymaterial.exo_player.extensionFunctions.show
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import unnamed.MyDialog

/**
 * Receives option clicks from topic content fragments and topic dialog actions, and drives the
 * example pager built by setData.
 */
@Suppress("UNCHECKED_CAST")
class ExampleContentActivity : AppCompatActivity() ,
    TopicDialogFragment.setClickListener,
    TopicContentFragment.setOptionClickListener {
    val TAG = "ExampleContentAct"
    /**
     * Created in onCreate and dismissed by both observers in keepObserving, whether example data
     * or an error message arrives.
     */
    var dialog: Dialog? = null
    var isNextAuto: Boolean = false
    /**
     * Set to false when handling of a newly selected example page begins and to true once that
     * handling ends.
     */
    var isNextQuiz: Boolean = false
    /**
     * Source of the shared subject and text: the first example after setData, then the topic
     * content of each selected example page.
     */
    var selectTopicContent: Example? = null
    /**
     * Fragment of the example page now selected; nextTopic marks its topic content as checked.
     */
    var selectedTopicFragment: ExampleContentFragment? = null
    /**
     * Taken from the intent with 0 as default and sent as a string to apiGetExampleDetail.
     */
    var topicID: Int = 0
    /**
     * Index of the last selected example page, starting at 0 for the first page; nextTopic moves
     * to prevPosition + 1, and onPageSelected reads it to pause the page being left.
     */
    var prevPosition: Int = 0

    private lateinit var viewModel: StudyCourseViewModel
    /**
     * One instance, created in onCreate before getNextLesson and setData run, since both use it;
     * setData adds it as the page after the last example.
     */
    private lateinit var completeExampleFragment: CompleteExampleFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_topic_content_layout)

        topicID = getIntent().getIntExtra(COURSE_TOPIC_ID, 0)

        // The cast is to a non-null type, so a missing extra makes it throw.
        preTopicChapter = getIntent().getSerializableExtra(COURSE_PRE_TOPIC) as Lexampletopic
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)

        // Kept in the companion; on this screen it is only logged when a page is selected.
        totalExamples = getIntent().getIntExtra(TOTAL_EXAMPLES, 0)
        isFirstTime = getIntent().getBooleanExtra(IS_FIRST_TIME, false)

        completeExampleFragment = CompleteExampleFragment()
        // The observers are tied to this activity's lifecycle, so a value posted before the screen
        // starts is delivered once it starts.
        keepObserving()
        findViewById<ImageView>(R.id.closeImg).setOnClickListener(View.OnClickListener { onBackPressed() })
        findViewById<LinearLayout>(R.id.nextBtn)
            .setOnClickListener(View.OnClickListener { nextTopic() })

        findViewById<ImageView>(R.id.shareImg)
            .setOnClickListener(View.OnClickListener{shareContent()})

        dialog = MyDialog.getMyDialog(this)

        // A recreated screen gets the examples again from the view model it keeps, if it has them.
        if (viewModel.exampleDetailData.value == null) viewModel.apiGetExampleDetail(this, topicID.toString())

        // Runs right after the request, not after data arrives; it relies only on
        // ExampleFragment.lexampletopics and ChapterActivity state.
        getNextLesson()
    }

    /**
     * Builds a send intent from the selected example's name and description; with no selection
     * both are null, and the text becomes empty.
     */
    fun shareContent(){

        var intent = Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg")
        intent.setType("text/plain")

        var subject = selectTopicContent?.lexampleContent?.name
        var message =selectTopicContent?.lexampleContent?.description

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The description is parsed as HTML and only its plain text is shared.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message ?: "").toString());


        startActivity(Intent.createChooser(intent, "Share"));

    }

    /**
     * Advances the pager by one from prevPosition; ViewPager clamps the target to the last page.
     * With 3 examples and prevPosition 2, it moves to page 3, the completion page, which
     * onPageSelected treats specially. The branch depends on whether the pager's attached child
     * views number the same as the indicators.
     */
    fun nextTopic() {

        if (findViewById<SwipeLockableStudyViewPager>(R.id.viewPager).childCount == viewIndicators.size) {
            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setCurrentItem(prevPosition + 1)
            if (this::completeExampleFragment.isInitialized) {
                completeExampleFragment.isLastTopic()
            }

            Log.e(TAG, "nextTopic: if")
        }else{
            selectedTopicFragment?.topicContent?.isChecked = true
            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setCurrentItem(prevPosition + 1)
            Log.e(TAG, "nextTopic: else")
        }
    }


    /**
     * Each example-detail emission is handed to setData; an error only dismisses the dialog,
     * leaving the pager as it was.
     */
    private fun keepObserving() {
        viewModel.exampleDetailData.observe(this, {
            dialog?.let {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            setData(it.data.examples)
        })
        viewModel.errorMessage.observe(this, {
            dialog?.let {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    // Works out the topic that follows the current one, moving on to the next chapter after the last topic
    private fun getNextLesson() {
        // indexOf compares by equals; if preTopicChapter is not in the list the result is -1, and
        // the loop below changes nothing but topicPos.
        val index: Int = ExampleFragment.lexampletopics.indexOf(preTopicChapter)
        Log.e("ExampleContentAct", "getNextLesson: " + index)

        // Any index past the first marks the topic as already started; nothing here sets the flag
        // back to false.
        if (index > 0) {
            ifAlreadyStarted = true
        }

        var topicPos = 0

        // The loop body does not read topicChapter, so each pass repeats the same writes,
        // differing only through topicPos.
        for (topicChapter in ExampleFragment.lexampletopics) {
            if (index >= 0) {
                if (index + 1 == ExampleFragment.lexampletopics.size) {
                    completeExampleFragment.isLastTopic()

                    // Last topic of the list: move on only while another chapter exists. With 3
                    // chapters and topicPos 0, chapter 1 is selected and its topic count stored.
                    // The !! throws if lchapters is null or the next chapter has no
                    // ltopics.
                    if (ChapterActivity.lchapters?.size!! > topicPos + 1) {
                        val topicsList: ArrayList<Ltopic>? =
                            ChapterActivity.lchapters?.get(topicPos + 1)?.ltopics
                        // Points nextTopicChapter at the first entry of the current example topic
                        // list.
                        nextTopicChapter = ExampleFragment.lexampletopics.get(0)
                        ChapterActivity.selectedChapterPosition = topicPos + 1
                        ChapterActivity.topicArraySize = topicsList?.size!!
                        ChapterActivity.selectedTopicPosition = 0
                    }
                } else {

                    // Not the last topic: with index 1 in a list of 4, the next chapter is entry
                    // 2, topicArraySize becomes 4 and selectedTopicPosition 2.
                    nextTopicChapter = ExampleFragment.lexampletopics.get(index + 1)
                    ChapterActivity.topicArraySize = ExampleFragment.lexampletopics.size
                    ChapterActivity.selectedTopicPosition = index + 1
                }
            }
            // From the second pass on topicPos stays 1, so for the last topic the final pass picks
            // chapter 2 when lchapters has more than two entries; otherwise the chapter 1 values
            // from the first pass remain.
            topicPos = 1
        }
    }


    /**
     * Finishes the screen directly; the close icon also routes here.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The label switches to check result on every option click, but it is enabled and made opaque
     * only for a selected option.
     */
    override fun onClickListener(selectedOption: Loption) {
        findViewById<TextView>(R.id.txtNext).setText(getString(R.string.check_result))
        if (selectedOption.isSelect) {
            findViewById<TextView>(R.id.txtNext).setEnabled(true)
            findViewById<TextView>(R.id.txtNext).setAlpha(1.0f)
        }
    }


    /**
     * One bar per example, none for the completion page, so its size equals the completion page's
     * index.
     */
    var viewIndicators: ArrayList<View> = ArrayList<View>()
    /**
     * A null or empty list returns at once and leaves the pager without an adapter.
     */
    private fun setData(lsubtopics: List<Example>?) {
        if (lsubtopics != null && lsubtopics.size > 0) {
            val fm: FragmentManager = supportFragmentManager
            val adapter: TopicContentPagerAdapter = TopicContentPagerAdapter(fm)
            var i: Int = 0
            for (example in lsubtopics) {
                adapter.addFragment(ExampleContentFragment.newInstance(example), "")

                // The completion page follows the last example, so 3 examples give pages 0 to 3.
                if (i == lsubtopics.size - 1) {
                    adapter.addFragment(completeExampleFragment, "")
                }

                val height: Int = resources.getDimensionPixelSize(R.dimen.dim_4)
                // A raw pixel count, unlike the height, which comes from a dimension resource.
                val margin: Int = 4
                // Width 0 with weight 1 makes the bars share the row's width equally.
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, height)
                params.weight = 1f
                params.setMarginEnd(margin)

                val v: View = View(this)
                v.setBackgroundResource(R.drawable.select_line_indicator)
                // Alpha 127 of 255 dims bars for pages not yet reached.
                v.getBackground()
                    .setAlpha(127)
                v.layoutParams = params


                findViewById<LinearLayout>(R.id.contentIndicator).addView(v)
                viewIndicators.add(v)
                i++
            }



            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setAdapter(adapter)
            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setPagingEnabled(true)
            // The first page starts selected, so its bar is fully opaque.
            viewIndicators.get(0).getBackground()
                .setAlpha(255)



            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setAdapter(adapter)
            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setOffscreenPageLimit(0)


            selectTopicContent = lsubtopics[0]
            findViewById<RelativeLayout>(R.id.bottomLayout).show()
            findViewById<TextView>(R.id.txtNext).setEnabled(true)
            findViewById<TextView>(R.id.txtNext).setText(getString(R.string.next))
            findViewById<TextView>(R.id.txtNext).setAlpha(1.0f)
            findViewById<ImageView>(R.id.imgArrow).show()

            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .setPagingEnabled(true)

            // With a single example the first page is also the last, so the button reads finish
            // and the arrow is hidden.
            if (lsubtopics.size == 1) {
                findViewById<TextView>(R.id.txtNext).setText(getString(R.string.finish))
                findViewById<ImageView>(R.id.imgArrow).setVisibility(View.GONE)
            }

            // onPageSelected is not called for the initial page, which is why page 0's state is
            // set above.
            findViewById<SwipeLockableStudyViewPager>(R.id.viewPager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        Log.e("ExampleAct", "onPageScrolled: ")
                    }

                    override fun onPageSelected(position: Int) {
                        Log.e("ExampleAct", "onPageSelected: $position == $totalExamples")
                        // The completion page hides the bars and the bottom bar and leaves
                        // prevPosition on the last example.
                        if (position == viewIndicators.size) {


                            findViewById<CardView>(R.id.contentIndicatorCardView)
                                .setVisibility(View.GONE)
                            findViewById<RelativeLayout>(R.id.bottomLayout)
                                .visibility = View.GONE

                        } else {
                            findViewById<CardView>(R.id.contentIndicatorCardView).visibility =
                                View.VISIBLE
                            findViewById<RelativeLayout>(R.id.bottomLayout).visibility =
                                View.VISIBLE
                            var index: Int = 0
                            // index is raised before use, so index - 1 is the bar's position: for
                            // position 1 with 3 bars, bars 0 and 1 get 255 and bar 2 gets 127.
                            for (view in viewIndicators) {
                                index++
                                if (position < index - 1) {
                                    viewIndicators.get(index - 1)
                                        .getBackground()
                                        .alpha = 127
                                } else {
                                    viewIndicators.get(index - 1)
                                        .getBackground()
                                        .alpha = 255
                                }
                            }
                            isNextQuiz = false

                            // Positions below viewIndicators.size are example pages, so the cast
                            // holds here.
                            selectedTopicFragment = (findViewById<SwipeLockableStudyViewPager>(
                                R.id.viewPager
                            )
                                .adapter as TopicContentPagerAdapter)
                                .getItem(position) as ExampleContentFragment


                            // prevPosition is only set in this branch, so it also names an example
                            // page.
                            var prevFragment: ExampleContentFragment =
                                (findViewById<SwipeLockableStudyViewPager>(
                                    R.id.viewPager
                                )
                                    .adapter as TopicContentPagerAdapter)
                                    .getItem(prevPosition) as ExampleContentFragment


                            findViewById<RelativeLayout>(R.id.bottomLayout)
                                .show()
                            selectTopicContent = selectedTopicFragment?.topicContent
                            findViewById<SwipeLockableStudyViewPager>(
                                R.id.viewPager
                            ).setPagingEnabled(true)

                            findViewById<TextView>(R.id.txtNext).setEnabled(true)
                            findViewById<TextView>(R.id.txtNext).setAlpha(1.0f)
                            findViewById<SwipeLockableStudyViewPager>(
                                R.id.viewPager
                            ).setPagingEnabled(true)

                            // The last example page: with 3 bars that is position 2, and the
                            // button reads finish.
                            if (position + 1 == viewIndicators.size) {
                                findViewById<TextView>(R.id.txtNext).setText(
                                    getString(
                                        R.string.finish
                                    )
                                )
                                findViewById<ImageView>(
                                    R.id.imgArrow
                                )
                                    .setVisibility(View.GONE)
                            } else {
                                findViewById<TextView>(R.id.txtNext).setText(
                                    getString(
                                        R.string.next
                                    )
                                )
                                findViewById<ImageView>(
                                    R.id.imgArrow
                                )
                                    .setVisibility(View.VISIBLE)
                            }


                            prevFragment = (findViewById<SwipeLockableStudyViewPager>(
                                R.id.viewPager
                            )
                                .adapter as TopicContentPagerAdapter)
                                .getItem(prevPosition) as ExampleContentFragment
                            // Pauses the video of the page being left before prevPosition moves;
                            // if the same position is selected again, it pauses that page's own
                            // player.
                            prevFragment.youTubePlayerView?.let {
                                prevFragment.youTubePlayerView!!.pause()
                            }

                            Log.e("ExampleAct", "pos changed: $position")
                            // Each launch starts from its first page.
                            prevPosition = position

                            isNextQuiz = true
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
        }
    }

    /**
     * Replaces the requested configuration with the base context's and keeps only the requested
     * uiMode, so the applied override differs from the base in uiMode alone.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onClickListener(action: Int) {
    }

    /**
     * Companion fields are shared by all instances and outlive any one screen.
     */
    companion object {
        val selectedPosition: Int = 0
        /**
         * Set in onCreate from the intent and looked up in ExampleFragment.lexampletopics by
         * getNextLesson.
         */
        var preTopicChapter: Lexampletopic? = null
        /**
         * Written by getNextLesson and not read in this class.
         */
        var nextTopicChapter: Lexampletopic? = null

        var ifAlreadyStarted: Boolean = false
        val SELECTED_POSITION = "selected_position"
        /**
         * Keys of the intent extras that onCreate reads.
         */
        var COURSE_TOPIC_ID: String = "topic_id"
        var COURSE_NEXT_TOPIC: String = "course_next_topic"
        var COURSE_PRE_TOPIC: String = "course_pre_topic"
        var TOTAL_EXAMPLES: String = "total_examples"
        var IS_FIRST_TIME: String = "is_first_time"


        /**
         * Filled from the intent in onCreate; defaults are 0 and false when the extras are absent.
         */
        var totalExamples: Int = 0
        var isFirstTime: Boolean = false
    }


}
