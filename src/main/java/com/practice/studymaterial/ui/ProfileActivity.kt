/*
 * Shows the signed-in or guest user's profile, with a theme switch and rows for sharing, rating,
 * logout, subscription history, privacy policy and terms. On create, the profile is either
 * requested through UserDetailsVM (the default, when CALL_API is true) or read once from the
 * cached LiveData in UserModel. A fetched response reaches keepObserving, which parses it into a
 * UserModel, stores it and hands it to setData; setData then picks the guest or signed-in layout.
 * Most click handlers share one flag that blocks further taps for a second, and the companion flag
 * isProfileUpdated triggers a refetch on resume.
 */
package com.practice.studymaterial.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.api.Retrofit
import com.practice.studymaterial.dialog.FeedbackDialog
import com.practice.studymaterial.model.FeedbackModel
import com.practice.studymaterial.model.UserModel
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.DialogInfo
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.UserDetailsVM
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject
import unnamed.MyDialog

class ProfileActivity : AppCompatActivity() {
    val TAG = "ProfileActivity"
    /**
     * Set in setData; true only when both the mobile number and the email are the literal text
     * "null".
     */
    var isUserGuest = false
    /**
     * Read from the "CALL_API" extra, defaulting to true; recreate writes false so the rebuilt
     * screen uses the cached model instead of fetching again.
     */
    var isCallApi = true
    var currentTheme = ""
    lateinit var userDetailsVM: UserDetailsVM
    /**
     * Comes from the "show_subscription" preference and decides whether signed-in users see the
     * subscription history row and its divider.
     */
    private var isShowPro = false
    /**
     * Shared debounce flag for the guarded controls: a tap clears it and a runnable posted 1000 ms
     * later sets it back, so a second tap on any guarded control within that second is ignored.
     */
    private var isClickableCourse = true
    /**
     * Only initialised in the branch where CALL_API is false, so it must not be read in the other
     * branch.
     */
    private lateinit var userModel: LiveData<UserModel>
    /**
     * Makes the cached LiveData fill the views only on its first emission, even if it emits again
     * later.
     */
    var isSetDataCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_layout)
        init()
    }

    private fun init() {
        // Preferences are read further down in init, so they must be initialised before that.
        SharePrefStudy.initializeSharePref(this)
        userDetailsVM = ViewModelProvider(this)[UserDetailsVM::class.java]
        isCallApi = intent.getBooleanExtra("CALL_API", true)
        val versionName = findViewById<AppCompatTextView>(R.id.appVersionTxt)
        // A missing version name shows as empty text rather than failing.
        val versionTxt: String =
            SharePrefStudy.getSharePreferenceStringValue("APP_VERSION_NAME") ?: ""
        versionName.text = versionTxt

        isShowPro = SharePrefStudy.getSharedPreferenceBooleanValue("show_subscription")
        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                // Posting to the main looper restores the flag on the UI thread, the same thread
                // that reads it in the click handlers.
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                finish()
            }
        }
        findViewById<RelativeLayout>(R.id.linLogout).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                openLogoutDialog()
            }
        }
        findViewById<RelativeLayout>(R.id.linShare).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                shareApp()
            }
        }
        findViewById<RelativeLayout>(R.id.linRate).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                showFeedbackDialog(this)
            }
        }
        findViewById<RelativeLayout>(R.id.linSubsHistory).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                startActivity(Intent(this, TransactionHistoryActivity::class.java))
            }
        }
        // The switch starts checked only when the saved theme string equals DARK's toString().
        findViewById<SwitchCompat>(R.id.darkThemeSwitch).isChecked =
            SharePrefStudy.getSharePreferenceStringValue("current_theme") == Constants.THEME_TYPE.DARK.toString()
        findViewById<SwitchCompat>(R.id.darkThemeSwitch).setOnClickListener {
            // By the time the click listener runs, isChecked already holds the new state, so
            // checked means switch to night mode and save DARK, otherwise LIGHT.
            runOnUiThread {
                if (findViewById<SwitchCompat>(R.id.darkThemeSwitch).isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    SharePrefStudy.saveSharedPreferenceStringValue(
                        "current_theme",
                        Constants.THEME_TYPE.DARK.toString()
                    )
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    SharePrefStudy.saveSharedPreferenceStringValue(
                        "current_theme",
                        Constants.THEME_TYPE.LIGHT.toString()
                    )
                }
            }
        }
        findViewById<ImageView>(R.id.editProImg).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                startActivity(Intent(this, EditableProfileActivity::class.java))
            }
        }
        findViewById<AppCompatTextView>(R.id.loginRegisterTxt).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                startActivity(
                    Intent().setClassName(
                        this,
                        "com.nortalor.ui.activities.RegisterLoginActivity"
                    )
                )
            }
        }
        findViewById<RelativeLayout>(R.id.linPrivacy).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                // Anko turns the pair into an intent extra named "TITLE" for the web view screen.
                AnkoInternals.internalStartActivity(
                    this,
                    CommonWebviewActivity::class.java,
                    arrayOf("TITLE" to "Privacy Policy")
                )
            }
        }
        findViewById<RelativeLayout>(R.id.linTnC).setOnClickListener {
            if (isClickableCourse) {
                isClickableCourse = false
                Handler(Looper.getMainLooper()).postDelayed({ isClickableCourse = true }, 1000)
                AnkoInternals.internalStartActivity(
                    this,
                    CommonWebviewActivity::class.java,
                    arrayOf("TITLE" to "Terms & Conditions")
                )
            }
        }
        if (isCallApi) {
            // GlobalScope.run is Kotlin's run scope function on the object, not a coroutine
            // launch, so callApiUserProfile runs right here on the main thread.
            GlobalScope.run {
                callApiUserProfile()
            }

        } else {
            // Uses the cached model; isSetDataCalled limits it to one setData call.
            userModel = UserModel.getLiveDataUserModel()
            userModel.observe(this) {
                if (!isSetDataCalled) {
                    isSetDataCalled = true
                    setData(it)
                    Log.e(TAG, "keepObserving userModel: $it")
                }

            }
        }
        // Observers are registered in both branches; LiveData hands the latest value to an
        // observer once this activity is started, so a response that arrives before this line is
        // still delivered.
        keepObserving()
    }

    /**
     * Replaces the default recreate: the screen finishes and restarts from its own intent with no
     * transition animation, and CALL_API is set to false so the new instance skips the network
     * request.
     */
    override fun recreate() {
        finish()
        overridePendingTransition(0, 0)
        intent.putExtra("CALL_API", false)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Runs the feedback request in a coroutine. It checks for token expiry and then for a true
     * _status, parses _data into a FeedbackModel on the UI thread, resets app_open_count to 0 and
     * shows the dialog. A null client or a null response does nothing, and any exception, such as
     * a missing key, is caught and logged.
     */
    fun showFeedbackDialog(context: Activity) {
        GlobalScope.launch {
            try {
                Retrofit.networkingGsonDt?.getFeedbackData()?.await()?.let { respBody ->
                    val mainResponse = JSONObject(respBody.string())
                    // Expiry is checked before status; when is_expiry is true the token expiry
                    // dialog is shown and nothing else runs.
                    if (mainResponse.has("is_expiry") && mainResponse.getBoolean("is_expiry")) {
                        DialogInfo.showTokenExpiryDialog(this@ProfileActivity)
                        return@launch
                    }
                    // getBoolean throws when _status is absent, which lands in the catch block
                    // below.
                    if (mainResponse.getBoolean("_status")) {
                        context.runOnUiThread {
                            val getFeedbackModel = Gson().fromJson(
                                mainResponse.getJSONObject("_data").toString(),
                                FeedbackModel::class.java
                            )
                            SharePrefStudy.saveSharedPreferenceIntValue(
                                "app_open_count",
                                0
                            )//set sharedPreference count 0
                            // The request may finish after the activity has started closing, and
                            // showing a dialog for a finishing activity can fail with a window
                            // token error.
                            if (context.isFinishing)
                                return@runOnUiThread
                            FeedbackDialog(context, getFeedbackModel).show()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "showFeedbackDialog exce: ${Unit}")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        CommonObj.hideSoftKeyBarAct(this)
    }

    override fun onResume() {
        super.onResume()
        // Companion flag: when it is true on resume, the profile is fetched again and the flag is
        // cleared, so each time it is set causes a single refetch.
        if (isProfileUpdated) {
            callApiUserProfile()
            isProfileUpdated = false
        }

    }

    private fun keepObserving() {
        // A null body shows a toast. A non-null body hides the progress bar and must contain a
        // "_data" object; without it a JSONException is logged by the catch block.
        userDetailsVM.userDetails.observe(this) { responseBodyUser ->
            try {
                if (responseBodyUser != null) {
                    findViewById<ProgressBar>(R.id.progressBarPro).visibility = View.GONE
                    // string() reads the whole response body, which OkHttp allows only once.
                    val jsonObject = JSONObject(responseBodyUser.string()).getJSONObject("_data")
                    // Absent fields become empty strings, for example {"_data":{"name":"A"}} gives
                    // name "A" and an empty email, mobile number and image.
                    val getUserModel = UserModel.getUserModel(
                        jsonObject.optString("name", ""),
                        jsonObject.optString("email", ""), false,
                        jsonObject.optString("mobile_number", ""),
                        jsonObject.optString("image", "")
                    )
                    UserModel.storeUserModel(this, getUserModel)
                    setData(getUserModel)
                } else {
                    Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Throwable) {
                Log.e(TAG, "keepObserving exception=> ${e.localizedMessage}")
            }
        }
        userDetailsVM.errorMessage.observe(this) {
            Log.e(TAG, "keepObserving error: $it")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(userModel: UserModel) {
        try {
            // org.json's optString turns a JSON null into the text "null", so a response with both
            // email and mobile set to null counts as a guest; mobile "null" with email "x@y" does
            // not.
            isUserGuest = userModel.mobileNumber == "null" && userModel.email == "null"
            // The full image URL is the stored IMAGE_PATH prefix followed directly by the model's
            // image path.
            val imgUrl =
                SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.IMAGE_PATH) + userModel.image
            Log.e(TAG, "setData: image=> $imgUrl")
            // Guests lose the edit, logout and subscription history controls and get the login or
            // register link instead.
            if (isUserGuest) {
                findViewById<ImageView>(R.id.editProImg).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.txtUserName).text =
                    getString(R.string.guest_user)
                findViewById<AppCompatTextView>(R.id.loginRegisterTxt).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.linLogout).visibility = View.GONE
                findViewById<View>(R.id.dividerSubsc).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.linSubsHistory).visibility = View.GONE
            } else {
                // Signed-in details are cached in preferences; a null field is saved as an empty
                // string.
                SharePrefStudy.saveSharedPreferenceStringValue(
                    StudyCourseActivity.USER_NAME,
                    userModel.name ?: ""
                )
                SharePrefStudy.saveSharedPreferenceStringValue(
                    StudyCourseActivity.USER_EMAIL,
                    userModel.email ?: ""
                )
                SharePrefStudy.saveSharedPreferenceStringValue(
                    StudyCourseActivity.USER_MOBILE,
                    userModel.mobileNumber ?: ""
                )
                if (isShowPro) {
                    findViewById<RelativeLayout>(R.id.linSubsHistory).visibility = View.VISIBLE
                    findViewById<View>(R.id.dividerSubsc).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.linSubsHistory).visibility = View.GONE
                    findViewById<View>(R.id.dividerSubsc).visibility = View.GONE
                }

                findViewById<ImageView>(R.id.editProImg).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.linLogout).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.loginRegisterTxt).visibility = View.GONE
                // Glide shows the "man" drawable while loading and when loading fails.
                Glide.with(this).load(imgUrl).placeholder(R.drawable.man)
                    .error(R.drawable.man)
                    .into(findViewById<RoundedImageView>(R.id.imgProfilePicImageView))
                // A name of "null" shows just "Welcome ".
                findViewById<AppCompatTextView>(R.id.txtUserName).text =
                    "Welcome " + (if (userModel.name != "null") userModel.name else "")
            }
        } catch (e: Throwable) {
            // Any exception is only logged, so views updated before it stay as they were set.
            Log.e(TAG, "setData exception: ${e.localizedMessage}")
        }
    }

    private fun callApiUserProfile() {
        // The spinner is hidden again in keepObserving when a non-null body arrives.
        findViewById<ProgressBar>(R.id.progressBarPro).visibility = View.VISIBLE
        userDetailsVM.getUserProfile(this)
    }

    private fun shareApp() {
        // The shared link is playstoreLink followed directly by this app's package name, so
        // playstoreLink must end where the package id belongs.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "I am learning some amazing educational content, you can also learn here:\n" + StudyMaterialModel.playstoreLink + packageName
            )
            type = "text/plain"
        }
        startActivity(sendIntent)
    }

    private fun openLogoutDialog() {
        // Empty title and a no-op first callback; the second callback clears every saved
        // preference and opens the splash screen with the "logout" extra.
        MyDialog.DialogInfo.showConfirmationDialog(
            this,
            "",
            getString(R.string.logout_confirmation),
            {},
            {
                SharePrefStudy.clearSharedPreference()
                startActivity(
                    Intent().setClassName(
                        this@ProfileActivity.packageName,
                        "com.nortalor.ui.activities.SplashActivity"
                    ).putExtra("logout", true)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        )
    }

    /**
     * Opens StudyCourseActivity as a fresh task and passes the access token and user id from
     * StudyMaterialModel as extras.
     */
    private fun restartActivity() {
        val intent = Intent(this, StudyCourseActivity::class.java)
        intent.putExtra(
            "access_token",
            StudyMaterialModel.accessToken
        )
        intent.putExtra(
            "user_id",
            StudyMaterialModel.userID
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    companion object {
        /**
         * Process-wide flag that any code can set; onResume reads it and clears it after starting
         * a refetch.
         */
        var isProfileUpdated = false
    }
}
