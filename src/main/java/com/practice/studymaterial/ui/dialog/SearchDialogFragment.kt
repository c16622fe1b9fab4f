/*
 * A full-screen search dialog that requests the course list for the saved language from
 * StudyCourseViewModel and shows the result in a two-column grid. The observer in keepObserving
 * stores the full list and the shown list in the companion and builds the adapter. The text
 * watcher then narrows the shown list by course name. A tap reads the course at the tapped
 * position from the shown list and opens ChapterActivity. The adapter's data and
 * arrayLearningCourseFilter must be updated together, because positions from the adapter index
 * into that list.
 */
package com.practice.studymaterial.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.model.CategoryLcourse
import com.practice.studymaterial.model.Course
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.adapter.SearchCourseAdapter
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.exo_player.extensionFunctions.hide
import com.practice.studymaterial.exo_player.extensionFunctions.show
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

import kotlinx.android.synthetic.main.dialog_fragment_search.view.*

import unnamed.MyDialog

class SearchDialogFragment : DialogFragment() {
    /**
     * Holds the dialog from MyDialog.getMyDialog, created in onViewCreated; the observer dismisses
     * it when a search result arrives.
     */
    var dialogPro: Dialog? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Hides the host activity's navigation and status bars before the dialog window is built.
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Inside this object, dismiss() resolves to the Dialog's own method, so Back closes the
        // window without running this fragment's dismiss override and its keyboard hiding.
        val dialog = object : Dialog(requireActivity(), R.style.MaterialDialogSheet) {
            override fun onBackPressed() {
                dismiss()
            }

        }
        // A window feature has to be requested before the dialog gets its content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside does not close the dialog; only Back, the close icon or opening a
        // course does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let { window ->
            window.apply {
                // Resizing for the keyboard keeps the grid visible above it, and the transparent
                // background leaves the layout's own background showing across the full screen.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.BOTTOM)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val uiMode = activity?.resources?.configuration?.uiMode
        val configuration: Configuration? = activity?.resources?.configuration
        configuration?.setTo(configuration)
        configuration?.uiMode = uiMode!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for closeSoftInput, which finds the search field through this view.
        viewCreate = view
        // The model is scoped to this fragment, but the reference is stored in the companion and
        // is shared by every instance.
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)

        // Clearing the Editable also fires afterTextChanged with empty text, which resets the
        // shown list; the explicit setFilterData repeats that reset on the adapter.
        view.clearText.setOnClickListener {
            view.searchEdit.text.clear()

            if (arrayLearningCourse != null && courseAdapter != null) {
                courseAdapter!!.setFilterData(arrayLearningCourse!!)
            }
        }
        view.closeImg.setOnClickListener {
            dismiss()

        }

        view.searchEdit.isFocused

        // Each edit recomputes the shown list from the full list, not from the previous result.
        // For example, typing "kot" keeps "Kotlin Basics", because the match ignores case.
        view.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isNotEmpty()) {
                    // Typing before the search result has arrived filters nothing; a course whose
                    // name is null matches no text.
                    val filterList = (arrayLearningCourse ?: return).filter { item ->
                        item.lcourseContent.name?.contains(
                            s.toString(),
                            ignoreCase = true
                        ) == true
                    } as ArrayList<Course>

                    // Stored so that a later tap maps the adapter's position into this same list.
                    arrayLearningCourseFilter = filterList
                    if (courseAdapter != null) {
                        courseAdapter!!.setFilterData(filterList)
                    }
                    // The not-found text and image appear only when a non-empty query matches
                    // nothing.
                    if (filterList.size == 0) {

                        view.searchResultNotFound.show()
                        view.noDataImg.show()

                    } else {
                        view.searchResultNotFound.hide()
                        view.noDataImg.hide()

                    }

                } else {
                    // Empty text shows the whole list again and hides the not-found views.
                    view.searchResultNotFound.hide()
                    view.noDataImg.hide()
                    arrayLearningCourseFilter = arrayLearningCourse!!
                    if (courseAdapter != null) {
                        courseAdapter!!.setFilterData(arrayLearningCourse!!)
                    }

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The observer is registered before the request is made, and its result closes this
        // dialog.
        dialogPro = requireActivity().let { MyDialog.getMyDialog(it) }
        keepObserving()

        // The request carries the language id read from shared preferences under
        // StudyCourseActivity.LANGUAGE_ID, sent as a string.
        val searchCourseSend = hashMapOf(
            "language_id" to SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)
                .toString()
        )
        viewModel.apiCallSearchCourse(requireActivity(), searchCourseSend)

        val editText = view.searchEdit
        openKeyboard(editText)

    }

    override fun dismiss() {
        Log.e("SearchDialogFrag", "dismiss: ")
        // Runs before super.dismiss(), while viewCreate still refers to a live view.
        closeSoftInput()
        super.dismiss()
    }

    /** The shared adapter holds this screen's activity, so it goes with the view. */
    override fun onDestroyView() {
        courseAdapter = null
        super.onDestroyView()
    }

    fun closeSoftInput() {
        val inputMethodManager: InputMethodManager =
            viewCreate?.findViewById<EditText>(R.id.searchEdit)?.context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        if (inputMethodManager.isActive) {
            // This toggles the keyboard rather than hiding it outright, so the result depends on
            // whether the keyboard is up at that moment.
            inputMethodManager.toggleSoftInput(
                0,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun openKeyboard(searchEdit: EditText) {
        // The 500 ms delay lets the dialog window attach, so the field has a window token when the
        // keyboard is forced open; focus is requested afterwards.
        Handler(Looper.getMainLooper()).postDelayed({
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInputFromWindow(
                searchEdit.applicationWindowToken,
                InputMethodManager.SHOW_FORCED,
                0
            )
            searchEdit.requestFocus()

        }, 500)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_search, container, false)
    }

    private var viewCreate: View? = null

    /**
     * These fields are static, so they are shared by all instances and outlive any single dialog.
     */
    companion object {
        var SEARCH_DIALOG_FRAGMENT = "SearchDialogFragment"
        var COURSE_DATA = "course_data"
        /**
         * The list is put in the arguments as a Serializable under COURSE_DATA.
         */
        fun newInstance(arrayLearningCourse: ArrayList<CategoryLcourse>?): SearchDialogFragment {
            val fragment = SearchDialogFragment()
            fragment.arguments = Bundle()
            fragment.arguments!!.putSerializable(COURSE_DATA, arrayLearningCourse)
            return fragment

        }

        var arrayLearningCourse: ArrayList<Course>? = null
        var arrayLearningCourseFilter: ArrayList<Course>? = null
        var courseAdapter: SearchCourseAdapter? = null
        /**
         * Reading this before the first onViewCreated throws UninitializedPropertyAccessException.
         */
        private lateinit var viewModel: StudyCourseViewModel
    }

    private fun keepObserving() {
        // Observing with the fragment as owner means results are delivered while the fragment is
        // at least started.
        viewModel.searchModel.observe(this) {
            // The fragment's dialog is non-null only while it exists, so the progress dialog is
            // dismissed only then.
            if (dialog != null && dialogPro != null) {
                dialogPro!!.dismiss()
            }
            val searchRecylerView =
                view?.findViewById<RecyclerView>(R.id.searchRecylerView)
            searchRecylerView?.layoutManager = GridLayoutManager(context, 2)

            // Both fields point to the same list until the first non-empty query replaces the
            // filtered one.
            arrayLearningCourse = it.course
            arrayLearningCourseFilter = it.course
            // The click passes a position. After 500 ms, the course is read from
            // arrayLearningCourseFilter as it is at that moment. For example, with the query
            // "java" showing Java and JavaScript, position 1 sends JavaScript's id, name, example
            // count and interview question count.
            courseAdapter = SearchCourseAdapter(requireActivity(), it.course) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent(context, ChapterActivity::class.java)
                    intent.putExtra(
                        ChapterActivity.COURSE_ID,
                        arrayLearningCourseFilter?.get(it)?.lcourseContent?.lcourseId
                    )
                    intent.putExtra(
                        ChapterActivity.COURSE_NAME,
                        arrayLearningCourseFilter?.get(it)?.lcourseContent?.name
                    )
                    intent.putExtra(
                        ChapterActivity.EXAMPLE_COUNT,
                        arrayLearningCourseFilter?.get(it)?.lExamplesCount
                    )
                    intent.putExtra(
                        ChapterActivity.INTERVIEW_QUESTION_COUNT,
                        arrayLearningCourseFilter?.get(it)?.linterview_questions_count
                    )
                    startActivity(intent)
                    // Closes the search once ChapterActivity has been started.
                    dismiss()

                }, 500)

            }
            // Each new result installs a fresh adapter on the grid, replacing the previous one.
            view?.findViewById<RecyclerView>(R.id.searchRecylerView)?.adapter= courseAdapter

        }

    }

}
