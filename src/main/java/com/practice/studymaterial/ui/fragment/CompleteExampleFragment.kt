/*
 * Shows the screen that follows a finished example and offers either the next example or, in
 * finish mode, just closing. The next topic, the example count and the selected position are all
 * read from static fields on ExampleContentActivity at the moment of the click, not when the
 * fragment is created. isLastTopic switches the screen into finish mode, and onViewCreated applies
 * that mode again if the flag was set before the view existed. goBack rebuilds the chapter screen
 * from ChapterActivity's static fields, and onBackPressed opens a TopicDialogFragment with this
 * fragment as its listener.
 */
package com.practice.studymaterial.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.ExampleContentActivity
import com.practice.studymaterial.ui.TopicContentActivity
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import java.io.Serializable

class CompleteExampleFragment : Fragment(), TopicDialogFragment.setClickListener {

    /**
     * When true, the start button closes the host activity instead of opening the next example;
     * only isLastTopic sets it.
     */
    var isFinish = false
    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_complete_lessons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        view.findViewById<AppCompatTextView>(R.id.txtStartNewLesson).text =
            getString(R.string.start_new_example)
        // A null nextTopicChapter or name passes null to setText, which leaves the label empty.
        view.findViewById<AppCompatTextView>(R.id.nextLessonName)
            .setText(ExampleContentActivity.nextTopicChapter?.lexampleTopicContent?.name)
        view.findViewById<AppCompatTextView>(R.id.successMsg)
            .text = getString(R.string.successfully_ncompleted_example)
        view.findViewById<AppCompatTextView>(R.id.txtNextLesson)
            .text = getText(R.string.next_example)

        // isFinish is read when the click happens, so a later call to isLastTopic changes what
        // this button does.
        view.findViewById<AppCompatTextView>(R.id.txtStartNewLesson).setOnClickListener {
            if (!isFinish) {
                val mIntent =
                    Intent(activity, ExampleContentActivity::class.java)
                // The casts to Serializable? let a null chapter or id through as a null extra
                // instead of failing.
                mIntent.putExtra(
                    ExampleContentActivity.COURSE_TOPIC_ID,
                    ExampleContentActivity.nextTopicChapter?.id as Serializable?
                )
                mIntent.putExtra(
                    ExampleContentActivity.COURSE_PRE_TOPIC,
                    ExampleContentActivity.nextTopicChapter as Serializable?
                )
                mIntent.putExtra(
                    ExampleContentActivity.COURSE_PRE_TOPIC,
                    ExampleContentActivity.nextTopicChapter as Serializable?
                )
                mIntent.putExtra(
                    ExampleContentActivity.TOTAL_EXAMPLES,
                    ExampleContentActivity.totalExamples
                )
                mIntent.putExtra(
                    ExampleContentActivity.SELECTED_POSITION,
                    ExampleContentActivity.selectedPosition
                )
                // The new example is started before finish, so closing the host does not cancel
                // the navigation.
                startActivity(mIntent)
                activity?.finish()
            } else {
                activity?.finish()
            }
        }
        view.findViewById<AppCompatTextView>(R.id.txtGoTOBackIndex).setOnClickListener {
            goBack()
        }
        view.findViewById<AppCompatTextView>(R.id.txtGoTOBackIndex).visibility = View.INVISIBLE
        // A call to isLastTopic before the view exists finds no views through view?, so the hidden
        // labels and the finish text are applied here once the view is built.
        if (isFinish) isLastTopic()
    }


    /**
     * Sets the flag and then, if a view exists, hides the next-lesson label and name and relabels
     * the start button as finish.
     */
    fun isLastTopic() {
        isFinish = true
        view?.findViewById<AppCompatTextView>(R.id.txtNextLesson)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.txtStartNewLesson)?.text =
            getText(R.string.finish)
        view?.findViewById<AppCompatTextView>(R.id.nextLessonName)?.visibility = View.GONE
    }

    /**
     * Rebuilds the chapter screen from ChapterActivity's static course id, name and counts, then
     * closes the host activity.
     */
    private fun goBack() {
        val intent =
            Intent(activity, ChapterActivity::class.java)
        intent.putExtra(ChapterActivity.COURSE_ID, ChapterActivity.courseID)
        intent.putExtra(ChapterActivity.COURSE_NAME, ChapterActivity.courseName)
        intent.putExtra(ChapterActivity.EXAMPLE_COUNT, ChapterActivity.exampleCount)
        intent.putExtra(
            ChapterActivity.INTERVIEW_QUESTION_COUNT,
            ChapterActivity.interviewQuestionCount
        )
        startActivity(intent)
        activity?.finish()
    }

    override fun onClickListener(action: Int) {
    }

    /**
     * Fragment has no back callback with this name, so this runs only when the host calls it
     * directly.
     */
    fun onBackPressed() {
        // The dialog reports its action to onClickListener, which does nothing with the action
        // value in this class.
        val mDialog: TopicDialogFragment = TopicDialogFragment.newInstance(
            TopicContentActivity.DIALOG_BACK,
            this
        )
        mDialog.show(childFragmentManager, TopicDialogFragment.TOPIC_DIALOG_FRAGMENT)
    }

}
