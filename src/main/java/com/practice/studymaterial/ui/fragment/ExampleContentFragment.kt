/*
 * Renders one Example, passed through arguments, as a title, an HTML description, an optional HTML
 * output block, a code block and an optional explanation. newInstance puts the Example into the
 * arguments, and onViewCreated reads it back with a non-null cast, so the fragment must be created
 * through newInstance. Each HTML field is parsed by HtmlCompat with an ImageGetter tied to the
 * view that shows it. LinkMovementMethod is set on each of those views so that links in the text
 * can be tapped.
 */
package com.practice.studymaterial.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Example
import com.practice.studymaterial.model.Loption
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import io.github.kbiakov.codeview.CodeView
import org.sufficientlysecure.htmltextview.HtmlTextView

class ExampleContentFragment : Fragment(), TopicDialogFragment.setClickListener {
    /**
     * Filled from the arguments in onViewCreated; it stays null until then.
     */
    var topicContent: Example? = null
    var youTubePlayerView: YouTubePlayer? = null
    private var viewModel: StudyCourseViewModel? = null
    var clickListener: setOptionClickListener? = null
    var rootView: View? = null
    var isQuizRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_example_content, container, false)
    }

    companion object {
        /**
         * Bundle key that newInstance writes and onViewCreated reads; both must use the same
         * value.
         */
        var TOPIC_CONTENT: String = "ExampleContentFragment"

        @JvmStatic
        fun newInstance(
            topicContent: Example
        ): ExampleContentFragment {
            val fragment = ExampleContentFragment()
            val args = Bundle()
            // putSerializable requires Example to be Serializable.
            args.putSerializable(TOPIC_CONTENT, topicContent)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // ViewModelProvider(this) scopes the model to this fragment, so it is not shared with the
        // host activity or with sibling fragments.
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)
        // The non-null cast throws if the arguments are missing or hold no Example under
        // TOPIC_CONTENT.
        topicContent = arguments?.getSerializable(TOPIC_CONTENT) as Example

        view.findViewById<NestedScrollView>(R.id.scrollViewContent).visibility = View.VISIBLE

        // The title is set only when the name is non-null and is not the literal text "null";
        // otherwise the layout's own title text stays.
        if (topicContent?.lexampleContent?.name != null && topicContent?.lexampleContent?.name != "null") {
            view.findViewById<AppCompatTextView>(R.id.contentTitle).text =
                topicContent?.lexampleContent?.name
        }
        // The output section is handled inside this check, so a null description leaves both
        // output views with their layout visibility.
        if (topicContent?.lexampleContent?.description != null) {

            // The getter is bound to contentView, so images it loads are drawn into that view.
            val descriptionGetter = ImageGetter(
                resources,
                view.findViewById(R.id.contentView),
                requireActivity()
            )
            Log.e("examplContentFragment", "description:  " + topicContent?.lexampleContent?.description)
            var spannedDescription = HtmlCompat.fromHtml(
                (topicContent?.lexampleContent?.description ?: ""),
                Html.FROM_HTML_MODE_LEGACY,
                descriptionGetter,
                null
            )
            // Without LinkMovementMethod, links in the parsed HTML would not respond to taps.
            view.findViewById<HtmlTextView>(R.id.contentView).movementMethod =
                LinkMovementMethod.getInstance()
            view.findViewById<HtmlTextView>(R.id.contentView).text = spannedDescription


            // Only an exact empty string hides the output; a null output takes the else branch,
            // where the ?: fallback parses "" and shows an empty but visible output section.
            if (topicContent?.lexampleContent?.output == "") {
                view.findViewById<AppCompatTextView>(R.id.outputTxt).visibility= View.GONE
                view.findViewById<LinearLayout>(R.id.outputLinLay).visibility= View.GONE

            } else {
                Log.e("examplContentFragment", "output:  " + (topicContent?.lexampleContent?.output ?: ""))
                view.findViewById<AppCompatTextView>(R.id.outputTxt).visibility= View.VISIBLE
                view.findViewById<LinearLayout>(R.id.outputLinLay).visibility= View.VISIBLE

                var spannedOutput = HtmlCompat.fromHtml(
                    (topicContent?.lexampleContent?.output ?: ""),
                    Html.FROM_HTML_MODE_LEGACY,
                    ImageGetter(
                        resources,
                        view.findViewById(R.id.contentOutputView),
                        requireActivity()
                    ),
                    null
                )
                view.findViewById<HtmlTextView>(R.id.contentOutputView).movementMethod =
                    LinkMovementMethod.getInstance()
                view.findViewById<HtmlTextView>(R.id.contentOutputView).text = spannedOutput

            }
        }
        // The code is passed only when non-null; an empty string is still handed to CodeView.
        topicContent?.lexampleContent?.code?.let { code ->
            view.findViewById<CodeView>(R.id.code_view).setCode(code)
        }
        // A null or empty explanation hides the label and the text.
        if (!topicContent?.lexampleContent?.explanation.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.explanationLbl).visibility= View.VISIBLE
            view.findViewById<HtmlTextView>(R.id.explanationTxt).visibility= View.VISIBLE
            var spannedContent = HtmlCompat.fromHtml(
                (topicContent?.lexampleContent?.explanation ?: ""),
                Html.FROM_HTML_MODE_LEGACY,
                ImageGetter(resources, view.findViewById(R.id.explanationTxt), requireActivity()),
                null
            )
            view.findViewById<HtmlTextView>(R.id.explanationTxt).movementMethod =
                LinkMovementMethod.getInstance()
            view.findViewById<HtmlTextView>(R.id.explanationTxt).text = spannedContent
        }
        else
        {
            view.findViewById<AppCompatTextView>(R.id.explanationLbl).visibility= View.GONE
            view.findViewById<HtmlTextView>(R.id.explanationTxt).visibility= View.GONE
        }
    }

    /**
     * Callback for a chosen Loption, implemented by whichever fragment or activity getListener
     * finds.
     */
    interface setOptionClickListener {
        fun onClickListener(selectedOption: Loption)
    }

    override fun onClickListener(action: Int) {
    }

    /**
     * Prefers the target fragment and falls back to the host activity; the nullable cast throws
     * ClassCastException if either one is non-null but does not implement setOptionClickListener.
     */
    private fun getListener(): setOptionClickListener? {
        val frag = targetFragment as setOptionClickListener?
        return frag ?: activity as setOptionClickListener?
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
