/*
 * Builds the course home screen: it takes login, user and app data from the launching intent,
 * keeps it in shared preferences and StudyMaterialModel, and falls back to the stored values when
 * an extra is missing. A shimmer placeholder shows until the dashboard reply arrives. On each
 * resume the activity asks the view model for chapters, a config about 500 ms later, and the
 * premium status. LiveData observers then chain the work: the chapter list triggers the dashboard
 * request, the dashboard fills progress and counts, and the config fills languages, update checks
 * and payment settings before course details are requested for the stored language.
 */
package com.practice.studymaterial.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.exo_player.extensionFunctions.toast
import com.practice.studymaterial.model.CategoryLcourse
import com.practice.studymaterial.model.CourseStudyData
import com.practice.studymaterial.model.Language
import com.practice.studymaterial.model.Lchapter
import com.practice.studymaterial.ui.adapter.CourseAdapter
import com.practice.studymaterial.ui.dialog.SearchDialogFragment
import com.practice.studymaterial.ui.dialog.SelectLanguageDialog
import com.practice.studymaterial.ui.dialog.SubscriptionDialog
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.utils.decrypt
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import com.razorpay.Checkout
import java.text.SimpleDateFormat
import java.util.Date
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Main Class which contains the course view and setting payment methods and all other things
 */
class StudyCourseActivity : AppCompatActivity() {

    /**
     * Stays null until the config observer fills it, so tapping the language label before then
     * does nothing, and chapter screens opened that early get a null extra.
     */
    var languageArray: ArrayList<Language>? = null
    /**
     * Set up outside the shown code, so the config observer refreshes it only after checking
     * isInitialized.
     */
    lateinit var coursesAdapter: CourseAdapter
    var dialog: Dialog? = null
    /**
     * Written only by the _courseDetails observer; the search click reads its first learning
     * course.
     */
    var courseStudyData: CourseStudyData? = null
    private lateinit var dialogUpdate: Dialog

    private lateinit var viewModel: StudyCourseViewModel
    /**
     * Replaced each time chapterModel emits. The dashboard observer walks it to turn a
     * completed-topic count into chapter and topic positions, so it has to be filled before a
     * dashboard reply is handled.
     */
    private var arrayOfChapters = ArrayList<Lchapter>()


    /**
     * Debounce flag shared by the profile icon and the pro layout. A tap clears it for 1000 ms, so
     * a second tap on either view in that window is ignored.
     */
    private var isClickableCourse = true

    override fun onStart() {
        super.onStart()
        CommonObj.hideSoftKeyBarAct(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_study_course)
        // Preferences must be initialised before any read or write below, including the default
        // for is_guest_user.
        SharePrefStudy.initializeSharePref(this)
        // The main content stays hidden until hideShimmerEffect runs from the dashboard observer.
        showShimmerEffect()

        isCreated = true

        // Preloads the Razorpay checkout ahead of any payment flow started from this screen.
        Checkout.preload(this)
        // Each extra below follows the same rule: a non-null value is saved to preferences (and to
        // StudyMaterialModel where used), and a null one leaves the stored value in place, so a
        // relaunch without extras keeps the last session.
        val accessToken = intent.getStringExtra("access_token")
        val sUserId = intent.getStringExtra("user_id")
        // The stored flag is the default, so the value saved a few lines below is either the new
        // extra or the old value written back.
        val isGuestUser = intent.getBooleanExtra("is_guest_user", SharePrefStudy.getSharedPreferenceBooleanValue("is_guest_user"))
        val sTransactionType = intent.getStringExtra("transaction_type")
        val appPackageName = intent.getStringExtra("APP_LINK")
        val appChannelName = intent.getStringExtra("APP_NAME")
        val userName = intent.getStringExtra(USER_NAME)
        val userEmail = intent.getStringExtra(USER_EMAIL)
        val userMobile = intent.getStringExtra(USER_MOBILE)

        Log.e(TAG, "onCreate: appPackageName=> $appPackageName")
        appVersionName = intent.getStringExtra("APP_VERSION_NAME") ?: SharePrefStudy.getSharePreferenceStringValue("APP_VERSION_NAME")
        Log.e(TAG, "onCreate: appVersionName=> $appVersionName")
        if (appVersionName != null) {
            SharePrefStudy.saveSharedPreferenceStringValue(
                "APP_VERSION_NAME",
                appVersionName
            )
            StudyMaterialModel.app_version = appVersionName
        } else {
            StudyMaterialModel.app_version =
                SharePrefStudy.getSharePreferenceStringValue("APP_VERSION_NAME")
        }



        if (accessToken != null) {

            SharePrefStudy.saveSharedPreferenceStringValue("access_token", accessToken)
            StudyMaterialModel.accessToken = accessToken

        } else {

            StudyMaterialModel.accessToken =
                SharePrefStudy.getSharePreferenceStringValue("access_token")

        }
        if (sUserId != null) {
            SharePrefStudy.saveSharedPreferenceStringValue("user_id", sUserId)
            StudyMaterialModel.userID = sUserId

        } else {
            StudyMaterialModel.userID = SharePrefStudy.getSharePreferenceStringValue("user_id")

        }
        // Always the running app's own package name, not the APP_LINK extra, which is only stored
        // for the update dialog.
        StudyMaterialModel.packageName = packageName

        if (appPackageName != null) {
            SharePrefStudy.saveSharedPreferenceStringValue(
                "APP_LINK",
                appPackageName
            )
        }
        if (appChannelName != null) {
            SharePrefStudy.saveSharedPreferenceStringValue(
                "APP_NAME",
                appChannelName
            )
        }




        if (sTransactionType != null) {
            SharePrefStudy.saveSharedPreferenceStringValue("transaction_type", sTransactionType)
            StudyMaterialModel.transactionType = sTransactionType
        } else {
            StudyMaterialModel.transactionType =
                SharePrefStudy.getSharePreferenceStringValue("transaction_type")
        }

        SharePrefStudy.saveSharedPreferenceBooleanValue("is_guest_user", isGuestUser)


        if (userName != null) {
            SharePrefStudy.saveSharedPreferenceStringValue(USER_NAME, userName)
        }

        if (userEmail != null) {
            SharePrefStudy.saveSharedPreferenceStringValue(USER_EMAIL, userEmail)
        }

        if (userMobile != null) {
            SharePrefStudy.saveSharedPreferenceStringValue(USER_MOBILE, userMobile)
        }


        // Night mode follows the stored theme, and the title image is swapped to match, so the two
        // always agree.
        if (SharePrefStudy.getSharePreferenceStringValue("current_theme") == Constants.THEME_TYPE.DARK.toString()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            findViewById<ImageView>(R.id.imgAppIcon).setImageResource(R.drawable.img_app_title_white)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            findViewById<ImageView>(R.id.imgAppIcon).setImageResource(R.drawable.ic_app_title)

        }

        findViewById<ImageView>(R.id.profileImage).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                // Re-enables taps after one second on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    isClickableCourse = true
                }, 1000)
                // CALL_API asks the profile screen to load its data when it opens.
                val intent = Intent(this, ProfileActivity::class.java)
                intent.putExtra("CALL_API", true)
                startActivity(intent)
            }
        }

        // Opens the language picker only after a config reply has filled languageArray.
        findViewById<AppCompatTextView>(R.id.languageTxt).setOnClickListener {
            languageArray?.let { it1 ->
                openLanguageMenu(it1)
            }
        }


        // Created before keepObserving, which registers observers on this instance.
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)

        // Nothing opens while learningCourses is null. When it exists, the dialog gets the first
        // course's categories, or null if that course has none.
        findViewById<AppCompatTextView>(R.id.txtSearch).setOnClickListener {
            var list: ArrayList<CategoryLcourse>? = null

            if (courseStudyData?.learningCourses != null) {
                if (courseStudyData?.learningCourses?.get(0)?.categoryLcourse != null) {
                    list = courseStudyData?.learningCourses?.get(0)?.categoryLcourse

                }
                SearchDialogFragment.newInstance(list).show(
                    supportFragmentManager,
                    SearchDialogFragment.SEARCH_DIALOG_FRAGMENT
                )

            }


        }
        findViewById<LinearLayout>(R.id.proLay).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({
                    isClickableCourse = true
                }, 1000)

                // isAnyPlanAdded comes from the premium reply: users with an active plan see their
                // transaction history, and everyone else gets the subscription dialog.
                if (isAnyPlanAdded) {
                    // Anko's startActivity builds the Intent for the given activity type and
                    // starts it.
                    startActivity<TransactionHistoryActivity>()
                } else {
                    openSubscriptionDialog()
                }
            }
        }

        // Sends the same extras as redirectToChapter except SWITCH_TO, so ChapterActivity opens on
        // its default section.
        findViewById<TextView>(R.id.startCourseTxt).setOnClickListener {
            val intent = Intent(this, ChapterActivity::class.java)
            intent.putExtra(ChapterActivity.COURSE_ID, 6)
            intent.putExtra(ChapterActivity.COURSE_NAME, getString(R.string.app_name))
            intent.putExtra(ChapterActivity.IS_CHAPTER_FREE, true)
            intent.putExtra(ChapterActivity.LANGUAGE_ARRAY, languageArray)
            intent.putExtra(ChapterActivity.EXAMPLE_COUNT, lexamplesCount)
            intent.putExtra(ChapterActivity.INTERVIEW_QUESTION_COUNT, linterviewQuestionsCount)
            intent.putExtra(ChapterActivity.LAST_TOPIC, lastTopicName)
            intent.putExtra(ChapterActivity.LAST_CHAPTER_NAME, lastChapterName)
            startActivity(intent)

        }

        findViewById<TextView>(R.id.titleTutorial).setOnClickListener {
            redirectToChapter(0)
        }

        // The counts stay 0 until a dashboard reply sets them, so tapping before it arrives shows
        // the toast even if the course has examples.
        findViewById<TextView>(R.id.titleExample).setOnClickListener {
            if (lexamplesCount != 0) {
                redirectToChapter(1)
            } else {
                toast("Coming Soon!")
            }

        }

        findViewById<TextView>(R.id.titleInterviewQues).setOnClickListener {
            if (linterviewQuestionsCount != 0) {
                redirectToChapter(2)
            } else {
                toast("Coming Soon!")
            }

        }
        // Observers are registered once here; the requests that feed them are sent from onResume.
        keepObserving()

    }

    /**
     * pos picks the section in ChapterActivity: 0 tutorial, 1 examples, 2 interview questions, as
     * the three title clicks use. Course id 6 matches the id sent for chapters and the dashboard,
     * so the screens show the same course.
     */
    fun redirectToChapter(pos: Int) {
        val intent = Intent(this, ChapterActivity::class.java)
        intent.putExtra(ChapterActivity.COURSE_ID, 6)
        intent.putExtra(ChapterActivity.COURSE_NAME, getString(R.string.app_name))
        intent.putExtra(ChapterActivity.IS_CHAPTER_FREE, true)
        intent.putExtra(ChapterActivity.LANGUAGE_ARRAY, languageArray)
        intent.putExtra(ChapterActivity.EXAMPLE_COUNT, lexamplesCount)
        intent.putExtra(ChapterActivity.INTERVIEW_QUESTION_COUNT, linterviewQuestionsCount)
        intent.putExtra(ChapterActivity.LAST_TOPIC, lastTopicName)
        intent.putExtra(ChapterActivity.LAST_CHAPTER_NAME, lastChapterName)
        intent.putExtra(ChapterActivity.SWITCH_TO, pos)
        startActivity(intent)

    }


    /**
     * Runs on every return to the screen, so progress, config and premium state are fetched again
     * each time rather than cached.
     */
    override fun onResume() {
        super.onResume()

        // The reply reaches the chapterModel observer, which then asks for the dashboard. That
        // keeps the chapter list ready before progress is matched against it.
        viewModel.apiCallChapters(this, 6)

        // The config request goes out half a second after the chapter request.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.apiCallConfig(this)
        }, 500)
        callApiIfUserPremium()
        // The flag lives in the companion object, so another screen can set it. It is cleared
        // first so one change reloads course details only once, using the stored language name and
        // id.
        if (IS_LANG_CHANGED) {
            IS_LANG_CHANGED = false
            findViewById<AppCompatTextView>(R.id.languageTxt).text =
                SharePrefStudy.getSharePreferenceStringValue(LANGUAGE_NAME)
            viewModel.apiCallCourseDetails(
                this,
                SharePrefStudy.getSharedPreferenceIntValue(LANGUAGE_ID)
                    .toString()
            )

        }

    }

    private fun callApiIfUserPremium() {
        viewModel.apiGetIfUserPremium(this)
    }

    /**
     * Passes alreadyPurchasedId, which starts empty, to the dialog.
     */
    private fun openSubscriptionDialog() {
        val dialog = SubscriptionDialog.newInstance(alreadyPurchasedId)
        dialog.show(supportFragmentManager, "")

        dialog.dialog?.setOnDismissListener {
            Log.e(TAG, "dialog dismissed")
        }
    }

    /**
     * These four are filled from the dashboard reply and stay 0 until one is parsed.
     */
    private var certificateDownloadable = 0
    private var completedTopic = 0
    private var lexamplesCount = 0
    private var linterviewQuestionsCount = 0

    /**
     * Set when the topic walk finds the completed position; sent to ChapterActivity and shown in
     * startByTxt.
     */
    var lastTopicName = ""
    var lastChapterName = ""



    private fun keepObserving() {
        // Only keeps the latest course details for the search dialog; no view is updated here.
        viewModel._courseDetails.observe(this) { courseStudyData = it }
        viewModel.chapterModel.observe(this, Observer { response ->
            response?.let {

                arrayOfChapters = response.course.lchapters
                Log.e(TAG, "keepObserving: array=> ${arrayOfChapters}")

                // The dashboard is requested only after chapters arrive, so its observer finds
                // arrayOfChapters filled.
                viewModel.apiGetDashboard(this@StudyCourseActivity, 6)


            }

        })

        // The reply body is read with string() inside runCatching, so bad JSON, a missing field or
        // a false _status leaves the views unchanged.
        viewModel.get_getDashboard().observe(this, Observer { response ->


            response?.let {
                runCatching {
                    var jsonObject = JSONObject(it.string())
                    // A reply whose _status is false skips every update, and only the shimmer is
                    // hidden.
                    if (jsonObject.getBoolean("_status")) {
                        val data = jsonObject.getJSONObject("_data")
                        val course = data.getJSONObject("course")
                        certificateDownloadable = course.getInt("certificate_downloadable")
                        completedTopic = course.getInt("completed_topic")
                        lexamplesCount = course.getInt("lexamples_count")
                        linterviewQuestionsCount = course.getInt("linterview_questions_count")

                        // Copied into ChapterActivity's static fields so other screens can read
                        // them without these extras.
                        ChapterActivity.exampleCount = lexamplesCount
                        ChapterActivity.interviewQuestionCount = linterviewQuestionsCount

                        // The description is HTML and is rendered in compact mode. A missing
                        // lcourse_content object throws in optString and is caught by runCatching.
                        findViewById<TextView>(R.id.descriptionTxt).text = HtmlCompat.fromHtml(
                            course.optJSONObject("lcourse_content").optString("description"),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                        // With nothing done, the start texts are shown and the resume position is
                        // reset to the first chapter and first topic.
                        if (completedTopic == 0) {
                            findViewById<TextView>(R.id.startCourseTxt).text =
                                "Start " + getString(R.string.app_name) + " Course"
                            findViewById<TextView>(R.id.titleBeginTxt).text = "Begin your journey"
                            findViewById<TextView>(R.id.startByTxt).text = "Start by taking the first lesson."
                            // Starting at 0, 0 matches the first-lesson wording above.
                            ChapterActivity.LAST_CHAPTER_POSITION = 0
                            ChapterActivity.LAST_TOPIC_POSITION = 0

                        } else {
                            findViewById<TextView>(R.id.startCourseTxt).text = "Continue  Course"

                            findViewById<TextView>(R.id.titleBeginTxt).text = "Pickup where you left off"

                            var size = arrayOfChapters.size
                            Log.e(TAG, "keepObserving: size=> ${size}")

                            // Topics are numbered from 1 across all chapters in order, and the
                            // match fills lastTopicName, lastChapterName and both resume
                            // positions. Example: chapters with 2 and 3 topics and completedTopic
                            // 3: the first chapter reaches 2, the second chapter's first topic
                            // becomes 3, so the chapter position is 1 and the topic position 0.
                            var topicNumber = 0
                            for (i in 0..arrayOfChapters.size - 1) {
                                val topics = arrayOfChapters[i].ltopics
                                for (j in 0..topics.size - 1) {
                                    val topic = topics.get(j)
                                    topicNumber += 1

                                    // If completedTopic is larger than the total number of topics,
                                    // nothing matches. startByTxt, the names and the positions
                                    // then keep their earlier values.
                                    if (completedTopic == topicNumber) {
                                        lastTopicName = topic.ltopicContent.name
                                        lastChapterName = arrayOfChapters[i].lchapterContent.name
                                        findViewById<TextView>(R.id.startByTxt).text =
                                            "Last Topic :\n${lastTopicName} (${lastChapterName})"
                                        ChapterActivity.LAST_CHAPTER_POSITION = i
                                        ChapterActivity.LAST_TOPIC_POSITION = j
                                    }
                                }
                            }

                        }

                    }

                }
                // Every reply shows the screen, one without the course's fields as well.
                hideShimmerEffect()
            }
        })


        // Each premium reply first dismisses the activity's dialog field. Parse errors are logged
        // by onFailure, so preferences written before the error stay changed.
        viewModel.get_getIsPremisumResponse().observe(this, Observer {
            Log.e(TAG, "keepObserving: " + it)
            runCatching {
                if (dialog != null) dialog?.dismiss()

                it?.let {
                    var jsonObject =
                        JSONObject(it.string())
                    Log.e(TAG, "keepObserving _getIsPremisumResponse: " + jsonObject.toString())
                    // A missing field gives 2, which counts as neither yes (1) nor no (0) in the
                    // checks below.
                    var isTrial = jsonObject.optInt("is_trial", 2)
                    var active_plan = jsonObject.optInt("active_plan", 2)
                    Log.e(TAG, "keepObserving: isTrial=> $isTrial")
                    Log.e(TAG, "keepObserving: active_plan=> $active_plan")

                    // Only active_plan 1 sends the pro button to transaction history. Any other
                    // value, including a missing one, opens the subscription dialog.
                    if (active_plan == 1) {
                        isAnyPlanAdded = true
                    } else isAnyPlanAdded = false

                    // Saved before _status is checked, so it is stored for premium and non-premium
                    // replies alike.
                    var transaction_type = jsonObject.optString("transaction_type", "Paid")
                    SharePrefStudy.saveSharedPreferenceStringValue(
                        "transaction_type",
                        transaction_type
                    )
                    if (jsonObject.getBoolean("_status")) {
                        isUserPrime = true

                        var expiryDateAndTime: String? = jsonObject.optString("expire_at")
                        if (expiryDateAndTime != null) {
                            // The current time is formatted and parsed with the same pattern, so
                            // both dates are cut to whole seconds in the device time zone before
                            // the comparison. An expire_at that doesn't match the pattern makes
                            // parse throw, which the outer runCatching logs.
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val currentDateandTime = simpleDateFormat.format(Date())
                            val currentDate = simpleDateFormat.parse(currentDateandTime)
                            val expiryDate = simpleDateFormat.parse(expiryDateAndTime)
                            Log.e(TAG, "keepObserving: expiryDateAndTime=> $expiryDate")
                            Log.e(TAG, "keepObserving: currentDateandTime=> $currentDate")

                            SharePrefStudy.saveSharedPreferenceStringValue(
                                Constants.PLAN_EXPIRY_DATE,
                                expiryDateAndTime
                            )
                            // Premium stays true only while now is strictly before the expiry; a
                            // time equal to or after it stores false.
                            if (currentDate.before(expiryDate)) {
                                SharePrefStudy.saveSharedPreferenceBooleanValue(
                                    Constants.IS_PRIME_USER,
                                    true
                                )
                            } else {
                                SharePrefStudy.saveSharedPreferenceBooleanValue(
                                    Constants.IS_PRIME_USER,
                                    false
                                )
                            }


                            //Checking if the user is on trial plan
                            if (isTrial == 1) {
                                SharePrefStudy.saveSharedPreferenceBooleanValue(
                                    "is_trial_user",
                                    true
                                )

                            } else {
                                SharePrefStudy.saveSharedPreferenceBooleanValue(
                                    "is_trial_user",
                                    false
                                )
                            }
                        } else {
                            SharePrefStudy.saveSharedPreferenceBooleanValue("is_trial_user", false)
                            SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, false)
                        }

                    } else {
                        // A false _status shows the pro prompt and clears the product, expiry,
                        // premium and trial values.
                        findViewById<AppCompatTextView>(R.id.txtTryPro).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.txtTryPro).text = getString(R.string.pro)

                        isUserPrime = false
                        SharePrefStudy.saveSharedPreferenceStringValue("productId", "")
                        SharePrefStudy.saveSharedPreferenceStringValue(Constants.PLAN_EXPIRY_DATE, "")
                        SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, false)
                        SharePrefStudy.saveSharedPreferenceBooleanValue("is_trial_user", false)
                        // The trial marker is written only when both fields are explicitly 0. Once
                        // set to "1" it is never rewritten here.
                        if (isTrial == 0 && active_plan == 0) {
                            if (SharePrefStudy.getSharePreferenceStringValue("IS_TRIAL_SHOWN") != "1") {
                                SharePrefStudy.saveSharedPreferenceStringValue(
                                    "IS_TRIAL_SHOWN",
                                    "1"
                                )
                            }
                        }
                    }

                } ?: {
                    // The lambda after the elvis runs only when the response is null. It resets
                    // the same values as a false _status, but skips the trial-marker check.
                    isUserPrime = false
                    findViewById<AppCompatTextView>(R.id.txtTryPro).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.txtTryPro).text = getString(R.string.pro)

                    SharePrefStudy.saveSharedPreferenceStringValue("productId", "")
                    SharePrefStudy.saveSharedPreferenceStringValue(Constants.PLAN_EXPIRY_DATE, "")
                    SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, false)
                    SharePrefStudy.saveSharedPreferenceBooleanValue("is_trial_user", false)
                }.invoke()

            }.onFailure {
                Log.e(TAG, "keepObserving exception: " + it.localizedMessage)
            }


        })

        // Any error from the view model only dismisses the dialog field; no message is shown.
        viewModel.errorMessage.observe(this, Observer {
            if (dialog != null) dialog?.dismiss()
        })


        // Everything is inside one runCatching with no failure handler, so a throw at any step
        // silently skips the steps after it, including the course details request at the end.
        viewModel.configModel.observe(this, Observer { configModel ->
            runCatching {
                configModel?.let {
                    languageArray = configModel.data.languages
                    // notifyDataSetChanged is only called after coursesAdapter has been set,
                    // because reading an unset lateinit property throws.
                    if (this::coursesAdapter.isInitialized)
                        coursesAdapter.notifyDataSetChanged()
                    SharePrefStudy.saveSharedPreferenceStringValue(
                        Constants.BANNER_IMAGE_BASEURL,
                        configModel.data.imagePath.sliderImagePath
                    )
                    SharePrefStudy.saveSharedPreferenceStringValue(
                        Constants.COURSE_IMAGE,
                        configModel.data.imagePath.categoryImagePath
                    )

                    // The update check runs on every config reply; checkIfUpdateAvailable decides
                    // whether to show the dialog.
                    checkIfUpdateAvailable(
                        configModel.data.appConfig.appVersion,
                        configModel.data.appConfig.isUpdateMandetory
                    )
                    // A throw while reading these flags saves false for both and hides nothing, so
                    // proLay keeps its current visibility.
                    runCatching {
                        SharePrefStudy.saveSharedPreferenceBooleanValue(
                            "show_subscription",
                            configModel.data.appConfig.isShowPrime
                        )
                        // Drives both the saved preference and whether proLay is shown.
                        isShowPro = configModel.data.appConfig.isShowPrime
                        if (isShowPro) {
                            findViewById<LinearLayout>(R.id.proLay).visibility = View.VISIBLE
                        } else findViewById<LinearLayout>(R.id.proLay).visibility = View.GONE

                        SharePrefStudy.saveSharedPreferenceBooleanValue(
                            "show_ceritificate",
                            configModel.data.appConfig.isShowCertificate
                        )

                    }.onFailure {
                        SharePrefStudy.saveSharedPreferenceBooleanValue("show_subscription", false)
                        isShowPro = false

                        SharePrefStudy.saveSharedPreferenceBooleanValue("show_ceritificate", false)

                    }
                    // The gateway list comes encrypted, is decrypted with the key below, and is
                    // parsed as a JSON array of objects with status, slug and details.
                    var payment = configModel.data.paymentGateways
                    var cardsCount = 0
                    val key = "YOUR_PAYMENT_CONFIG_KEY"
                    val decrypted = payment.decrypt(key)
                    val jsonArray = JSONArray(decrypted)

                    // Only entries whose status is true are counted, and current_payment_sdk is
                    // overwritten for each one, so the last active entry wins. Example: statuses
                    // true, false, true give total_payment_sdks 2 and the third entry's slug.
                    for (i in 0 until jsonArray.length()) {
                        if (jsonArray.getJSONObject(i).getBoolean("status")) {
                            cardsCount++
                            SharePrefStudy.saveSharedPreferenceStringValue(
                                "current_payment_sdk",
                                jsonArray.getJSONObject(i).getString("slug")
                            )
                            // details is itself a JSON string and is parsed again. optString
                            // stores an empty string for a missing key.
                            if (jsonArray.getJSONObject(i).getString("slug") == "razorpay") {
                                val detailsobject =
                                    JSONObject(jsonArray.getJSONObject(i).getString("details"))
                                val keyId: String = detailsobject.optString("KEY_ID")


                                SharePrefStudy.saveSharedPreferenceStringValue(
                                    "razorpay_key_id",
                                    keyId
                                )
                                val keySecret: String = detailsobject.optString("KEY_SECRET")
                                SharePrefStudy.saveSharedPreferenceStringValue(
                                    "razorpay_key_secret",
                                    keySecret
                                )

                            } else if (jsonArray.getJSONObject(i).getString("slug") == "paytm") {
                                val detailsobject =
                                    JSONObject(jsonArray.getJSONObject(i).getString("details"))
                                val keyId: String = detailsobject.optString("MERCHANT_ID")
                                SharePrefStudy.saveSharedPreferenceStringValue(
                                    "paytm_merchant_key",
                                    keyId
                                )
                            }
                        }
                    }
                    SharePrefStudy.saveSharedPreferenceIntValue(
                        "total_payment_sdks", cardsCount
                    )


                    Log.e(
                        TAG,
                        "keepObserving image path:  " + configModel.data.imagePath.categoryImagePath
                    )

                    SharePrefStudy.saveSharedPreferenceStringValue(
                        IMAGE_PATH,
                        configModel.data.imagePath.userImagePath
                    )

                    // An empty stored name means no language was chosen yet, so the first config
                    // language becomes the default. An empty language list throws here, and the
                    // rest of the observer is skipped.
                    if (SharePrefStudy.getSharePreferenceStringValue(LANGUAGE_NAME).length == 0) {
                        findViewById<AppCompatTextView>(R.id.languageTxt).text =
                            configModel.data.languages[0].name
                        SharePrefStudy.saveSharedPreferenceStringValue(
                            LANGUAGE_CODE,
                            configModel.data.languages[0].code ?: ""
                        )

                        SharePrefStudy.saveSharedPreferenceStringValue(
                            LANGUAGE_NAME,
                            configModel.data.languages[0].name ?: ""
                        )
                        SharePrefStudy.saveSharedPreferenceIntValue(
                            LANGUAGE_ID,
                            configModel.data.languages[0].id
                        )

                    }
                    findViewById<AppCompatTextView>(R.id.languageTxt).text =
                        SharePrefStudy.getSharePreferenceStringValue(
                            LANGUAGE_NAME
                        )
                    // The label is hidden only when exactly one language exists, since there is
                    // nothing to switch to. A null list keeps it visible.
                    if (languageArray != null) {
                        if (languageArray?.size == 1) {
                            findViewById<AppCompatTextView>(R.id.languageTxt).visibility = View.GONE
                        } else {
                            findViewById<AppCompatTextView>(R.id.languageTxt).visibility = View.VISIBLE
                        }

                    } else {
                        findViewById<AppCompatTextView>(R.id.languageTxt).visibility = View.VISIBLE
                    }

                    // Course details are always loaded for the stored language id, whether it was
                    // just defaulted or chosen earlier.
                    viewModel.apiCallCourseDetails(
                        this,
                        SharePrefStudy.getSharedPreferenceIntValue(LANGUAGE_ID).toString()
                    )
                }
            }


        })
    }


    /**
     * Mirrors the config's isShowPrime; false when that value can't be read.
     */
    private var isShowPro = false


    val TAG = "StudyCourseActivity"
    /**
     * Stays empty unless the intent extra or the stored value sets it. The update check compares
     * it with the config's appVersion.
     */
    var appVersionName = ""
    /**
     * Versions are compared as plain strings, so any difference counts. Different and not
     * dismissed shows the dialog. Equal clears the dismissed flag, so a later difference shows it
     * again. Different but already dismissed does nothing.
     */
    private fun checkIfUpdateAvailable(apiVersion: String, isUpdateMandetory: Boolean) {
        var updateShown = SharePrefStudy.getSharedPreferenceBooleanValue("UPDATE_DIALOG_SHOWN")
        Log.e(TAG, "checkIfUpdateAvailable: $updateShown")
        if ((appVersionName != apiVersion).and(!updateShown)) {
            showUpdateDialog(isUpdateMandetory)
        } else if (appVersionName == apiVersion) {
            SharePrefStudy.saveSharedPreferenceBooleanValue("UPDATE_DIALOG_SHOWN", false)
        }

    }

    fun showUpdateDialog(isUpdateMandetory: Boolean) {
        // No dialog is built once the activity is finishing.
        if (!isFinishing) {
            dialogUpdate = MyDialog(this).getMyDialog(R.layout.app_update_available)
            val btnOk = dialogUpdate.findViewById<MaterialButton>(R.id.btnOk)
            btnOk.setOnClickListener {

                val appPackageName = SharePrefStudy.getSharePreferenceStringValue("APP_LINK")
                Log.e(TAG, "showUpdateDialog: appPackageName=> $appPackageName")

                // Tries the store app's market scheme first. If no app can handle it,
                // ActivityNotFoundException is caught and the store's web page opens instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }


            }

            val btnCancel = dialogUpdate.findViewById<MaterialButton>(R.id.btnCancel)
            // A mandatory update hides cancel. Since the dialog can't be cancelled by back or an
            // outside touch either, the update button is the only way out.
            if (!isUpdateMandetory) {
                btnCancel.visibility = View.VISIBLE
            } else {
                btnCancel.visibility = View.GONE
            }
            // Remembers the dismissal, so the dialog stays hidden until appVersionName equals the
            // server version again, which resets the flag.
            btnCancel.setOnClickListener {
                SharePrefStudy.saveSharedPreferenceBooleanValue("UPDATE_DIALOG_SHOWN", true)
                dialogUpdate.dismiss()
            }
            dialogUpdate.setCancelable(false)
            dialogUpdate.setCanceledOnTouchOutside(false)
            dialogUpdate.show()
        }


    }

    /**
     * Marks the stored language as selected before opening the picker; the other items keep their
     * existing isSelect values.
     */
    fun openLanguageMenu(languageArray: ArrayList<Language>) {

        languageArray.forEach {
            if (it.id == SharePrefStudy.getSharedPreferenceIntValue(LANGUAGE_ID)) {
                it.isSelect = true
            }
            languageArray[languageArray.indexOf(it)] = it
        }
        var selectLanguageDialog = SelectLanguageDialog(this, languageArray) {
            // Picking the language already stored does nothing. A new pick updates the label and
            // the three preferences, then reloads course details for its id.
            if (it.id != SharePrefStudy.getSharedPreferenceIntValue(LANGUAGE_ID)) {
                findViewById<AppCompatTextView>(R.id.languageTxt).text = it.name
                SharePrefStudy.saveSharedPreferenceStringValue(LANGUAGE_CODE, it.code ?: "")
                SharePrefStudy.saveSharedPreferenceStringValue(LANGUAGE_NAME, it.name ?: "")
                SharePrefStudy.saveSharedPreferenceIntValue(
                    LANGUAGE_ID,
                    it.id
                )

                viewModel.apiCallCourseDetails(
                    this,
                    it.id.toString()
                )
            }
        }
        selectLanguageDialog.show(supportFragmentManager, "selectLanguage")
    }

    /**
     * Copies the base context's current configuration and keeps only the incoming uiMode, so night
     * mode applies while every other setting comes from the base resources.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode

        super.applyOverrideConfiguration(newConfig)
    }


    /**
     * Set only by the premium observer, from active_plan == 1.
     */
    var isAnyPlanAdded = false
    private var isUserPrime = false

    /**
     * Hides the content and starts the placeholder animation; hideShimmerEffect reverses both.
     */
    fun showShimmerEffect() {
        findViewById<NestedScrollView>(R.id.mainScrollview).visibility =
            View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =
            View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

    }


    fun hideShimmerEffect() {
        findViewById<NestedScrollView>(R.id.mainScrollview).visibility =
            View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =
            View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()

    }

    /**
     * Set to true in onCreate.
     */
    var isCreated = false

    /**
     * The update dialog is dismissed before the activity goes away so its window isn't left
     * attached. The check guards against it never having been created.
     */
    override fun onDestroy() {

        if (::dialogUpdate.isInitialized) {
            if (dialogUpdate.isShowing) {
                dialogUpdate.dismiss()
            }
        }

        super.onDestroy()
    }

    var alreadyPurchasedId = ""

    companion object {
        /**
         * Keys shared through preferences. They are used as written, misspellings included, so
         * changing one loses values already stored under the old key.
         */
        var LANGUAGE_CODE = "language_code"
        var LANGUAGE_NAME = "laguage_name"
        var LANGUAGE_ID = "laguage_id"
        var IMAGE_PATH = "image_path"

        var USER_NAME = "user_name"
        var USER_EMAIL = "user_email"
        var USER_MOBILE = "user_mobile"

        /**
         * Shared by all instances; onResume clears it and reloads course details when it is true.
         */
        var IS_LANG_CHANGED = false

    }
}
