/*
 * Runs a sign-in screen that offers phone and one-time-code login, Google sign-in, or guest
 * access, all in one layout. The isLogin flag switches that layout between phone-entry mode and
 * code-entry mode. Each action checks connectivity, starts the MyMainApplication dialog and hands
 * compositeDisposable to LoginRegisterViewModel. Results come back as LiveData watched in
 * keepObservingLogin, which stops the dialog and either shows an error or opens
 * StudyCourseActivity. That activity gets the token and user id stored in SharePrefStudy, after
 * which every activity in the task is finished. SharePrefStudy must be initialized, and the result
 * launcher registered, before any observer or click can run, so onCreate does both before anything
 * else.
 */
package com.nortalor.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.nortalor.MyMainApplication
import com.nortalor.R
import com.practice.studymaterial.utils.isNetConnected
import com.practice.studymaterial.utils.SharePrefStudy as SharePref
import com.nortalor.viewmodels.LoginRegisterViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.utils.DialogInfo
import com.practice.studymaterial.utils.SharePrefStudy
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm

class RegisterLoginActivity : AppCompatActivity() {
    /**
     * Registered in init, which runs from onCreate, because registerForActivityResult must be
     * called before the activity is started; launchGoogleSignIn relies on it already being set.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Every view model request receives this container, so onDestroy can dispose all running
     * requests together.
     */
    var compositeDisposable = CompositeDisposable()
    private var TAG = "RegisterLoginActivity"
    /**
     * True means phone-entry mode and false means code-entry mode; it picks the branch in callNext
     * and decides whether back leaves the screen.
     */
    private var isLogin = true

    private lateinit var googleSignInClient: GoogleSignInClient

    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    /**
     * Held so onDestroy and the next showPleaseWait call can cancel the running countdown.
     */
    private var resendTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_login)
        // Must come before init, because init may clear these preferences and the observers read
        // the token and user id from them.
        SharePrefStudy.initializeSharePref(this);
        init()
    }

    private fun init() {

        // When the starting intent carries true under this key, stored preferences are wiped
        // before anything reads them; without the extra the default is false and nothing is
        // cleared.
        if(intent.getBooleanExtra("CLEAR_SHARED_PREF",false)){
            SharePrefStudy.clearSharedPreference()
        }

        // If choosing or setting the theme-specific logo throws, the exceptionOrNull branch logs
        // the message and falls back to the light-theme logo.
        runCatching {
            if (isDarkTheme()) findViewById<ImageView>(R.id.topLogo).setImageResource(R.drawable.ic_logo_white)
            else findViewById<ImageView>(R.id.topLogo).setImageResource(R.drawable.ic_logo)
        }.exceptionOrNull()?.run {
            Log.e(TAG, "init: theme exception=> ${localizedMessage}")
            findViewById<ImageView>(R.id.topLogo).setImageResource(R.drawable.ic_logo)
        }

        Realm.init(this)

        loginRegisterViewModel = ViewModelProvider(this).get(LoginRegisterViewModel::class.java)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Clears the cached Google account, so the next sign-in intent asks the user to pick an
        // account again.
        googleSignInClient.signOut()
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

                if (result.resultCode == Activity.RESULT_OK) {
                    val signedInAccountFromIntent =
                        GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    handleSignInResult(signedInAccountFromIntent)

                } else
                    Log.e(TAG, "init: socialLogin=>  ${result.resultCode}")


            }
        manageClicks()

        keepObservingLogin()

        // isLogin starts as true, so a fresh screen opens in phone-entry mode.
        if (isLogin) displayLogin()
        else displayRegister()

    }

    override fun onBackPressed() {

        // Back from code-entry mode returns to phone entry instead of closing the screen; only in
        // phone-entry mode does it reach the default behaviour.
        if (!isLogin) {
            isLogin = true
            displayLogin()
        } else super.onBackPressed()
    }

    /** A screen only recreated keeps its running sign-in calls, whose results the view model holds. */
    override fun onDestroy() {
        if (isFinishing) compositeDisposable.dispose()
        resendTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The infix and binds tighter than ==, so uiMode is masked first and then compared; the result
     * is true only when night mode is set to yes.
     */
    fun isDarkTheme(): Boolean
    = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    private fun keepObservingLogin() {
        // Any value other than true, including false or null, ends in the generic error dialog;
        // true opens the course screen flagged as a guest and stores that flag.
        loginRegisterViewModel.guestUserResponse.observe(this, {

            MyMainApplication.dialogStop()
            if (it != true) {
                DialogInfo.showErrorDialog(this)
                return@observe
            }

            val intent = Intent(this, StudyCourseActivity::class.java)

            intent.putExtra(
                "access_token",
                SharePref.getSharePreferenceStringValue("access_token")
            )

            intent.putExtra("user_id", SharePref.getSharePreferenceStringValue("user_id"))
            intent.putExtra("is_guest_user", true)
            intent.putExtra("APP_LINK", "com.tutorialsfreak.nortalor");
            intent.putExtra("APP_NAME", "Ethical Hacking");
            intent.putExtra("APP_VERSION_NAME", "1.0");

            SharePref.saveSharedPreferenceBooleanValue("is_guest_user", true)

            startActivity(intent)
            // Finishing the whole task keeps back navigation from returning to the sign-in screen.
            finishAffinity()

        })
        loginRegisterViewModel.sendOtpResponse.observe(this, {
            // A true value switches to code-entry mode and starts the 30-second resend countdown.
            if (it) {
                MyMainApplication.dialogStop()
                Toast.makeText(
                    this,
                    getString(R.string.code_has_been_sent_to_your_mobile_num),
                    Toast.LENGTH_SHORT
                ).show()

                isLogin = false
                displayRegister()
                showPleaseWait()
            }
        })

        loginRegisterViewModel.message.observe(this, {
            // A null or empty message is ignored; any other text stops the dialog and is shown
            // under the authentication-error title.
            if (it != null && it.isNotEmpty()) {
                MyMainApplication.dialogStop()
                DialogInfo.showErrorDialog(
                    this,
                    it,
                    getString(R.string.error_authentication)
                )
            }
        })


        loginRegisterViewModel.successResponse.observe(this, {
            // Handled just like a social login success; unlike the guest path, it also forwards
            // transaction_type and stores is_guest_user as false.
            if (it != null && it) {
                MyMainApplication.dialogStop()

                val intent = Intent(this, StudyCourseActivity::class.java)

                intent.putExtra(
                    "access_token",
                    SharePref.getSharePreferenceStringValue("access_token")
                )

                intent.putExtra("user_id", SharePref.getSharePreferenceStringValue("user_id"))

                intent.putExtra("is_guest_user", false)
                SharePref.saveSharedPreferenceBooleanValue("is_guest_user", false)

                intent.putExtra(
                    "transaction_type",
                    SharePref.getSharePreferenceStringValue("transaction_type")
                )

                intent.putExtra("APP_LINK", "com.tutorialsfreak.nortalor");
                intent.putExtra("APP_NAME", "Ethical Hacking");
                intent.putExtra("APP_VERSION_NAME", "1.0");

                startActivity(intent)
                finishAffinity()
            }
        })

        loginRegisterViewModel.socialLoginResponse.observe(this, {
            if (it != null && it) {
                MyMainApplication.dialogStop()
                val intent = Intent(this, StudyCourseActivity::class.java)

                intent.putExtra(
                    "access_token",
                    SharePref.getSharePreferenceStringValue("access_token")
                )

                intent.putExtra("user_id", SharePref.getSharePreferenceStringValue("user_id"))

                intent.putExtra("is_guest_user", false)
                SharePref.saveSharedPreferenceBooleanValue("is_guest_user", false)

                intent.putExtra(
                    "transaction_type",
                    SharePref.getSharePreferenceStringValue("transaction_type")
                )

                intent.putExtra("APP_LINK", "com.tutorialsfreak.nortalor");
                intent.putExtra("APP_NAME", "Ethical Hacking");
                intent.putExtra("APP_VERSION_NAME", "1.0");

                startActivity(intent)
                finishAffinity()
            }
        })


        findViewById<OtpTextView>(R.id.otpView).setOtpListener(object : OTPListener{
            override fun onInteractionListener() {

            }

            // Fires once the code boxes are filled and submits right away, without going through
            // the length check in callNext.
            override fun onOTPComplete(otp: String) {
                callRegisterUsingMobileApi()
            }
        })
    }

    private fun manageClicks() {
        findViewById<ImageView>(R.id.btnGoogleLogin).setOnClickListener {
            launchGoogleSignIn()
        }

        findViewById<AppCompatButton>(R.id.nextBtn).setOnClickListener {
            callNext()
        }

        findViewById<AppCompatButton>(R.id.resendOtpBtn).setOnClickListener {
            // Clears the old code before a new one is requested.
            findViewById<OtpTextView>(R.id.otpView).setOTP("")
            callSendOtpApi()
        }

        findViewById<TextView>(R.id.skipBtn).setOnClickListener {

            // A guest login needs the network; the request is keyed by
            // MyMainApplication.getDeviceId.
            if (!isNetConnected()) {
                DialogInfo.showInternetErrorDialog(this)
                return@setOnClickListener
            }

            MyMainApplication.dialogStart(this, "")
            loginRegisterViewModel.getGuestUser(
                compositeDisposable,
                this,
                MyMainApplication.getDeviceId(this)
            )
        }

        findViewById<ImageView>(R.id.imgBackOtp).setOnClickListener {
            // Only leaves code-entry mode; unlike onBackPressed, it never closes the screen.
            if (!isLogin) {
                isLogin = true
                displayLogin()
            }
        }
    }

    private fun displayLogin() {

        findViewById<TextView>(R.id.orContent).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btnGoogleLogin).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.phoneContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.skipBtn).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.otpContainer).visibility = View.GONE

        findViewById<TextView>(R.id.titleTv).setText(getString(R.string.your_phone))
        var string = getString(R.string.a_4_digit_otp_will_be_sent_via_sms_to_verify_your_mobile_number)

        // The string resource marks the bold part with B_TAG placeholders
        string = if (MyMainApplication.isNightModeOn(this)) string.replaceFirst(
            "B_TAG",
            "<b><font color='#FFFFFF'>"
        )
        else string.replaceFirst("B_TAG", "<b><font color='#111111'>")

        // Replacing only the first B_TAG before replacing every B_TAG_CLOSE keeps the closing
        // marker from being taken as an opening one; "x B_TAGfourB_TAG_CLOSE y" becomes "x
        // <b><font color='#111111'>four</font></b> y".
        string = string.replace("B_TAG_CLOSE", "</font></b>")

        findViewById<ImageView>(R.id.imgBackOtp).visibility = View.GONE

        findViewById<TextView>(R.id.descriptionTv).setText(HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY))

        findViewById<AppCompatButton>(R.id.nextBtn).setText(getString(R.string.next))
        findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE

        findViewById<EditText>(R.id.phoneNumEt).requestFocus()
    }

    private fun displayRegister() {

        findViewById<TextView>(R.id.orContent).visibility = View.GONE
        findViewById<ImageView>(R.id.btnGoogleLogin).visibility = View.GONE
        findViewById<LinearLayout>(R.id.phoneContainer).visibility = View.GONE
        findViewById<TextView>(R.id.skipBtn).visibility = View.GONE
        findViewById<LinearLayout>(R.id.otpContainer).visibility = View.VISIBLE

        findViewById<TextView>(R.id.titleTv).setText(getString(R.string.otp_verification))
        findViewById<ImageView>(R.id.imgBackOtp).visibility = View.VISIBLE

        // The phone field is hidden in this mode but still holds the number, which is shown after
        // a +91 prefix in bold dark text.
        var string =
            getString(R.string.enter_the_otp_you_received_to) + " <b><font color='#111111'>+91 ${
                findViewById<EditText>(
                    R.id.phoneNumEt
                ).text.toString().trim()
            }</font></b>"

        // In night mode the dark colour is swapped for white, so the bold number stays readable.
        string = if (MyMainApplication.isNightModeOn(this)) string.replace(
            "#111111",
            "#FFFFFF"
        ) else string

        findViewById<TextView>(R.id.descriptionTv).setText(HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY))

        findViewById<AppCompatButton>(R.id.nextBtn).setText(getString(R.string.verify_and_proceed))
        findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE

        findViewById<OtpTextView>(R.id.otpView).requestFocus()
    }

    private fun callNext() {
        if (isLogin) {
            // Only the length of the trimmed input is checked: 9 characters give the error dialog,
            // while 10 or more send the code request.
            if (findViewById<EditText>(R.id.phoneNumEt).text.trim().toString().length < 10) {
                DialogInfo.showErrorDialog(
                    this,
                    getString(R.string.error_valid_mobile_number),
                    getString(R.string.error_occured)
                )
                return
            } else callSendOtpApi()
        } else {
            // In code-entry mode exactly 6 characters are required; 5 or 7 show the error dialog
            // instead of calling the register request.
            val otp = findViewById<OtpTextView>(R.id.otpView).otp
            if (otp!!.length != 6) {
                DialogInfo.showErrorDialog(
                    this,
                    getString(R.string.please_enter_the_6_digit_otp),
                    getString(R.string.error),
                    buttonText = getString(R.string.ok)
                )
            } else callRegisterUsingMobileApi()
        }
    }

    private fun callSendOtpApi() {
        if (!isNetConnected()) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }

        MyMainApplication.dialogStart(this, "")
        // The same trimmed phone text is read again by callRegisterUsingMobileApi, so the number
        // sent here and the one verified later both come from the field.
        loginRegisterViewModel.sendOtpApi(
            compositeDisposable,
            findViewById<EditText>(R.id.phoneNumEt).text.trim().toString(),
            this
        )
    }

    private fun callRegisterUsingMobileApi() {
        if (!isNetConnected()) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }

        MyMainApplication.dialogStart(this, "")
        // The phone number is re-read from the hidden field together with the typed code.
        loginRegisterViewModel.registerUsingMobile(
            compositeDisposable,
            findViewById<EditText>(R.id.phoneNumEt).text.trim().toString(),
            this,
            "${findViewById<OtpTextView>(R.id.otpView).otp}".trim()
        )
    }

    private fun launchGoogleSignIn() {
        val signInIntent = googleSignInClient.getSignInIntent()
        resultLauncher.launch(signInIntent)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>?) {
        try {
            // getResult throws ApiException when sign-in failed; the catch turns it into a toast
            // showing the status code.
            val account = completedTask?.getResult(ApiException::class.java)

            Log.e(TAG, "handleSignInResult: ${account?.email}")
            Log.e(TAG, "handleSignInResult: ${account?.id}")
            Log.e(TAG, "handleSignInResult: ${account?.photoUrl}")


            val id = "${account?.id}"
            val email = "${account?.email}"
            val name = "${account?.displayName}"
            val photoUrl = account?.photoUrl?.path

            Log.e(TAG, "handleSignInResult: image=> $photoUrl")


            callApiSocialLogin(id, email, name, photoUrl)
        } catch (e: ApiException) {
            // On failure no social login request is made and no dialog is started.
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            Toast.makeText(
                this,
                "${e.statusCode} ${e.localizedMessage}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun callApiSocialLogin(
        userGoogleId: String,
        userEmail: String,
        userName: String,
        image: String?
    ) {
        if (!isNetConnected()) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }


        MyMainApplication.dialogStart(this, "")

        loginRegisterViewModel.socialLogin(
            compositeDisposable,
            userGoogleId,
            userEmail,
            userName,
            image ?: "",
            this
        )

    }


    fun showPleaseWait() {
        // The resend button stays disabled until the countdown finishes.
        findViewById<AppCompatButton>(R.id.resendOtpBtn).isEnabled = false
        // A new timer replaces the running one, so only one updates the button.
        resendTimer?.cancel()
        // Runs for 30 seconds and ticks every second. The label shows whole seconds by integer
        // division, so 29 500 ms left displays as 29.
        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<AppCompatButton>(R.id.resendOtpBtn).text =
                    getString(R.string.resend_otp_in, (millisUntilFinished / 1000).toString())
            }

            // The button is enabled again and gets its normal label back once the countdown ends.
            override fun onFinish() {
                findViewById<AppCompatButton>(R.id.resendOtpBtn).run {
                    isEnabled = true
                    setText(getString(R.string.resend_otp))
                }

            }
        }.start()
    }
}
