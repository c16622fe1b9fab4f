/*
 * Builds a course screen with an image slider and its dot indicator, a vertical course list, and a
 * search box that opens a search dialog. newInstance stores two strings in the arguments bundle,
 * and onCreate reads them back into param1 and param2. onCreateView only inflates the layout.
 * onViewCreated then finds each view and attaches its adapter, layout manager or click listener.
 */
package com.practice.studymaterial.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.adapter.CourseAdapter
import com.practice.studymaterial.ui.adapter.ImageSliderPagerAdapter
import com.practice.studymaterial.ui.dialog.SearchDialogFragment
import me.relex.circleindicator.CircleIndicator

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them, so a
 * renamed key must change in both places.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [StudyCourseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StudyCourseFragment : Fragment() {
    /**
     * Filled in onCreate from the arguments bundle; stays null when there are no arguments or the
     * key is absent.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var imageSliderAdapter: ImageSliderPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built with the plain constructor instead of
        // newInstance, so let skips the reads.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_study_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewPager>(R.id.viewPagerSlider).adapter = imageSliderAdapter
        // The indicator is bound to the same ViewPager that received the slider adapter just
        // above, so its dots follow that pager's pages.
        view.findViewById<CircleIndicator>(R.id.circleViewPagerIndicator)
            .setViewPager(view.findViewById<ViewPager>(R.id.viewPagerSlider))

        // A RecyclerView lays out no items without a layout manager; this one is vertical and not
        // reversed.
        view.findViewById<RecyclerView>(R.id.courseRecylerView).layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        // The adapter gets the host activity, a new empty list and a click callback that receives
        // the course fields.
        view.findViewById<RecyclerView>(R.id.courseRecylerView).adapter = CourseAdapter(
            requireActivity(),
            arrayListOf(),
            object : CourseAdapter.OnClick {
                override fun onCourseClick(
                    id: Int,
                    name: String,
                    free: Boolean,
                    exampleCount: Int,
                    linterviewQuestionsCount: Int,
                ) {

                }
            })

        view.findViewById<AppCompatTextView>(R.id.txtSearch).setOnClickListener {
            // The dialog is shown through childFragmentManager, so this fragment owns it; the tag
            // lets the manager find it again.
            SearchDialogFragment.newInstance(arrayListOf())
                .show(childFragmentManager, SearchDialogFragment.SEARCH_DIALOG_FRAGMENT)

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment StudyCourseFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StudyCourseFragment().apply {
                // Fragment arguments are kept when the system recreates the fragment, so onCreate
                // can read them again after a restore.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
