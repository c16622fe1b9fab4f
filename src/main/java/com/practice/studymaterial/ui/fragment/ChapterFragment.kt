/*
 * Shows a course's chapters and topics in a list. Each resume asks the view model for chapters in
 * a GlobalScope coroutine. An observer on the view model's chapter LiveData unlocks the next
 * topic, toggles the certificate section and builds a new adapter. Progress and course data are
 * shared through static fields on ChapterActivity, such as courseID, lchapters,
 * LAST_CHAPTER_POSITION and LAST_TOPIC_POSITION. The view model and observers must exist, set up
 * in onViewCreated, before onResume calls callApiChapters. One isClickableCourse flag, restored
 * after a second on the main looper, debounces every click handler.
 */
package com.practice.studymaterial.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.TopicContentActivity
import com.practice.studymaterial.ui.adapter.ChapterAdapter
import com.practice.studymaterial.ui.dialog.CertificateDialogFragment
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import unnamed.MyDialog

/**
 * Passes itself as the listener to each TopicDialogFragment it opens.
 */
class ChapterFragment : Fragment(), TopicDialogFragment.setClickListener {
    companion object {
        var isLastCompleted = false
        var CHAPTER_FRAGMENT: String = "ChapterFragment"
    }

    /**
     * Comes from MyDialog.getMyDialog and is dismissed when chapter data or an error message
     * arrives.
     */
    var dialog: Dialog? = null
    /**
     * Kept so the observer callbacks can find the list and certificate views.
     */
    var rootView: View? = null
    /**
     * True when the course's lcourseContent.isComplete equals 1; it is passed to the certificate
     * dialog.
     */
    var isCourseCompleted = false
    private lateinit var viewModel: StudyCourseViewModel
    /**
     * Shared by the certificate button and all three adapter callbacks, so a tap on any of them
     * blocks the others for one second.
     */
    var isClickableCourse: Boolean = true
    /**
     * Stays empty until the first chapter data arrives, so the certificate dialog gets an empty id
     * before then.
     */
    var courseId: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chapter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = MyDialog.getMyDialog(requireActivity())
        this.rootView = view
        // Scoped to this fragment. It must be assigned before keepObserving and before onResume
        // calls callApiChapters, since the field is lateinit.
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)
        keepObserving()
        SharePrefStudy.initializeSharePref(requireActivity())

        view.findViewById<AppCompatTextView>(R.id.txtSeePreview).setOnClickListener {
            // The first tap clears the flag and a main-looper post restores it after 1000 ms, so
            // taps in between are ignored.
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        isClickableCourse = true
                    }, 1000
                )
                CertificateDialogFragment.newInstance(
                    ChapterActivity.courseName,
                    isCourseCompleted,
                    courseId
                )
                    .show(
                        childFragmentManager,
                        CertificateDialogFragment.CERTIFICATE_DIALOG_FRAGMENT
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen refetches chapters and rebuilds the
        // list.
        callApiChapters()
    }

    fun callApiChapters() {
        // With no context given, async runs on Dispatchers.Default. The Deferred is never awaited,
        // so results reach the UI only through the LiveData observed in keepObserving.
        GlobalScope.async {
            viewModel.apiCallChapters(requireActivity(), ChapterActivity.courseID)
        }

    }

    private fun keepObserving() {
        // Observes with this view's lifecycle as owner, so the callback goes with the view.
        viewModel.chapterModel.observe(viewLifecycleOwner) { chapterData ->
            dialog?.dismiss()
            // Published on ChapterActivity so other code can read the current chapter list.
            ChapterActivity.lchapters = chapterData.course.lchapters
            this.isCourseCompleted = chapterData.course.lcourseContent.isComplete == 1
            this.courseId = chapterData.course.id.toString()
            val chapterRecyclerView =
                rootView?.findViewById<RecyclerView>(R.id.chapterRecyclerView)
            // Reset on every emission, along with a new adapter further down.
            chapterRecyclerView?.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

            try {
                if (chapterData.course.lchapters != null) {
                    ChapterActivity.chapterArraySize = chapterData.course.lchapters.size
                }
                // Example: if LAST_CHAPTER_POSITION is 1, LAST_TOPIC_POSITION is 2 and chapter 1
                // has 5 topics, then 2 < 4, so topic 3 of chapter 1 is unlocked. With only 3
                // topics, 2 < 2 fails; if there are 4 chapters, 3 > 1, so chapter 2 and its topic
                // 0 are unlocked. These flags are set on the list before the adapter is built, so
                // the adapter sees them.
                val chapters = chapterData.course.lchapters
                // Unlock the topic after the last one, the first topic of the next chapter, or the last topic again
                if (ChapterActivity.LAST_TOPIC_POSITION < chapters[ChapterActivity.LAST_CHAPTER_POSITION].ltopics.size - 1) {
                    chapters[ChapterActivity.LAST_CHAPTER_POSITION].isShow = true
                    chapters[ChapterActivity.LAST_CHAPTER_POSITION].ltopics[ChapterActivity.LAST_TOPIC_POSITION + 1].isTopicShow =
                        true
                } else {
                    // True only when a chapter exists after the last one reached.
                    if (chapters.size - 1 > ChapterActivity.LAST_CHAPTER_POSITION) {
                        chapters[ChapterActivity.LAST_CHAPTER_POSITION + 1].isShow = true
                        chapters[ChapterActivity.LAST_CHAPTER_POSITION + 1].ltopics[0].isTopicShow =
                            true
                    } else {
                        // In the final chapter's last topic, that same topic stays shown.
                        chapters[ChapterActivity.LAST_CHAPTER_POSITION].isShow = true
                        chapters[ChapterActivity.LAST_CHAPTER_POSITION].ltopics[ChapterActivity.LAST_TOPIC_POSITION].isTopicShow =
                            true
                    }


                }


            } catch (e: Throwable) {
                Log.e("ChapterFragment", "keepObserving:exce=> ${e.localizedMessage}")
            }
            // The certificate section is visible only when this preference is true and the
            // course's certificate_downloadable equals 1.
            val showCertificate = SharePrefStudy.getSharedPreferenceBooleanValue(
                "show_ceritificate"
            )

            rootView?.findViewById<RelativeLayout>(R.id.certificateLayout)?.visibility =
                if (showCertificate && chapterData.course.certificate_downloadable == 1)
                    View.VISIBLE else View.GONE

            // Gets three callbacks: opening a topic, an unlock dialog and a prime dialog. It also
            // gets the prime-user flag read at this moment, so a later change shows only on the
            // next emission.
            rootView?.findViewById<RecyclerView>(R.id.chapterRecyclerView)?.adapter =
                ChapterAdapter(requireActivity(), chapterData.course.lchapters,
                    { topic, totalSize, chapterPosition, position ->
                        if (isClickableCourse) {
                            isClickableCourse = false
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    isClickableCourse = true
                                }, 1000
                            )
                            // Marks the course's last topic: totalSize is the chapter count and
                            // chapterPosition counts from 0, e.g. 4 - 3 == 1.
                            ChapterActivity.isChapterTopicComplete = totalSize - chapterPosition == 1 &&
                                position == chapterData.course.lchapters[chapterPosition].ltopics.size - 1
                            // Carries the topic id, the topic object and its chapter and topic
                            // positions. The host activity is then finished, which removes it from
                            // the back stack.
                            val intent =
                                Intent(requireActivity(), TopicContentActivity::class.java)
                            intent.putExtra(
                                TopicContentActivity.COURSE_TOPIC_ID,
                                topic.ltopicContent.ltopicId
                            )
                            intent.putExtra(TopicContentActivity.COURSE_PRE_TOPIC, topic)
                            intent.putExtra("POSITION", chapterPosition)
                            intent.putExtra("POSITION_TOPIC", position)
                            startActivity(intent)
                            requireActivity().finish()
                        }

                    }, {
                        if (isClickableCourse) {
                            isClickableCourse = false
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    isClickableCourse = true
                                }, 1000
                            )
                            // Opened with DIALOG_UNLOCK in the child fragment manager, with this
                            // fragment as its listener.
                            TopicDialogFragment.newInstance(
                                TopicContentActivity.DIALOG_UNLOCK,
                                this
                            )
                                .show(
                                    childFragmentManager,
                                    TopicDialogFragment.TOPIC_DIALOG_FRAGMENT
                                )
                        }

                    }, {
                        if (isClickableCourse) {
                            isClickableCourse = false
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    isClickableCourse = true
                                }, 1000
                            )
                            // Same as above, but with DIALOG_PRIME.
                            TopicDialogFragment.newInstance(
                                TopicContentActivity.DIALOG_PRIME,
                                this
                            ).show(
                                childFragmentManager,
                                TopicDialogFragment.TOPIC_DIALOG_FRAGMENT
                            )
                        }
                    }, SharePrefStudy.getSharedPreferenceBooleanValue(
                        Constants.IS_PRIME_USER
                    )
                )


            // Scrolls so the chapter holding the last reached position is in view.
            rootView?.findViewById<RecyclerView>(R.id.chapterRecyclerView)
                ?.scrollToPosition(ChapterActivity.LAST_CHAPTER_POSITION)

        }
        // An error only dismisses the dialog and leaves the current list as it was.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            dialog?.dismiss()
        }
    }

    override fun onClickListener(action: Int) {

    }
}
