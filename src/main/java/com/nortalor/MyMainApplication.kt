/*
 * Application subclass that sets up process-wide state at startup and holds shared helpers in its
 * companion object. onCreate initializes SharePref before any preference read below, builds an
 * OkHttp client with a Stetho network interceptor for AndroidNetworking, wires the study report
 * hook to showReportDialog, and picks night mode from the stored theme. A lifecycle callback then
 * applies screen flags and the saved language to every activity as it is created. The companion
 * keeps one shared progress dialog, which dialogStart and dialogStop replace and clear, plus
 * locale, date, keyboard, menu and sharing helpers.
 */
package com.nortalor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.exo_player.SelectionDialogModel
import com.practice.studymaterial.exo_player.extensionFunctions.SelectionListDialogAdapterStudy
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.Constants
import com.nortalor.utils.InternetUtils
import com.practice.studymaterial.utils.SharePrefStudy as SharePref
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.OkHttpClient
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class MyMainApplication : MultiDexApplication() {

    /**
     * Assigned during construction, so instance is readable from attachBaseContext onward; reading
     * it before the application object exists throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        //region AndroidNetworking
        val okHttpClient = OkHttpClient().newBuilder()
            .addNetworkInterceptor(StethoInterceptor())
            .build()
        // Must come before the theme lookup and the lifecycle callbacks, which both read stored
        // preferences.
        SharePref.initializeSharePref(this)
        AndroidNetworking.initialize(applicationContext, okHttpClient)
        //endregion

        InternetUtils.init(this)
        // The study screens' report buttons open this app's report dialog.
        StudyMaterialModel.openReportListener = { context -> showReportDialog(context as Activity) }

        //region Set Theme Mode
        if (SharePref.getSharePreferenceStringValue("current_theme") == Constants.THEME_TYPE.DARK.toString()) {
            // Dark only when the stored "current_theme" equals DARK's string form; a missing or
            // other value gives MODE_NIGHT_NO, so the follow-system mode is never chosen here.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        //endregion

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // This is the only callback that does work; all the others are empty.
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // FLAG_SECURE blocks screenshots and screen recording of this activity's window;
                // it is applied only when the companion flag is true.
                if (screenshotRestrictionEnabled) {
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }

                // An empty stored value means no language was chosen; otherwise the code is
                // applied to each newly created activity's resources.
                if (SharePref.getSharePreferenceStringValue("selected_language") != "") {
                    setLocale(activity, SharePref.getSharePreferenceStringValue("selected_language"))
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    companion object {
        lateinit var instance: MyMainApplication
        val screenshotRestrictionEnabled = false


        // At least 8 characters with an upper case letter, a lower case letter, a digit and a special character
        val PASSWORD_PATTERN: Pattern = Pattern.compile(
            "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$"
        )

        /**
         * Chooses between only two locales: a stored "en" gives English and any other stored
         * value, including none, gives "hi". It copies the current configuration, so the passed
         * context's own configuration is left unchanged, and reads the string through a derived
         * configuration context.
         */
        fun getStringByLocale(context: Context, id: Int): String {

            var locale: String = "en"
            if (SharePref.getSharePreferenceStringValue("selected_language") != "en") {
                locale = "hi"
            }
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale(locale))
            return context.createConfigurationContext(config).resources.getString(id)
        }

        /**
         * An empty string fails at once; otherwise the whole string must match Android's
         * EMAIL_ADDRESS pattern.
         */
        fun isValidEmail(email: String): Boolean {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * The one tracked progress dialog; dialogStart replaces it and dialogStop dismisses and
         * clears it.
         */
        var dialogProgress: Dialog? = null
        fun dialogStart(activity: Activity, message: String, isCancelable: Boolean = false) {
            // Dismisses any earlier dialog first, so an older one is not left on screen with no
            // reference to close it.
            dialogStop()
            dialogProgress = MyDialog(activity).getMyDialog(R.layout.dialog_progress)
            dialogProgress?.setCancelable(false)
            // Back and outside touches never cancel by default; with isCancelable,
            // setCanceledOnTouchOutside(true) lets a touch outside cancel it.
            if (isCancelable){
                dialogProgress?.setCanceledOnTouchOutside(true)
            }
            // The cast to a non-null TextView throws if the layout has no txtPleaseWait view.
            val txtPleaseWait = dialogProgress?.findViewById<TextView>(R.id.txtPleaseWait) as TextView
            if (message.isEmpty()) {
                txtPleaseWait.visibility = View.GONE
            } else {
                txtPleaseWait.text = message
                txtPleaseWait.visibility = View.VISIBLE
            }

            // Showing a dialog for a finishing activity can throw BadTokenException; the dialog is
            // still kept in dialogProgress, so dialogStop can clear it.
            if (!activity.isFinishing) {
                dialogProgress?.show()
            }
        }

        /**
         * Can be called when nothing is showing: a null or hidden dialog just clears the field. If
         * dismiss throws, the exception is swallowed before the field is cleared, so the old
         * reference stays.
         */
        fun dialogStop() {
            try {
                if (dialogProgress != null) {
                    if (dialogProgress?.isShowing!!) {
                        dialogProgress?.dismiss()
                    }
                }
                dialogProgress = null
            } catch (e: Exception) {
            }
        }

        /**
         * Asks why the question on screen is wrong and hands the reason and the text to the
         * screen's submitReportListener.
         */
        fun showReportDialog(activity: Activity) {
            val dialog = MyDialog(activity).getMyDialog(R.layout.dialog_report_study_layout)
            val reasons = listOf(
                SelectionDialogModel(1, "Wrong question"), SelectionDialogModel(2, "Wrong answer"),
                SelectionDialogModel(3, "Typo or formatting"), SelectionDialogModel(4, "Other")
            )
            // Until a row is tapped, submit reports id 1, "Wrong question".
            var reason = reasons[0]
            dialog.findViewById<RecyclerView>(R.id.reportRecyclerView).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = SelectionListDialogAdapterStudy(activity, reasons) {
                    reason = it
                    // Redraws every row so the adapter's shown selection follows the new choice.
                    adapter?.notifyDataSetChanged()
                }
            }
            dialog.findViewById<View>(R.id.reportCancelTextView).setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.submittextView).setOnClickListener {
                // The EditText text is sent with any reason, not only "Other"; with no
                // submitReportListener set nothing is sent, but the dialog still closes.
                StudyMaterialModel.submitReportListener?.invoke(reason.id, dialog.findViewById<EditText>(R.id.othersEditText).text.toString())
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Reads Settings.Secure.ANDROID_ID; on Android 8 and later this value differs per app
         * signing key and per user.
         */
        fun getDeviceId(context: Context): String {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        /**
         * Both patterns use the default locale, so month and day names follow it. An unparseable
         * date returns "", and an invalid pattern throws IllegalArgumentException, which is not
         * caught.
         */
        fun changeDateFormat(date: String, oldFormat: String, newFormat: String): String {
            /**
             * Create object of SimpleDateFormat and pass the
             * current format in which date is present
             */
            val oldDateFormat: SimpleDateFormat = SimpleDateFormat(oldFormat)
            try {

                /**
                 * Use parse method to parse the current date and store in
                 * Date object. parse method returns Date object
                 */
                val oldDate: Date = oldDateFormat.parse(date)

                /**
                 * In order to change format, we have to create object again
                 * and in this call, its constructor, we have to pass
                 * new format
                 */
                val newDateFormat: SimpleDateFormat = SimpleDateFormat(newFormat)
                //Now format method will return the String in newFormat format
                return newDateFormat.format(oldDate)
            } catch (e: ParseException) {
                /**
                 * In case, date is not parsed due to any error, ParseException
                 * is thrown
                 */
                e.printStackTrace()
            }
            // Reached only after a ParseException.
            return ""
        }

        /**
         * A fixed id appended to playstoreLink in shareDoubt; it is not read from act.
         */
        fun getAppPackageName(act: Activity): String {
            return "com.example.nortalor"
        }

        /**
         * Hides the keyboard of the window that view is attached to; a detached view has no token,
         * and nothing is hidden.
         */
        fun hideKeyboard(view: View, context: Context) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Changes the process-wide default locale and updates the activity's resources in place. A
         * null languageCode makes the Locale constructor throw.
         */
        fun setLocale(activity: Activity, languageCode: String?) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources = activity.resources
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        /**
         * This method helps in checking night mode is ON/OFF
         */
        fun isNightModeOn(context: Context): Boolean {
            // Masks uiMode down to its night bits; UI_MODE_NIGHT_UNDEFINED also falls to false.
            return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    // Night mode is not active, we're using the light theme
                    false
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    // Night mode is active, we're using dark theme
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Hours are not capped at 24. For example, 3725 gives 3725/3600 = 1, 3725%3600 = 125,
         * 125/60 = 2 and 3725%60 = 5, so the result is "01 hr 02 min 05 sec"; 360000 gives "100 hr
         * 00 min 00 sec".
         */
        fun formatTimeFromSeconds(secs: Int): String {
            return String.format(
                "%02d hr %02d min %02d sec",
                secs / 3600, secs % 3600 / 60, secs % 60
            )
        }

        /**
         * Store prefix that shareDoubt joins with getAppPackageName; it is a var, so it can be
         * reassigned at runtime.
         */
        var playstoreLink: String = "https://play.google.com/store/apps/details?id="

        /**
         * Same test as isNightModeOn, but written as an extension inside the companion, so callers
         * must bring the companion into scope to call it.
         */
        fun Context.isDarkThemeOn(): Boolean {
            return resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        /**
         * The menu opens at the anchor view's end edge.
         */
        fun showPopupMenu(
            context: Context, v: View, menuRes: Int,
            menuItemClickListener: PopupMenu.OnMenuItemClickListener
        ) {
            val menu = PopupMenu(context, v)
            menu.gravity = Gravity.END
            // The public Menu interface has no switch to show item icons, so it is set on the
            // MenuBuilder implementation when the menu is one.
            if (menu.menu is MenuBuilder) {
                (menu.menu as MenuBuilder).setOptionalIconsVisible(true)
            }
            menu.menuInflater.inflate(menuRes, menu.menu)
            menu.setOnMenuItemClickListener(menuItemClickListener)
            menu.show()
        }

        /**
         * The context must be an Activity: it is cast for getAppPackageName, and any other context
         * throws ClassCastException.
         */
        fun shareDoubt(context: Context, doubtText: String) {

            val shareMsg = "Hi,\nCan you solve this doubt:\n\n${doubtText}\n\n"+
                                "Download " +  context.getString(R.string.app_name) + " app to discover more.\n\n" +
                                playstoreLink + getAppPackageName(context as Activity)

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            // The chooser titled "Share Doubt" makes the user pick a target each time instead of
            // going straight to a default app.
            context.startActivity(Intent.createChooser(intent, "Share Doubt"))
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before onCreate, so classes stored there can load.
        MultiDex.install(this)
    }
}
