/*
 * Loads the example chapters for the course in ChapterActivity.courseID and shows them as a
 * horizontal row of chapter filters above a vertical list of example topics. onViewCreated gets
 * the StudyCourseViewModel and calls callApi, which registers observers on exampleData and
 * errorMessage before starting the request, so either outcome is handled. A non-empty result
 * selects the first chapter and lists its topics, and picking another filter swaps the list
 * adapter. Tapping a topic opens ExampleContentActivity with that topic, its position and the size
 * of the list currently shown, read from the shared companion list lexampletopics.
 */
package com.practice.studymaterial.ui.fragment

import android.app.Dialog
import android.content.Intent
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
import com.practice.studymaterial.model.Lexampletopic
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.ExampleContentActivity
import com.practice.studymaterial.ui.TopicContentActivity
import com.practice.studymaterial.ui.adapter.ExampleAdapter
import com.practice.studymaterial.ui.adapter.ExampleFiltersAdapter
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import kotlinx.coroutines.GlobalScope
import unnamed.MyDialog

class ExampleFragment : Fragment() {
    private lateinit var viewModel: StudyCourseViewModel
    lateinit var rootView: View
    /**
     * Assigned in callApi and dismissed by both observers, always through ?., so a delivery that
     * arrives while it is still null does nothing.
     */
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_example, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)
        rootView = view

        callApi()
    }

    fun callApi() {
        // run here is the standard scope function with GlobalScope as its receiver, so the block
        // executes at once on the calling thread and starts no coroutine.
        GlobalScope.run {
            // Observers are registered before apiGetExample is called, so the response or error it
            // posts is received.
            keepObserving(rootView)
            dialog = MyDialog.getMyDialog(requireActivity())
            viewModel.apiGetExample(requireActivity(), ChapterActivity.courseID.toString())
        }
    }

    private fun keepObserving(view: View) {
        // A null response, null data and an empty chapter list all end in the same state: the
        // error text and no-data image are shown and no adapters are set.
        viewModel.exampleData.observe(viewLifecycleOwner, Observer { it ->
            dialog?.dismiss()

            if (it != null) {
                if (it.data != null) {
                    val exampleChapters = it.data.exampleChapters

                    val exampleRecyclerView = view.findViewById<RecyclerView>(R.id.exampleRecyclerView)

                    exampleRecyclerView?.layoutManager = LinearLayoutManager(requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )

                    if (exampleChapters.size > 0) {
                        // Marks the first chapter as selected before the filter adapter is built,
                        // so the highlighted filter matches the topics listed below.
                        exampleChapters[0].selected = true

                        view.findViewById<TextView>(R.id.testError).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.noDataImgExample).visibility =  View.GONE

                        val filterRecyclerView = view.findViewById<RecyclerView>(R.id.exampleFilterRecyclerView)
                        filterRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

                        // The callback receives the tapped chapter and updates the shared
                        // lexampletopics before it replaces the list adapter, so totalExamples on
                        // a later tap counts that chapter's topics.
                        filterRecyclerView.adapter = ExampleFiltersAdapter(requireActivity(), exampleChapters) {
                            lexampletopics = it.lexampletopics

                            view.findViewById<RecyclerView>(R.id.exampleRecyclerView).adapter = ExampleAdapter(
                                requireActivity(),
                                it.lexampletopics,
                                { it, i -> sendExampleDetail(it, lexampletopics.size, i) }
                            )
                        }

                        // This must be set before any topic is tapped, because the click lambda
                        // reads lexampletopics.size at click time, not when the adapter is
                        // created. For example, if the first chapter has 5 topics, tapping index 2
                        // sends totalExamples 5 and pos 2.
                        lexampletopics = exampleChapters[0].lexampletopics
                        view.findViewById<RecyclerView>(R.id.exampleRecyclerView).adapter = ExampleAdapter(
                            requireActivity(),
                            exampleChapters[0].lexampletopics,
                            { it, i -> sendExampleDetail(it, lexampletopics.size, i) }
                        )
                    } else {
                        view.findViewById<TextView>(R.id.testError).visibility = View.VISIBLE

                        view.findViewById<ImageView>(R.id.noDataImgExample).visibility = View.VISIBLE
                    }
                } else {
                    view.findViewById<TextView>(R.id.testError).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.noDataImgExample).visibility = View.VISIBLE
                }
            } else {
                view.findViewById<TextView>(R.id.testError).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.noDataImgExample).visibility = View.VISIBLE
            }
        })

        // Tied to this view's lifecycle, so a new view replaces it rather than adding another.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            dialog?.dismiss()
            view.findViewById<TextView>(R.id.testError).visibility = View.VISIBLE

            view.findViewById<ImageView>(R.id.noDataImgExample).visibility = View.VISIBLE

        })
    }

    /**
     * Starts ExampleContentActivity with four extras: the topic id, the total count, the whole
     * topic object under TopicContentActivity's COURSE_PRE_TOPIC key, and the tapped position.
     */
    fun sendExampleDetail(lexampletopic: Lexampletopic, totalExamples: Int, pos: Int) {
        startActivity(
            Intent(requireActivity(), ExampleContentActivity::class.java)
            .putExtra(ExampleContentActivity.COURSE_TOPIC_ID, lexampletopic.id)
            .putExtra(ExampleContentActivity.TOTAL_EXAMPLES, totalExamples)
            .putExtra(TopicContentActivity.COURSE_PRE_TOPIC, lexampletopic)
            .putExtra(ExampleContentActivity.SELECTED_POSITION, pos)
        )
    }

    companion object {
        var EXAMPLE_FRAGMENT = "ExampleFragment"
        /**
         * Shared by all instances. Because it is lateinit, it stays unset until a non-empty
         * chapter list has been received, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var lexampletopics: ArrayList<Lexampletopic>
    }

}
