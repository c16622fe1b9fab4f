/*
 * Runs the end-of-lesson page, which offers the next topic or a return to the chapter list. It
 * works through static state on ChapterActivity and TopicContentActivity: the next topic,
 * positions, array sizes and the completion flag. When the view is created, it labels the button,
 * advances LAST_TOPIC_POSITION and caches the premium flags. The start button then either shows
 * the prime dialog, goes back to ChapterActivity, or launches TopicContentActivity for the next
 * topic and finishes the host activity.
 */
package com.practice.studymaterial.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import kotlinx.android.synthetic.main.activity_complete_lessons.view.*

class CompleteLessonsActivity : Fragment(), TopicDialogFragment.setClickListener {

    val TAG = "CompleteLessonsActivity"
    var rootView: View? = null
    // True only when the next topic is marked pro. It stays false when there is no next topic.
    var isPro = false
    var isUserPremium = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.activity_complete_lessons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view

        // Once every chapter topic is done, the next-lesson label is shown and the button reads
        // finish, so a tap goes back instead of forward.
        if (ChapterActivity.isChapterTopicComplete) {
            view.nextLessonName.visibility = View.VISIBLE
            view.txtStartNewLesson.text = getString(R.string.finish)
        }

        Log.e(
            TAG,
            "onViewCreated: isChapterTopicComplete=> " + ChapterActivity.isChapterTopicComplete
        )
        Log.e(
            TAG,
            "onViewCreated: nextTopicChapter=> " + TopicContentActivity.nextTopicChapter
        )

        // Read once per view creation, so a premium change made while this page is open is not
        // seen until it is recreated.
        isUserPremium =
            SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER)

        view.nextLessonName.text =
            TopicContentActivity.nextTopicChapter?.ltopicContent?.name
        // The shared topic position moves forward once, when this page is first created; a page
        // recreated with its saved state leaves it.
        if (savedInstanceState == null) ChapterActivity.LAST_TOPIC_POSITION = ChapterActivity.LAST_TOPIC_POSITION + 1

        isPro = TopicContentActivity.nextTopicChapter?.isPro ?: false

        view.txtStartNewLesson.setOnClickListener {

            // A pro topic for a non-premium user opens the prime dialog and stops there.
            // onClickListener below is empty, so the dialog's actions trigger nothing in this
            // class.
            if ((isPro && !isUserPremium)) {
                TopicDialogFragment.newInstance(TopicContentActivity.DIALOG_PRIME, this).show(
                    childFragmentManager,
                    TopicDialogFragment.TOPIC_DIALOG_FRAGMENT
                )
                return@setOnClickListener
            }

            if (ChapterActivity.isChapterTopicComplete) {
                goBack()
            } else {

                // Marks completion when the current topic is the last of the last chapter. For
                // example, chapterArraySize 5 with selectedChapterPosition 4, and topicArraySize 3
                // with selectedTopicPosition 2, gives 5 == 5 and 3 == 3, so the flag turns true.
                if (ChapterActivity.chapterArraySize == ChapterActivity.selectedChapterPosition + 1 &&
                    ChapterActivity.topicArraySize == ChapterActivity.selectedTopicPosition + 1) {
                    ChapterActivity.isChapterTopicComplete = true
                }

                // Passes the next topic's id and object plus the current positions. Finishing the
                // host afterwards keeps Back from returning to this page.
                val intent = Intent(activity, TopicContentActivity::class.java)
                intent.putExtra(
                    TopicContentActivity.COURSE_TOPIC_ID,
                    TopicContentActivity.nextTopicChapter?.id
                )
                intent.putExtra(
                    TopicContentActivity.COURSE_PRE_TOPIC,
                    TopicContentActivity.nextTopicChapter
                )
                intent.putExtra("POSITION", TopicContentActivity.chapterPosition)
                intent.putExtra("POSITION_TOPIC", TopicContentActivity.topicPosition)
                startActivity(intent)
                activity?.finish()
            }
        }

        view.txtGoTOBackIndex.setOnClickListener { goBack() }

    }

    // Rebuilds ChapterActivity from the static course fields, then finishes the host so it is not
    // left behind in the stack.
    private fun goBack() {
        val intent = Intent(activity, ChapterActivity::class.java)
        intent.putExtra(
            ChapterActivity.COURSE_ID, ChapterActivity.courseID
        )
        intent.putExtra(ChapterActivity.COURSE_NAME, ChapterActivity.courseName)
        intent.putExtra(ChapterActivity.EXAMPLE_COUNT, ChapterActivity.exampleCount)
        intent.putExtra(
            ChapterActivity.INTERVIEW_QUESTION_COUNT, ChapterActivity.interviewQuestionCount
        )
        startActivity(intent)
        activity?.finish()
    }

    override fun onClickListener(action: Int) {
    }

    // This is not an Activity override, so the host must call it. It shows the back-confirmation
    // dialog rather than leaving directly.
    fun onBackPressed() {
        TopicDialogFragment.newInstance(TopicContentActivity.DIALOG_BACK, this).show(
            childFragmentManager,
            TopicDialogFragment.TOPIC_DIALOG_FRAGMENT
        )
    }
}
