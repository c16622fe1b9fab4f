/*
 * Shows one quiz question with its answer options and reports which option the user taps.
 * newInstance stores the question, a selected-answer id and the question count in the arguments.
 * onViewCreated reads them back, notes the first option already flagged as selected, and renders
 * the question HTML (with any direction text) into one text view. It then passes the options that
 * have text to QuizOptionAdapter. A tap is stored in selectedOption and forwarded to the target
 * fragment, or to the hosting activity when there is no target fragment.
 */
package com.practice.studymaterial.ui.quiz

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.model.QuestionModel
import com.practice.studymaterial.ui.adapter.QuizOptionAdapter
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler
import kotlinx.android.synthetic.main.fragment_quiz_study.view.*

class QuizStudyFragment : Fragment(),
    TopicDialogFragment.setClickListener {

    companion object {

        /**
         * Bundle keys written by newInstance and read back in onViewCreated, so both sides must
         * use the same key.
         */
        var QUESTION_MODEL: String = "question_model"
        var SELECTED_ANSWER: String = "selected_answer"
        var TOTAL_QUESTIONS: String = "total_questions"

        @JvmStatic
        fun newInstance(
            topicContent: QuestionModel,
            userSelectedID: Int,
            totalQuestions: Int
        ) =
            QuizStudyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(QUESTION_MODEL, topicContent)
                    putInt(SELECTED_ANSWER, userSelectedID)
                    putInt(TOTAL_QUESTIONS, totalQuestions)
                }
            }
    }

    // Filled from the arguments in onViewCreated and null until then.
    var questionModel: QuestionModel? = null
    var selectedAnswer = 0
    private var totalQuestions = 0
    var selectedOption: Loption? = null
    // Index of the first option whose isSelect is true, or -1 when none is; for flags [false,
    // true, true] it becomes 1.
    var prevPos = -1
    interface setOptionClickListener {
        fun onClickListener(selectedOption: Loption)
    }

    // Tries targetFragment first; only when that is null does the elvis fall through to the
    // hosting activity.
    private fun getListener(): setOptionClickListener? {
        return  targetFragment as setOptionClickListener? //cast it
            ?: return activity as setOptionClickListener?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_study, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionModel = arguments?.getSerializable(QUESTION_MODEL) as QuestionModel
        selectedAnswer = arguments?.getInt(SELECTED_ANSWER) as Int
        totalQuestions = arguments?.getInt(TOTAL_QUESTIONS) as Int

        // Stops at the first selected option, so any later selected options are ignored.
        for (i in 0 until questionModel?.loptions?.size!!) {
            if (questionModel?.loptions!![i].isSelect) {
                prevPos = i
                break
            }
        }


        // A failure while parsing or setting the question HTML is only logged, so the fragment
        // still builds the options list.
        runCatching {
            val questionText =
                HtmlCompat.fromHtml(
                    questionModel?.text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY,
                    ImageGetter(resources, view.questionAsk, requireActivity()), MyHtmlTagHandler()
                )
            // Lets links inside the rendered HTML respond to taps.
            view.questionAsk.movementMethod = LinkMovementMethod.getInstance()
            view.questionAsk.text = questionText
        }.exceptionOrNull()?.let {
            Log.e("QuizStudyFrag", "onViewCreated: " + it.localizedMessage)
        }
        // Direction text goes into the same view as the question, so when ldirection exists it
        // is put above the question text.
        if (questionModel?.ldirection != null) {
            runCatching {
                val directionText =
                    HtmlCompat.fromHtml(
                        questionModel?.ldirection?.text!!,
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                        ImageGetter(resources, view.questionAsk, requireActivity()),
                        MyHtmlTagHandler()
                    )
                view.questionAsk.movementMethod = LinkMovementMethod.getInstance()
                // TextUtils.concat keeps the spans of both the direction and the question text.
                view.questionAsk.text = TextUtils.concat(directionText, "\n\n", view.questionAsk.text)
            }.exceptionOrNull()?.let {
                Log.e("QuizStudyFrag", "onViewCreated: else " + it.localizedMessage)
            }
        }
        (view.rvOptions.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        view.rvOptions.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
        // Options whose text is an empty string are dropped, so adapter positions can differ from
        // the loptions indices used for prevPos.
        val list: ArrayList<Loption> =
            questionModel?.loptions?.filter { it.text != "" } as ArrayList<Loption> /* = java.util.ArrayList<com.practice.studymaterial.model.Loption> */

        view.rvOptions.adapter = QuizOptionAdapter(
            requireActivity(),
            list,
            selectedAnswer,
            {
                // Set before the listener call, so selectedOption already holds the tapped option
                // when the listener runs.
                selectedOption = it
                getListener()?.onClickListener(it)
            }, totalQuestions
        )
        Log.e("QuizStudyFrag", "onViewCreated: totalQuestions=> $totalQuestions")
    }


    // Callback required by TopicDialogFragment.setClickListener; the action value is ignored here.
    override fun onClickListener(action: Int) {

    }

}
