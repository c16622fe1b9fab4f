/*
 * Fetches the interview questions for the course in ChapterActivity.courseID through QuizViewModel
 * and lists them vertically. onViewCreated gets the view model and calls callApi, which registers
 * observers on interViewQuizData and errorMessage before the request is made, and both observers
 * dismiss the loading dialog. A response with at least one question hides the error views and
 * builds an InterviewQuizAdapter. A null response, null data, an empty list or an error message
 * shows the error views instead.
 */
package com.practice.studymaterial.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.adapter.InterviewQuizAdapter
import com.practice.studymaterial.viewmodel.QuizViewModel
import kotlinx.coroutines.GlobalScope
import unnamed.MyDialog

class InterviewQuizFragment : Fragment() {
    private lateinit var viewModel: QuizViewModel
    lateinit var rootView: View
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interview_quiz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(QuizViewModel::class.java)
        rootView = view

        callApi()
    }

    fun callApi() {
        // This is the standard run scope function on the GlobalScope object, so the block executes
        // at once on the calling thread without starting a coroutine.
        GlobalScope.run {
            keepObserving(rootView)
            dialog = MyDialog.getMyDialog(requireActivity())
            viewModel.apiGetInterviewQuiz(requireActivity(), ChapterActivity.courseID.toString())
        }
    }

    private fun keepObserving(view: View) {
        viewModel.interViewQuizData.observe(viewLifecycleOwner, Observer {
            dialog?.dismiss()

            // The order of the && checks matters: it.data is read only once it is non-null, and
            // the size only once data is non-null.
            if (it != null && it.data != null && it.data.interviewQuestions.size > 0) {
                view.findViewById<TextView>(R.id.testError).visibility = View.GONE
                view.findViewById<ImageView>(R.id.noDataImg).visibility =  View.GONE

                // Kept in a local so the adapter's callback scrolls the same manager that is
                // attached to the list.
                val layoutManager = LinearLayoutManager(requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false)

                view.findViewById<RecyclerView>(R.id.interviewQuiz)?.layoutManager = layoutManager

                view.findViewById<RecyclerView>(R.id.interviewQuiz).adapter = InterviewQuizAdapter(
                    requireActivity(),
                    it.data.interviewQuestions, {
                        // An offset of 0 puts the item at the given adapter position flush with
                        // the top of the list; with 7, item 7's top edge lines up with the
                        // RecyclerView's top.
                        layoutManager.scrollToPositionWithOffset(it, 0)
                    })
            } else {
                view.findViewById<TextView>(R.id.testError).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.noDataImg).visibility = View.VISIBLE
            }
        })

        // Registered against this view's lifecycle, so it goes with the view.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            dialog?.dismiss()
            view.findViewById<TextView>(R.id.testError).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.noDataImg).visibility = View.VISIBLE
        })
    }

    companion object {
        var INTERVIEW_QUIZ_FRAGMENT = "InterviewQuizFragment"
    }

}
