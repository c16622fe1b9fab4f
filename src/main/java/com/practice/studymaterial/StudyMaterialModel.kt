/*
 * Holds app-wide session values and callback hooks, and turns HTML strings into views inside a
 * LinearLayout. handleBase64 picks the path: text with no "<img" goes to handleNormalString as one
 * styled TextView. Otherwise Jsoup parses it, and walking its elements in document order yields
 * TextViews for text blocks and Glide-loaded ImageViews for img tags, each appended to the
 * container. setHtmlContent instead renders into an existing HtmlTextView, whose images
 * HtmlHttpImageGetter fetches. The session fields are plain mutable vars shared by all callers.
 */
package com.practice.studymaterial

import android.content.Context
import android.os.Build
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.practice.studymaterial.exo_player.extensionFunctions.setHtmlText
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.textColor
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

object StudyMaterialModel {

    /**
     * Callback hooks, null until a caller assigns them; this object never invokes them itself.
     */
    var openReportListener: ((Context) -> Unit)? = null
    var submitReportListener: ((feedback: Int, message: String) -> Unit)? = null
    var logoutListener: ((Context) -> Unit)? = null

    /**
     * Session values start at zero or empty and are filled in by callers.
     */
    var languageID: Int = 0
    var languageName:String=""
    var userID: String = ""
    var accessToken: String = ""
    var packageName: String = ""
    /**
     * A prefix ending in "id=", so an app id must be appended to make a full link.
     */
    var playstoreLink: String = "https://play.google.com/store/apps/details?id="
    val TAG="StudyMaterialModel"
    var transactionType: String=""
    var app_version: String = ""


    /**
     * Appends views built from an HTML string to containerLayout. The "<img" check is
     * case-sensitive, so "<IMG" markup takes the plain text path.
     */
    fun handleBase64(base64String: String, context: Context, containerLayout:LinearLayout, stringTag: String="",isOptions:Boolean=false, textColor :Int = R.color.headerColor, isDailyUpdate: Boolean =false) {


        if (!base64String.contains("<img")) {
            handleNormalString(context, base64String, containerLayout,textColor)
        }
        else
        {
            val doc: Document = Jsoup.parse(base64String)

            Log.e(TAG, "handleBase64: ", )
            // Only this image path refuses a container that already has children; a second call
            // therefore adds nothing here, while the plain path appends on every call.
            if (containerLayout.childCount > 0) {
                return
            }
            // allElements walks in document order, body first. For "<p>A</p><img src=x><p>B</p>"
            // the body has no own text, so it yields a TextView for A, an ImageView, then a
            // TextView for B.
            for (element in doc.body().allElements) {
                // hasText counts descendant text, so a bare img, or a p that wraps only an image,
                // falls to the else branch.
                if(element.hasText())
                {
                    // Text directly in the body makes the body one text view; else each of the
                    // body's children gets one with its inner HTML. Nested tags are skipped, as
                    // they would add the same text once per ancestor.
                    if(if (doc.body().ownText().isEmpty()) element.parent() == doc.body() else element == doc.body()) {
                        val textView = TextView(context)
                        textView.setLinksClickable(true)
                        textView.autoLinkMask = Linkify.WEB_URLS
                        textView.linkTextColor = ContextCompat.getColor(context, R.color.appThemeColor)
                        val lpView = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        textView.textSize = 16f
                        textView.layoutParams = lpView
                        textView.textColor = ContextCompat.getColor(context, textColor)
                        textView.typeface = ResourcesCompat.getFont(context, R.font.popp_ins_regular)
                        textView.linksClickable = true
                        textView.autoLinkMask = Linkify.WEB_URLS
                        // This later link color replaces the appThemeColor set above, and the
                        // second autoLinkMask and linksClickable repeat the earlier values.
                        textView.linkTextColor = ContextCompat.getColor(context, R.color.blue_selectable)
                        Log.e(TAG, "handleBase64: element=> "+element)
                        Log.e(TAG, "handleBase64: element=> "+element.text())
                        // LinkMovementMethod lets taps on links inside the text open them.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.highlightColor = ContextCompat.getColor(context, R.color.colorAccent)

                        // Inner HTML, so the element's own tag is dropped but its markup inside is
                        // kept.
                        val html = element.html()
                        textView.setHtmlText(html)
                        containerLayout.addView(textView)
                        Log.e(TAG, "handleBase64: txt=> " + element.html())
                    }
                }
                else
                {
                    // Only img tags are handled; other elements without text add no view.
                    if (element.tagName() == "img") {
                        val src = element.attr("src")
                        if (src.isNotEmpty()) {
                            // Base64.decode runs here, not inside Glide, so malformed inline data
                            // throws, is caught below, and that image is skipped without a view
                            // being added.
                            try {
                                val imageView = ImageView(context)
                                val lpView = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Centers the image, which is sized to its content, within the
                                // container.
                                lpView.gravity = Gravity.CENTER
                                imageView.layoutParams = lpView
                                imageView.adjustViewBounds=true
                                var base64String: String
                                // Despite its name, this flag marks any inline png or jpeg data
                                // URI, not only png.
                                var isPng = false
                                // For "data:image/png;base64,AB CD" the prefix and spaces are
                                // removed, leaving "ABCD" for decoding.
                                if (src.contains("data:image/png;base64,")) {
                                    isPng = true
                                    base64String = src.replace("data:image/png;base64,", "")
                                        .replace(" ", "")
                                } else if (src.contains("data:image/jpeg;base64,"))
                                {
                                    isPng = true
                                    base64String = src.replace("data:image/jpeg;base64,", "")
                                        .replace(" ", "")
                                } else {
                                    // Anything else, such as an http URL or a data URI of another
                                    // image type, is passed to Glide as a string.
                                    base64String = src
                                    isPng = false
                                }
                                // Spaces are stripped here from URLs too, so "a b.png" becomes
                                // "ab.png".
                                val withoutPngPrefix =
                                    base64String.replace("data:image/png;base64,", "")
                                        .replace(" ", "")
                                val imageData =
                                    withoutPngPrefix.replace("data:image/jpeg;base64,", "")
                                        .replace(" ", "")
                                // Inline data images are loaded from the decoded bytes, anything else as a URL
                                if(isPng) {
                                    // Inline images are loaded into Glide from the decoded bytes;
                                    // only inline data is decoded, as a plain URL is no Base64 text.
                                    Glide.with(context)
                                        .load(Base64.decode(imageData, Base64.DEFAULT))

                                        .placeholder(R.drawable.ic_place_holder_study)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imageView)
                                }
                                else{

                                    Glide.with(context)
                                        .load(imageData)
                                        .placeholder(R.drawable.ic_place_holder_study)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(imageView)
                                }
                                // Added at once; the placeholder shows until Glide finishes
                                // loading.
                                containerLayout.addView(imageView)

                            } catch (ex: Throwable) {

                            }

                        }
                    }
                }
            }

        }
    }


    /**
     * Styles an existing HtmlTextView and renders txtString into it, with remote images fetched
     * over HTTP by HtmlHttpImageGetter; the text size is 18 rather than the 16 used by the other
     * builders.
     */
    fun setHtmlContent(
        act: Context,
        txtString: String,
        txt: HtmlTextView,
        textColor: Int = R.color.black
    )
    {
        txt.setLinksClickable(true)
        txt.autoLinkMask = Linkify.WEB_URLS
        txt.linkTextColor = ContextCompat.getColor(act, R.color.appThemeColor)
        txt.textSize = 18f
        txt.textColor = ContextCompat.getColor(act, textColor)

        txt.linksClickable = true
        txt.isClickable=true
        txt.autoLinkMask = Linkify.WEB_URLS
        // Replaces the appThemeColor set above as the link color.
        txt.linkTextColor = ContextCompat.getColor(act, R.color.blue_selectable)
        txt.movementMethod = LinkMovementMethod.getInstance()
        txt.highlightColor = ContextCompat.getColor(act, R.color.colorAccent)
        // isContextClickable exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            txt.isContextClickable=true
        }

        txt.setHtml(txtString,

            HtmlHttpImageGetter(txt)
        )
    }
    /**
     * Always appends one new TextView holding the trimmed string rendered as HTML, whatever the
     * container already holds.
     */
    fun handleNormalString(context: Context, textString: String, container: LinearLayout,textColor: Int =  R.color.headerColor) {
        val textView = TextView(context)
        val lpView = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.linksClickable = true
        textView.autoLinkMask = Linkify.WEB_URLS
        textView.linkTextColor = context.resources.getColor(R.color.appThemeColor)
        textView.gravity=Gravity.CENTER_VERTICAL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // foregroundGravity exists only from API 23, so older devices get just the text
            // gravity.
            textView.foregroundGravity=Gravity.CENTER_VERTICAL
        }
        textView.textColor = ContextCompat.getColor(context, textColor )
        textView.textSize = 16f
        textView.typeface = ResourcesCompat.getFont(context, R.font.popp_ins_regular)
        textView.layoutParams = lpView
        textView.linksClickable = true
        textView.autoLinkMask = Linkify.WEB_URLS
        // This later link color replaces the appThemeColor set above.
        textView.linkTextColor = ContextCompat.getColor(context, R.color.blue_selectable)
        textView.highlightColor = ContextCompat.getColor(context, R.color.colorAccent)

        // Trimming drops leading and trailing whitespace before rendering.
        textView.setHtmlText(textString.trim())

        container.addView(textView)
    }



}
