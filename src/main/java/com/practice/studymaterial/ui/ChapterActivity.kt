/*
 * Hosts one course's study screens (chapters, examples and an interview quiz), switched by a
 * bottom navigation bar, plus a language picker in the toolbar. onCreate copies the course data
 * from the intent into companion fields and fills the toolbar. It then loads the chapter list and
 * finally selects the tab asked for by the switch_to extra. loadFragment adds each screen once
 * under its tag and afterwards only shows or hides it, with currentFragment tracking the visible
 * one. openLanguageMenu saves a newly chosen language in shared preferences and tells only
 * currentFragment to reload.
 */
package com.practice.studymaterial.ui

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Language
import com.practice.studymaterial.model.Lchapter
import com.practice.studymaterial.ui.dialog.SelectLanguageDialog
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.fragment.ChapterFragment
import com.practice.studymaterial.ui.fragment.ExampleFragment
import com.practice.studymaterial.ui.fragment.InterviewQuizFragment
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import kotlinx.coroutines.GlobalScope

class ChapterActivity: AppCompatActivity(), TopicDialogFragment.setClickListener {
    lateinit var chapterFragment: ChapterFragment
    lateinit var exampleFragment: ExampleFragment
    lateinit var interviewQuizFragment: InterviewQuizFragment
    /**
     * Stays null when the intent carries no language list; the language label's click then does
     * nothing.
     */
    var languageArray: ArrayList<Language> ?= null
    var dialog: Dialog? = null
    var currentFragment: Fragment?= null     // IT stores which fragment is open to avoid load same fragment again

    private lateinit var viewModel: StudyCourseViewModel
    val TAG: String = "ChapterActivity"

    /**
     * These fields belong to the class, not to one activity instance, so their values outlive the
     * screen and carry over into the next ChapterActivity.
     */
    companion object {
        var lchapters: ArrayList<Lchapter>? = null
        var courseID = 0
        var courseName = ""
        var chapterArraySize: Int = 0       // get size of chapter list
        var selectedChapterPosition: Int = 0
        var topicArraySize: Int = 0         // get size of topic list
        var selectedTopicPosition: Int = 0
        var isChapterTopicComplete: Boolean = false
        var COURSE_ID = "course_id"
        var COURSE_NAME = "course_name"
        var IS_CHAPTER_FREE = "is_free"
        var LANGUAGE_ARRAY = "language_array"
        var EXAMPLE_COUNT = "example_count"
        var INTERVIEW_QUESTION_COUNT = "interview_question_count"
        var LANGUAGE_CODE = "language_code"
        var LANGUAGE_NAME = "laguage_name"
        var LANGUAGE_ID = "laguage_id"
        var IMAGE_PATH = "image_path"
        var exampleCount: Int = 0
        var interviewQuestionCount: Int = 0
        var LAST_TOPIC = "last_topic"
        var lastTopicName = ""
        var lastChapterName = ""
        var LAST_CHAPTER_NAME = "last_chapter_name"
        var LAST_CHAPTER_POSITION = 0
        var LAST_TOPIC_POSITION = 0
        var SWITCH_TO = "switch_to"
    }

    lateinit var menuExample: MenuItem
    lateinit var interviewQuestionExample: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)
        // Reset on every creation, so a flag left from an earlier visit to this screen never
        // carries into a new one.
        isChapterTopicComplete = false
        // 0 opens chapters (also the default when the extra is absent), 1 examples, 2 the quiz;
        // any other value leaves the chapter list loaded below as the shown screen.
        val switchTo = intent.getIntExtra(SWITCH_TO, 0)
        findViewById<ImageView>(R.id.backImg).setOnClickListener { onBackPressed() }

        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)
        courseID = intent.getIntExtra(COURSE_ID, 0)
        courseName = intent.getStringExtra(COURSE_NAME).toString()
        SharePrefStudy.saveSharedPreferenceStringValue("LocalSelectedSubCatName", courseName)
        exampleCount = intent.getIntExtra(EXAMPLE_COUNT, exampleCount)
        interviewQuestionCount = intent.getIntExtra(INTERVIEW_QUESTION_COUNT, interviewQuestionCount)
        lastTopicName = intent.getStringExtra(LAST_TOPIC) ?: ""
        lastChapterName = intent.getStringExtra(LAST_CHAPTER_NAME) ?: ""
        findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.titleTxt).text =
            courseName

        Log.e(TAG, "onCreate: exampleCount=> $exampleCount")
        Log.e(TAG, "onCreate: interviewQuestionCount=> $interviewQuestionCount")
        // The picker label is shown only when there is a real choice. For example, a list of size
        // 1 hides it and a list of size 2 shows it. Without the extra, the layout's own visibility
        // stands.
        if (intent.getParcelableArrayListExtra<Language>(LANGUAGE_ARRAY) != null) {
            languageArray = intent.getParcelableArrayListExtra<Language>(LANGUAGE_ARRAY)
            if (languageArray.isNullOrEmpty() || languageArray?.size == 1) {
                findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.languageTxt).visibility =
                    View.GONE
            } else {
                findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.languageTxt).visibility =
                    View.VISIBLE
            }
        }
        findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.languageTxt).text =
            SharePrefStudy.getSharePreferenceStringValue(
                LANGUAGE_NAME)

        // run here is the plain Kotlin scope function called on the GlobalScope object, so the
        // block executes at once on the main thread and no coroutine is started.
        GlobalScope.run {
            try {
                chapterFragment = ChapterFragment()
                loadFragment(chapterFragment, ChapterFragment.CHAPTER_FRAGMENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each tap passes a new fragment instance, but loadFragment uses it only if nothing is yet
        // added under that tag. Returning true lets the tapped item show as selected.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.navigation_home -> {
                        loadFragment(ChapterFragment(), ChapterFragment.CHAPTER_FRAGMENT)
                        return true
                    }
                    R.id.navigation_example -> {
                        loadFragment(
                            ExampleFragment(),
                            ExampleFragment.EXAMPLE_FRAGMENT)
                        return true
                    }
                    R.id.navigation_quiz -> {
                        loadFragment(
                            InterviewQuizFragment(),
                            InterviewQuizFragment.INTERVIEW_QUIZ_FRAGMENT
                        )
                        return true
                    }
                }
                return false
            }
        })
        findViewById<androidx.appcompat.widget.AppCompatTextView>(
            R.id.languageTxt).setOnClickListener {
            if (languageArray != null) {
                openLanguageMenu(languageArray!!)
            }
        }
        // Kept as fields so the Examples and Quiz tabs can be hidden when their counts are zero.
        menuExample =
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.navigation_example)
        interviewQuestionExample =
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.navigation_quiz)
        // Tabs with no content are hidden; the counts come from the intent, or stay as the
        // companion fields held them when it has none.
        menuExample.isVisible = exampleCount > 0
        interviewQuestionExample.isVisible = interviewQuestionCount > 0
        setFragment(switchTo)
    }

    /**
     * Runs after the navigation listener is set. When the tag's fragment is already added and
     * showing, loadFragment returns at once, so calling it again for the same tab changes nothing.
     */
    private fun setFragment(switchTo: Int) {
        when (switchTo) {
            0 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
                    R.id.navigation_home
                loadFragment(ChapterFragment(), ChapterFragment.CHAPTER_FRAGMENT)
            }
            1 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
                    R.id.navigation_example
                exampleFragment = ExampleFragment()
                loadFragment(
                    exampleFragment,
                    ExampleFragment.EXAMPLE_FRAGMENT)
            }
            2 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
                    R.id.navigation_quiz
                loadFragment(InterviewQuizFragment(), InterviewQuizFragment.INTERVIEW_QUIZ_FRAGMENT)
            }
        }
    }

    /**
     * Keeps only the uiMode (day or night) of the requested override and takes every other setting
     * from the base context's current configuration.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val uiMode = overrideConfiguration.uiMode
        overrideConfiguration.setTo(baseContext.resources.configuration)
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**open dialog box for select language*/
    fun openLanguageMenu(languageArray: ArrayList<Language>) {
        // Marks the entry whose id equals the saved language id, so the dialog can show it as
        // current, then stores each item back at its own index.
        languageArray.forEach {
            if (it.id == SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)) {
                it.isSelect = true
            }
            languageArray[languageArray.indexOf(it)] = it
        }

        val selectLanguageDialog = SelectLanguageDialog(this, languageArray, {
            // Picking the language already saved does nothing. A new pick updates the label, saves
            // its code, name and id (null code or name saved as empty text), and asks the visible
            // screen to reload.
            if (it.id != SharePrefStudy.getSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID)) {
                findViewById<androidx.appcompat.widget.AppCompatTextView>(
                    R.id.languageTxt).text = it.name
                SharePrefStudy.saveSharedPreferenceStringValue(
                StudyCourseActivity.LANGUAGE_CODE,
                it.code ?: "")
                SharePrefStudy.saveSharedPreferenceStringValue(
                StudyCourseActivity.LANGUAGE_NAME,
                it.name ?: "")
                SharePrefStudy.saveSharedPreferenceIntValue(StudyCourseActivity.LANGUAGE_ID, it.id)
                // Only currentFragment reloads; hidden screens keep content in the old language
                // until they fetch again.
                when (val fragment = currentFragment) {
                    is ChapterFragment -> fragment.callApiChapters()
                    is ExampleFragment -> fragment.callApi()
                    is InterviewQuizFragment -> fragment.callApi()
                }
                // Set on StudyCourseActivity's shared field so that screen can see a language
                // change happened here.
                StudyCourseActivity.IS_LANG_CHANGED = true
            }
        })
        selectLanguageDialog.show(supportFragmentManager, "selectLanguage")
    }

    /** Show fragment screen and keep previous fragment only hidden*/
    fun loadFragment(f: Fragment, tag: String) {
        // The passed fragment f is added only when no fragment exists under tag; otherwise the one
        // already held by the fragment manager is reused and f is dropped.
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)

        // check if fragment is null or not
        if (fragment != null) {
            // Asking for the screen already shown returns before anything is committed. For
            // example, tapping Examples twice reaches this return on the second tap.
            if (currentFragment != null && fragment::class.java == currentFragment?.javaClass) {
                return
            }
            ft.show(fragment)
            if (currentFragment != null) {
                ft.hide(currentFragment!!)
            }
            currentFragment = fragment
        } else {
            if (currentFragment != null) {
                ft.hide(currentFragment!!)
            }
            // Placed into the container view under its tag, which later lookups by
            // findFragmentByTag depend on.
            ft.add(R.id.container, f, tag)
            currentFragment = f          // assign current shown fragment
        }
        // One transaction holds both the hide and the show or add, so the swap is applied as a
        // single change; committed now, so the next lookup by tag finds what it added.
        ft.commitNow()
    }

    /**
     * Required by TopicDialogFragment.setClickListener; any action sent here is ignored.
     */
    override fun onClickListener(action: Int) {}
}
