/*
 * Renders one Lsubtopic, taken from the fragment arguments, as a content page, a video page or a
 * quiz page, depending on the topic's type. onViewCreated does all of the work: it shows or hides
 * the layout sections, then fills in text, code, HTML, images and quiz data. For quiz topics it
 * also builds the option list. Tapping an option reveals the explanation, marks every question
 * answered and passes the option to the listener. The start button sets isQuizRefresh and opens
 * QuizStudyActivity. After that, each onResume observes the view model and re-requests the topic,
 * so the button label follows the topic's paused state.
 */
package com.practice.studymaterial.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.ui.VideoPlayerActvity
import com.practice.studymaterial.ui.adapter.TopicOptionAdapter
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.quiz.QuizStudyActivity
import com.practice.studymaterial.ui.quiz.QuizStudyFragment
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler
import com.practice.studymaterial.exo_player.extensionFunctions.hide
import com.practice.studymaterial.exo_player.extensionFunctions.setHtmlText
import com.practice.studymaterial.exo_player.extensionFunctions.show
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

import io.github.kbiakov.codeview.CodeView

import org.sufficientlysecure.htmltextview.HtmlTextView

class TopicContentFragment : Fragment(), TopicDialogFragment.setClickListener {
    /**
     * Filled from the arguments in onViewCreated and read by every rendering branch. keepObserving
     * updates its pausedLsubtopic in place, so a later tap on the start button passes the
     * refreshed object to QuizStudyActivity.
     */
    var topicContent: Lsubtopic? = null
    /**
     * Set to the option most recently tapped in the option list.
     */
    var selectedOption: Loption? = null
    var clickListener: setOptionClickListener? = null
    /**
     * Keeps the view from onViewCreated so the observer callback in keepObserving can reach the
     * start button. The calls there are null-safe, so a null value only skips the label update.
     */
    var rootView: View? = null
    /**
     * False until the start button is tapped. Nothing in this class sets it back, so every
     * onResume after the first tap re-fetches the topic.
     */
    var isQuizRefresh = false
    /**
     * Assigned in onViewCreated. onResume touches it only after isQuizRefresh is set, which can
     * only happen from a click after onViewCreated, so it is initialised by then.
     */
    private lateinit var viewModel: StudyCourseViewModel
    var count = 0


    /**
     * Callback from TopicDialogFragment; the action code is ignored here.
     */
    override fun onClickListener(action: Int) {}
    /**
     * Only inflates the layout, without attaching it to the container; all filling of views waits
     * for onViewCreated, where the view hierarchy is ready.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This local value shadows the rootView field, which is assigned in onViewCreated instead.
        val rootView: View? =
            inflater.inflate(R.layout.fragment_topic_content, container, false)
        return rootView

    }

    /**
     * Marked as needing API level 24 (Android N), so lint requires callers on older levels to be
     * guarded.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        // Scoping the provider to this fragment gives each TopicContentFragment its own
        // StudyCourseViewModel, so pages do not share topicModel.
        viewModel = ViewModelProvider(this)[StudyCourseViewModel::class.java]
        // Precondition: arguments must hold a Lsubtopic under TOPIC_CONTENT, as newInstance
        // provides. A missing value is null, and casting null to the non-null Lsubtopic type
        // throws.
        topicContent =
            arguments?.getSerializable(TOPIC_CONTENT) as Lsubtopic
        // Content topics show only the scroll view. Code, output, explanation and description are
        // each shown only when their field is present.
        if (topicContent!!.type == Constants.CONTENT_TOPIC_TYPE) {
            view.findViewById<View>(R.id.webView).setVisibility(View.GONE)
            view.findViewById<LinearLayout>(R.id.videoLayout).setVisibility(View.GONE)
            view.findViewById<LinearLayout>(R.id.questionLayout).setVisibility(View.GONE)
            view.findViewById<ScrollView>(R.id.scrollViewContent).setVisibility(View.VISIBLE)
            view.findViewById<View>(R.id.quizInstructionLayout).hide()
            // The code block and its label appear together, only when lsubtopic_code is non-null.
            if (topicContent?.lsubtopicContent?.lsubtopic_code != null) {
                topicContent?.lsubtopicContent?.lsubtopic_code?.let {
                    view.findViewById<CodeView>(R.id.code_view).setCode(it)
                }
                view.findViewById<CodeView>(R.id.code_view).setVisibility(View.VISIBLE)
                view.findViewById<AppCompatTextView>(R.id.codeLblTxt).setVisibility(View.VISIBLE)
            } else {
                view.findViewById<CodeView>(R.id.code_view).setVisibility(View.GONE)
                view.findViewById<AppCompatTextView>(R.id.codeLblTxt).setVisibility(View.GONE)

            }

            // A null output hides both the output label and its container; otherwise the output
            // text is shown as plain text.
            if (topicContent?.lsubtopicContent?.lsubtopic_output == null) {
                view.findViewById<AppCompatTextView>(R.id.outputTxt).setVisibility(View.GONE)
                view.findViewById<LinearLayout>(R.id.outputLinLay).setVisibility(View.GONE)
            } else {
                view.findViewById<AppCompatTextView>(R.id.outputTxt).setVisibility(View.VISIBLE)
                view.findViewById<LinearLayout>(R.id.outputLinLay).setVisibility(View.VISIBLE)
                (topicContent?.lsubtopicContent?.lsubtopic_output ?: "").also { view.findViewById<TextView>(R.id.contentOutputView).setText(it) }
            }
            // The explanation is parsed as HTML with an ImageGetter aimed at the same TextView it
            // fills. Unlike the description, no custom tag handler is passed here.
            if (topicContent?.lsubtopicContent?.lsubtopic_explanation != null) {
                view.findViewById<TextView>(R.id.explainationLblTxt).setVisibility(View.VISIBLE)
                view.findViewById<TextView>(R.id.explainationTxt).setVisibility(View.VISIBLE)

                Log.d("TopicContentFragment", "onViewCreated: explaination")
            topicContent?.lsubtopicContent?.lsubtopic_explanation?.let {
                HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
                    ImageGetter(
                        resources,
                        view.findViewById(R.id.explainationTxt),
                        requireActivity()
                    ),
                    null
                )
            }?.let {
                // LinkMovementMethod makes the link spans in the parsed text respond to taps.
                view.findViewById<TextView>(R.id.explainationTxt)
                    .setMovementMethod(LinkMovementMethod.getInstance())
                view.findViewById<TextView>(R.id.explainationTxt).setText(it)
            }
            }
            else{
                view.findViewById<TextView>(R.id.explainationLblTxt).setVisibility(View.GONE)
                view.findViewById<TextView>(R.id.explainationTxt).setVisibility(View.GONE)

            }
            // The literal string "null" counts as missing, as in the other checks below. In that
            // case the title keeps whatever the layout gives it.
            if (topicContent?.lsubtopicContent?.name != null) {
                if (topicContent?.lsubtopicContent?.name != "null") {
                    view.findViewById<AppCompatTextView>(R.id.contentTitle).setText(topicContent?.lsubtopicContent?.name)
                }
            }
            // This setting is applied on every content page, although the WebView was hidden
            // above.
            view.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
            if (topicContent?.lsubtopicContent?.description != null) {
                // Adjust the markup for spacing, custom link handling and heading colour
                var htmlContent = topicContent!!.lsubtopicContent!!.description
                // The rewrites run in this order on the description. Paragraph, span and h1/h2
                // ends get a <br/> appended. Anchors are renamed, with a lookahead so only "<a"
                // followed by whitespace or ">" matches, leaving "<abbr>" alone. Bare "<h1>" tags
                // get a red inline color. Example: "<p>See <a href=x>this</a></p>" becomes "<p>See
                // <acustomlink href=x>this</acustomlink></p><br/>".
                htmlContent = htmlContent!!.replace("</p>", "</p><br/>")
                htmlContent = htmlContent.replace("</span>", "</span><br/>")
                // Renaming each anchor's "<a" to "<acustomlink" (and the closing tag below) stops
                // the HTML parsers from treating anchors as built-in links, so the installed tag
                // handler sees them as an unknown tag. Both replacements must stay paired, or the
                // markup is left with unbalanced tags.
                htmlContent = htmlContent.replace(Regex("<a(?=[\\s>])"), "<acustomlink")
                htmlContent = htmlContent.replace("</a>", "</acustomlink>")
                htmlContent = htmlContent.replace("</h1>", "</h1><br/>")
                htmlContent = htmlContent.replace("</h2>", "</h2><br/>")
                // Only a bare "<h1>" with no attributes is matched, so headings that already carry
                // attributes keep their own styling.
                htmlContent = htmlContent.replace("<h1>", "<h1 style=\"color: red\">")
                Log.e("TopicContentFrag", "onViewCreated htmlContent: $htmlContent")
                // Content with images is rendered through HtmlCompat so the images can be loaded
                if (htmlContent.contains("<img")) {
                    // The image path uses the plain TextView and hides the HtmlTextView. Exactly
                    // one of the two is visible after this branch.
                    view.findViewById<TextView>(R.id.contentViewTxt).setVisibility(View.VISIBLE)
                    view.findViewById<HtmlTextView>(R.id.contentView).setVisibility(View.GONE)
                    // HtmlCompat uses the ImageGetter, which is given the grey text colour and the
                    // target view, to supply image drawables. MyHtmlTagHandler receives the
                    // renamed acustomlink tags.
                    HtmlCompat.fromHtml(
                        htmlContent, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
                        ImageGetter(
                            resources,
                            view.findViewById(R.id.contentViewTxt),
                            requireActivity(),
                            R.color.colorTextGrey
                        ),
                        MyHtmlTagHandler()
                    )?.let {
                        view.findViewById<TextView>(R.id.contentViewTxt)
                            .setMovementMethod(LinkMovementMethod.getInstance())
                        view.findViewById<TextView>(R.id.contentViewTxt).setText(it)
                    }
                } else {
                    // Without images, the markup goes to the HtmlTextView through
                    // StudyMaterialModel.setHtmlContent, again with the grey text colour.
                    view.findViewById<TextView>(R.id.contentViewTxt).setVisibility(View.GONE)
                    view.findViewById<HtmlTextView>(R.id.contentView).setVisibility(View.VISIBLE)
                    StudyMaterialModel.setHtmlContent(
                        requireActivity(),
                        htmlContent,
                        view.findViewById(R.id.contentView),
                        R.color.colorTextGrey
                    )
                }
            }
        } else if (topicContent?.type == Constants.VIDEO_TOPIC_TYPE) {
            // Video topics show only the video layout, with a thumbnail, a play button, a name, an
            // about section and a duration.
            view.findViewById<View>(R.id.webView)
                .setVisibility(View.GONE)
            view.findViewById<LinearLayout>(R.id.videoLayout)
                .setVisibility(View.VISIBLE)
            view.findViewById<LinearLayout>(R.id.questionLayout)
                .setVisibility(View.GONE)
            // The thumbnail URL comes from subtopicVideo. The placeholder drawable is shown while
            // Glide loads it.
            Glide.with(requireActivity()).load(topicContent?.subtopicVideo?.thumbnail)
                .placeholder(R.drawable.one).into(view.findViewById<ImageView>(R.id.thumbImage))
            view.findViewById<View>(R.id.quizInstructionLayout).hide()
            // Playback starts only when a video object with a non-empty videoPath exists;
            // otherwise a short toast is shown. The whole topic is handed to VideoPlayerActvity.
            view.findViewById<ImageView>(R.id.playImage)
                .setOnClickListener {
                    if (topicContent?.subtopicVideo != null && topicContent!!.subtopicVideo!!.videoPath!!.isNotEmpty()) {
                        VideoPlayerActvity.newInstance(requireActivity(), topicContent!!)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.video_not_availale),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            val name = topicContent?.lsubtopicContent?.name

            // requireView() returns the same view passed in here, because onViewCreated runs after
            // onCreateView has returned it.
            requireView().findViewById<AppCompatTextView>(R.id.nameCourse).text = name


            val about = topicContent?.lsubtopicContent?.description
            // The about title and text are shown as a pair, only when the description is neither
            // null nor the string "null".
            if (about != null) {
                if (about != "null") {
                    // setHtmlText is this project's extension for putting HTML into the text view.
                    requireView().findViewById<AppCompatTextView>(R.id.txtAbout)
                        .setHtmlText(about.toString())
                    requireView().findViewById<AppCompatTextView>(R.id.aboutTitle)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatTextView>(R.id.txtAbout)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.aboutTitle)
                        .setVisibility(View.GONE)
                    requireView().findViewById<AppCompatTextView>(R.id.txtAbout)
                        .setVisibility(View.GONE)
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.aboutTitle)
                    .setVisibility(View.GONE)
                requireView().findViewById<AppCompatTextView>(R.id.txtAbout)
                    .setVisibility(View.GONE)
            }

            val time = topicContent?.lsubtopicContent?.duration
            // The duration text is set only when it is real. The time view is left hidden in both
            // branches.
            if (time != null && time != "null") {
                requireView().findViewById<AppCompatTextView>(R.id.txtTime).text = time
                requireView().findViewById<AppCompatTextView>(R.id.txtTime).setVisibility(View.GONE)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTime)
                    .setVisibility(View.GONE)
            }

        } else if (topicContent?.type == Constants.QUIZ_TOPIC_TYPE) {
            // quizType 0 shows the question layout without the instruction panel. Type 1 also
            // shows the panel with counts, duration, instructions and the start button. Any other
            // value leaves the visibilities as the layout defines them.
            if (topicContent?.quizType == 0) {
                view.findViewById<View>(R.id.webView).setVisibility(View.GONE)
                view.findViewById<LinearLayout>(R.id.videoLayout)
                    .setVisibility(View.GONE)
                view.findViewById<LinearLayout>(R.id.questionLayout)
                    .setVisibility(View.VISIBLE)
                view.findViewById<View>(R.id.quizInstructionLayout).hide()
            } else if (topicContent?.quizType == 1) {
                view.findViewById<View>(R.id.webView).setVisibility(View.GONE)
                view.findViewById<LinearLayout>(R.id.videoLayout)
                    .setVisibility(View.GONE)
                view.findViewById<LinearLayout>(R.id.questionLayout)
                    .setVisibility(View.VISIBLE)
                view.findViewById<View>(R.id.quizInstructionLayout).show()

                // The question count is written as text, so a null count appears as "null".
                view.findViewById<AppCompatTextView>(R.id.totalQueTxt)
                    .setText("${topicContent?.lquestionsCount}")
                // A missing duration is passed to the converter as "00:00:00".
                view.findViewById<AppCompatTextView>(R.id.timeQueTxt)
                    .setText(
                        CommonObj.convertTimeIntoDuration(
                            topicContent?.lsubtopicContent?.duration ?: "00:00:00"
                        )
                    )
                // A quiz without time or questions cannot be started
                if (topicContent?.lsubtopicContent?.duration == "00:00:00"
                    || topicContent?.lquestionsCount == 0
                ) {
                    // The start button is disabled and tinted dark grey when the duration is
                    // exactly "00:00:00" or the question count is 0.
                    view.findViewById<AppCompatTextView>(R.id.txtStart).setEnabled(false)
                    view.findViewById<AppCompatTextView>(R.id.txtStart)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                requireActivity(),
                                R.color.dark_grey
                            )
                        )
                }
                // The instructions heading is shown only for real instructions. The text below is
                // set either way, falling back to an empty string.
                if (topicContent?.lsubtopicContent?.instruction != null && topicContent?.lsubtopicContent?.instruction != "null") {
                    view.findViewById<AppCompatTextView>(R.id.generalInstructionsTxt)
                        .setVisibility(View.VISIBLE)
                }
                if (topicContent?.lsubtopicContent?.name != null && topicContent?.lsubtopicContent?.name != "null") {
                    view.findViewById<AppCompatTextView>(R.id.quizTitleTxt)
                        .setVisibility(View.VISIBLE)
                }
                view.findViewById<AppCompatTextView>(R.id.instructionTxt)
                    .setText(topicContent?.lsubtopicContent?.instruction ?: "")
                view.findViewById<AppCompatTextView>(R.id.quizTitleTxt)
                    .setText(topicContent?.lsubtopicContent?.name ?: "")
                Log.e("TopicContentFrag", "onViewCreated name: " + topicContent?.lsubtopicContent?.name)
                // A non-null pausedLsubtopic means an unfinished attempt exists, so the button
                // reads "resume" instead of "start quiz". keepObserving later keeps this label in
                // sync.
                if (topicContent?.pausedLsubtopic != null) {
                    view.findViewById<AppCompatTextView>(R.id.txtStart)
                        .setText(getString(R.string.resume))
                } else {
                    view.findViewById<AppCompatTextView>(R.id.txtStart)
                        .setText(getString(R.string.start_quiz))
                }
            }
            // Question rendering sits outside the quizType checks, so it runs for any quiz type
            // whose question list is non-empty. Only the first question is used.
            if (topicContent?.lquestions != null) {
                if (topicContent?.lquestions!!.size > 0) {
                    // The first question's text is parsed with black as the image colour. A null
                    // text falls back to an empty string.
                    HtmlCompat.fromHtml(

                        topicContent?.lquestions?.get(0)?.text.also { Log.e("TopicContentFrag", "onViewCreated: question=> "+it) } ?: "",
                        HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
                        ImageGetter(
                            resources,
                            view.findViewById(R.id.questionAsk),
                            requireActivity(),
                            R.color.black
                        ),
                        MyHtmlTagHandler()
                    )?.let {
                        view.findViewById<TextView>(R.id.questionAsk)
                            .setMovementMethod(LinkMovementMethod.getInstance())
                        view.findViewById<TextView>(R.id.questionAsk).setText(it)
                    }
                    // The question title uses the subtopic name, not the question itself.
                    requireView().findViewById<TextView>(R.id.questionTitle)
                        .setText(topicContent?.lsubtopicContent?.name ?: "")

                    topicContent?.lquestions?.get(0)?.ldirection?.let {
                        Log.e("TopicContentFrag", "onViewCreated: question=> direction "+it) }

                    // A direction, when present, replaces the question text
                    if (topicContent?.lquestions?.get(0)?.ldirection != null) {
                        // When the first question has a direction, its text overwrites the
                        // question text set just above, in the same view, and the title is set
                        // again.
                        HtmlCompat.fromHtml(
                            topicContent?.lquestions!![0].ldirection?.text ?: "",
                            HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
                            ImageGetter(
                                resources,
                                view.findViewById(R.id.questionAsk),
                                requireActivity(),
                                R.color.black
                            ),
                            MyHtmlTagHandler()
                        ).let {
                            view.findViewById<TextView>(R.id.questionAsk)
                                .setMovementMethod(LinkMovementMethod.getInstance())
                            view.findViewById<TextView>(R.id.questionAsk).setText(it)
                        }
                        requireView().findViewById<TextView>(R.id.questionTitle)
                            .setText(topicContent?.lsubtopicContent?.name ?: "")
                    }

                    // The options are listed vertically, in their original order.
                    view.findViewById<RecyclerView>(R.id.rvOptions)
                        .setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                    view.findViewById<RecyclerView>(R.id.rvOptions)
                        .setAdapter(
                            TopicOptionAdapter(
                                requireActivity(),
                                topicContent?.lquestions!![0].loptions?.filter {
                                    // Options whose text is null or empty are dropped before they
                                    // reach the adapter.
                                    it.text != null && it.text!!.isNotEmpty()
                                } as ArrayList<Loption>,
                                onClick = {
                                    selectedOption = it
                                    if (topicContent?.lquestions!![0].explanation != null) {
                                        // Tapping an option reveals the solution label and body,
                                        // only if the question has an explanation. The explanation
                                        // link is shown only when it is neither null nor empty.
                                        view.findViewById<HtmlTextView>(R.id.solutionLayoutQuiz)
                                            .setVisibility(View.VISIBLE)
                                        view.findViewById<TextView>(R.id.lblSolution)
                                            .setVisibility(View.VISIBLE)

                                        if (topicContent?.lquestions!![0].explanationLink != null
                                            && topicContent?.lquestions!![0].explanationLink != ""
                                        ) {
                                            view.findViewById<HtmlTextView>(R.id.lblExpLink)
                                                .setText(topicContent?.lquestions!![0].explanationLink ?: "")
                                            view.findViewById<TextView>(R.id.lblExpLinkLbl).setVisibility(View.VISIBLE)
                                            view.findViewById<HtmlTextView>(R.id.lblExpLink)
                                                .setVisibility(View.VISIBLE)
                                        }

                                        // The explanation is parsed with the tag handler and shown
                                        // as clickable text inside the solution view.
                                        HtmlCompat.fromHtml(
                                            topicContent?.lquestions!![0].explanation ?: "",
                                            HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
                                            ImageGetter(
                                                resources,
                                                view.findViewById(R.id.solutionLayoutQuiz),
                                                requireActivity()
                                            ),
                                            MyHtmlTagHandler()
                                        )?.let {
                                            view.findViewById<HtmlTextView>(R.id.solutionLayoutQuiz).setMovementMethod(LinkMovementMethod.getInstance())
                                            view.findViewById<HtmlTextView>(R.id.solutionLayoutQuiz).setText(it)
                                        }
                                    }


                                    topicContent?.lquestions?.forEach { question -> question.isAnswered = true }
                                    listener?.onClickListener(it)
                                })
                        )
                }
            }
        }
        // This listener is set for every topic type, but the start button is in the quiz
        // instruction panel, which only quizType 1 shows.
        view.findViewById<AppCompatTextView>(R.id.txtStart).setOnClickListener {
            // Setting the flag before launching makes the next onResume, when the user comes back
            // from the quiz, re-fetch the topic's paused state.
            isQuizRefresh = true
            val intent = Intent(activity, QuizStudyActivity::class.java)
            // The whole topic is passed as a Serializable extra under QuizStudyFragment's key.
            intent.putExtra(QuizStudyFragment.QUESTION_MODEL, topicContent)
            startActivity(intent)
        }
    }
    /**
     * Resolved on each access. The target fragment is tried first, then the host activity. A host
     * that does not implement setOptionClickListener makes the cast throw; a null result makes the
     * safe call in the option click do nothing.
     */
    private val listener: setOptionClickListener?
        get() {
            val frag = targetFragment as setOptionClickListener?
            if (frag != null) {
                return frag
            }
            return activity as setOptionClickListener?
        }

    /**
     * Nothing happens on resume until a quiz has been launched from this page. After that, the
     * fragment observes first and then requests, so the result of this call reaches the observer.
     */
    override fun onResume() {
        super.onResume()
        if (isQuizRefresh) {
            keepObserving()
            // Both ltopicId and lsubtopicId must be non-null here, or the non-null assertions
            // throw.
            viewModel.apiCallTopicContent(
                requireActivity(),
                topicContent?.ltopicId!!,
                topicContent?.lsubtopicContent?.lsubtopicId!!
            )
        }
    }

    /**
     * The fragment itself is the lifecycle owner. Only the first subtopic of each result is read,
     * and an empty lsubtopics list would throw on index 0.
     */
    private fun keepObserving() {
        viewModel.topicModel.observe(this, Observer { courseSubtopicModel ->
            val lsubTopic = courseSubtopicModel.lsubtopics[0]
            // Both the label and the in-memory topic are updated, so a later start tap sends the
            // current paused state to the quiz screen.
            if (lsubTopic.pausedLsubtopic != null) {
                rootView?.findViewById<AppCompatTextView>(R.id.txtStart)?.setText(
                    getString(
                        R.string.resume
                    )
                )
                topicContent?.pausedLsubtopic = lsubTopic.pausedLsubtopic
            } else
            {
                topicContent?.pausedLsubtopic = null
                rootView?.findViewById<AppCompatTextView>(R.id.txtStart)?.setText(getString(R.string.start_quiz))
            }
        })
    }

    /**
     * Implemented by the target fragment or the host activity to receive the tapped quiz option.
     */
    interface setOptionClickListener {
        fun onClickListener(selectedOption: Loption)
    }

    companion object {
        /**
         * The argument key shared by newInstance and onViewCreated.
         */
        var TOPIC_CONTENT: String = "topic_content"
        @JvmStatic
        fun newInstance(topicContent: Lsubtopic): TopicContentFragment {
            val fragment = TopicContentFragment()
            val args = Bundle()
            args.putSerializable(TOPIC_CONTENT, topicContent)
            fragment.arguments = args
            return fragment
        }
    }
}
