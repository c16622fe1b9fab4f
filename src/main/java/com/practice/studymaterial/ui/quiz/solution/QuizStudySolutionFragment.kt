/*
 * Shows one quiz question in solution mode: the optional direction and the question as HTML, the
 * options with the correct answer and the user's answer marked, and an explanation block made of
 * HTML text and a remote image. newInstance stores the serialized question in the arguments, and
 * onViewCreated reads it back and fills every view in one pass. Several checks on the explanation
 * text and image decide whether the explanation section is shown.
 */
package com.practice.studymaterial.ui.quiz.solution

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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.ui.quiz.LsubtopicTestQuestionView
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler
import com.practice.studymaterial.utils.SharePrefStudy

import kotlinx.android.synthetic.main.fragment_quiz_study.view.*

import kotlin.jvm.JvmStatic

class QuizStudySolutionFragment : Fragment() {
    /**
     * Set from the arguments in onViewCreated and null before that.
     */
    var questionModel:LsubtopicTestQuestionView?=null
    var selectedOption:Loption?=null
    var prevPos=-1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.fragment_quiz_study, container, false)
        return view
    }
    companion object {
        var QUESTION_MODEL = "question_model"

        @JvmStatic
        fun newInstance(topicContent:LsubtopicTestQuestionView) =
            QuizStudySolutionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(QUESTION_MODEL, topicContent)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast throws if the fragment was created without a QUESTION_MODEL argument,
        // so instances must come from newInstance.
        questionModel= arguments?.getSerializable(QUESTION_MODEL) as LsubtopicTestQuestionView
        val imageGetter = ImageGetter(resources, view.questionAsk, requireActivity())
        val main = HtmlCompat.fromHtml(questionModel?.text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, MyHtmlTagHandler())
        view.questionAsk.movementMethod = LinkMovementMethod.getInstance()
        view.questionAsk.text = main
        // When a direction is present, it goes above the question text just set, since both
        // render into the same view.
        if (questionModel?.ldirection!=null){
          val imageGetter = ImageGetter(resources, view.questionAsk, requireActivity())
          val main = HtmlCompat.fromHtml(questionModel?.ldirection?.text!!, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, MyHtmlTagHandler())
          view.questionAsk.movementMethod = LinkMovementMethod.getInstance()
          view.questionAsk.text = TextUtils.concat(main, "\n\n", view.questionAsk.text)
      }
        view.rvOptions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The given answer id, or 0 when it is absent, tells the adapter which option to mark red,
        // and the click callback does nothing here. The option list must be non-null or this line
        // throws.
        view.rvOptions.adapter = QuizSolutionOptionAdapter(requireActivity(), questionModel?.lsubtopicLquestionLoptions!!,questionModel?.givenAnswer?:0, {})
        // Regex.matches needs the whole explanation to equal this paragraph, so the placeholder
        // with extra whitespace or markup around it is shown like any other text.
        val regex = Regex("<p>No explanation available</p>")
        // Yields the explanation to render, or an empty string, and sets the section's visibility
        // along the way: null, the exact placeholder and the empty string all hide it.
        var explanation = if (questionModel?.explanation != null) {
            if (regex.matches(questionModel?.explanation!!)) {
                view.explainationLayoutQuiz.visibility = View.GONE
                ""
            } else {
                if (questionModel?.explanation != "") {
                    view.explainationLayoutQuiz.visibility = View.VISIBLE
                    questionModel?.explanation ?: ""
                } else {
                    view.explainationLayoutQuiz.visibility = View.GONE
                    ""
                }
            }
        } else {
            view.explainationLayoutQuiz.visibility = View.GONE
            ""
        }
        Log.e("SolutionAct", "onViewCreated: explanation=> "+explanation )
        if (explanation!="" && explanation.isNotEmpty()){
            // Renders questionModel's explanation directly; it equals explanation at this point,
            // since only a non-empty value gets past the check above.
            val imageGetter = ImageGetter(requireActivity().resources, view.containerExplaination, requireActivity())
            // Trimming removes leading and trailing blank lines and keeps the spans and images the
            // HTML produced.
            val front = HtmlCompat.fromHtml(questionModel?.explanation!!,HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                HtmlCompat.FROM_HTML_MODE_COMPACT or
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                imageGetter,
                MyHtmlTagHandler()
            ).trim()
            view.containerExplaination.movementMethod = LinkMovementMethod.getInstance()
            view.containerExplaination.text = front
        }
        if (questionModel?.explanationImage != null && questionModel?.explanationImage!!.toString().isNotEmpty() && questionModel?.explanationImage != "") {
            view.imgExplainationImage.visibility = View.VISIBLE
            // The image field holds a path that is appended to the course image prefix saved in
            // shared preferences, and Glide loads the result asynchronously into the view.
            val imageUrl = SharePrefStudy.getSharePreferenceStringValue(Constants.COURSE_IMAGE)+questionModel?.explanationImage
            Glide.with(requireActivity()).load(imageUrl).into(view.imgExplainationImage)
            Log.d("Testing", "explanation img : $imageUrl")
        } else {
            view.imgExplainationImage.visibility = View.GONE
        }
        // explanation is only ever empty or the server's text here, so this hides the section only
        // when that text is the literal string "null" and there is no image.
        if (explanation == "null" && questionModel?.explanationImage==null) {
           view.explainationLayoutQuiz.visibility = View.GONE
        }

    }
}
