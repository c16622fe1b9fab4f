/*
 * Shows one of two things in a single screen, chosen by the TITLE extra: a legal text fetched
 * through AboutAppVM, or a static FAQ. init picks the path. Two exact titles go to
 * callApiTncOrPrivacy, which shows the progress bar, asks the view model for the text and then
 * subscribes through keepObserving. Any other title opens the FAQ layout with answers that expand
 * and collapse. A successful response is parsed as JSON and its first body is rendered as HTML,
 * while an error hides the progress bar and shows a toast.
 */
package com.practice.studymaterial.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.practice.studymaterial.R
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.ImageGetter
import com.practice.studymaterial.utils.MyHtmlTagHandler
import com.practice.studymaterial.viewmodel.AboutAppVM
import kotlinx.android.synthetic.main.activity_common_webview.*
import org.json.JSONArray
import org.json.JSONObject

class CommonWebviewActivity : AppCompatActivity() {

    /**
     * Holds the TITLE extra, or an empty string when it is missing, which falls through to the
     * FAQ.
     */
    var title : String = ""
    var url : String = ""
    lateinit var aboutAppVM : AboutAppVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_webview)
        init()
    }

    override fun onStart() {
        super.onStart()
        CommonObj.hideSoftKeyBarAct(this)
    }

    private fun init() {
        aboutAppVM = ViewModelProvider(this).get(AboutAppVM::class.java)
        title = intent.getStringExtra("TITLE") ?: ""
        backImg.setOnClickListener { onBackPressed() }
        toolbarTitleTxt.text = title

        // The match is exact and case-sensitive, so a title such as "privacy policy" shows the FAQ
        // instead.
        if (title == "Privacy Policy"){
            callApiTncOrPrivacy(1)
        }else if (title == "Terms & Conditions"){
            callApiTncOrPrivacy(2)
        }else {
            showFaq()
        }
    }

    private fun showFaq() {
        scrollMain.visibility = View.VISIBLE
        contentTxt.visibility = View.GONE
        faqLay.visibility = View.VISIBLE
        // Each question toggles only its own answer. An answer that starts GONE or INVISIBLE
        // becomes VISIBLE on the first tap, because anything not VISIBLE counts as hidden.
        que1Lay.setOnClickListener {
            val isVisible: Boolean = ans1Lay.visibility == View.VISIBLE
            ans1Lay.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
        que2Lay.setOnClickListener {
            val isVisible: Boolean = ans2Lay.visibility == View.VISIBLE
            ans2Lay.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
        que3Lay.setOnClickListener {
            val isVisible: Boolean = ans3Lay.visibility == View.VISIBLE
            ans3Lay.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun callApiTncOrPrivacy(tag : Int) {
        progressBar.visibility = View.VISIBLE
        if (tag == 1){
            aboutAppVM.getPrivacyPolicy()
        }else{
            aboutAppVM.getTermsConditions()
        }
        keepObserving()
    }

    /**
     * Both observers use this activity as owner, so they stop when it is destroyed and need no
     * manual removal.
     */
    fun keepObserving() {
        aboutAppVM.getSuccessResponse.observe(this) {
            progressBar.visibility = View.GONE
            it?.let {
                // A body is read once: a recreated screen that sees it again waits for its own.
                val jsonResponse = runCatching { JSONObject(it.string()) }.getOrNull() ?: return@observe
                // Only a true _status renders text. A false one leaves the content hidden, with
                // the progress bar already gone.
                if (jsonResponse.getBoolean("_status")){
                    val jsonData = jsonResponse.getJSONObject("_data")
                    val aboutMyDataArray : JSONArray

                    var bodyStr = ""
                    // A _data that holds termCondition is treated as terms, and anything else is
                    // read as privacyPolicy. Only the first element's body is used, and an empty
                    // array renders empty text.
                    if (jsonData.has("termCondition")){
                        aboutMyDataArray = jsonData.getJSONArray("termCondition")
                        bodyStr = if (aboutMyDataArray.length() > 0){
                            aboutMyDataArray.getJSONObject(0).getString("body")
                        }else ""
                    }else{
                        aboutMyDataArray = jsonData.getJSONArray("privacyPolicy")
                        bodyStr = if (aboutMyDataArray.length() > 0){
                            aboutMyDataArray.getJSONObject(0).getString("body")
                        }else ""
                    }

                    scrollMain.visibility = View.VISIBLE
                    contentTxt.visibility = View.VISIBLE
                    val htmlContent = HtmlCompat.fromHtml(bodyStr, HtmlCompat.FROM_HTML_MODE_COMPACT, ImageGetter(resources, contentTxt, this), MyHtmlTagHandler())
                    // Without LinkMovementMethod, anchors in the rendered HTML would show as links
                    // but not respond to taps.
                    contentTxt.movementMethod = LinkMovementMethod.getInstance()
                    contentTxt.text = htmlContent
                }
            }
        }
        aboutAppVM.getErrorMessage.observe(this) {
            progressBar.visibility = View.GONE
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }
}
