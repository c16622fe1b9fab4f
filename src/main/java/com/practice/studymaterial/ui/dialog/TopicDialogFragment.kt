/*
 * Shows a bottom-anchored dialog whose content depends on an integer type passed in its arguments:
 * wrong or right answer feedback, a locked lesson, a leave-confirmation prompt, a certificate
 * upsell, or subscription-gated lesson and certificate messages. newInstance packs the type and an
 * explanation string into a Bundle, onCreateDialog builds the full-width window, and onCreateView
 * inflates one shared layout. onViewCreated reads the arguments and sets which sections of that
 * layout are visible and what text they carry. Click handlers then dismiss, advance the hosting
 * TopicContentActivity, open a SubscriptionDialog, or restart ChapterActivity, with the
 * "show_subscription" preference deciding whether gated dialogs offer a purchase.
 */
package com.practice.studymaterial.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.TopicContentActivity
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.exo_player.extensionFunctions.hide
import com.practice.studymaterial.exo_player.extensionFunctions.setHtmlText

class TopicDialogFragment : DialogFragment() {

    lateinit var click: setClickListener
    /**
     * Filled from the arguments in onViewCreated; the txtNext handler switches on it, and any
     * value that matches none of its listed TopicContentActivity constants just dismisses.
     */
    var dialogType: Int? = 0
    var explanation: String? = ""
    /**
     * Set only for the wrong and right types by casting the host activity, so for those types the
     * host must be a TopicContentActivity or the cast throws; otherwise it stays null and the ?.
     * call in the Next handler does nothing.
     */
    var topicContentActivity: TopicContentActivity? = null
    private var isPrimeUser = false
    /**
     * For both prime types this flag decides whether Next opens the subscription dialog; for
     * DIALOG_PRIME it also picks the message and button text.
     */
    private var isShowPro = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt falls back to 0 when the key is missing, but with no arguments at all dialogType
        // becomes null, matches no branch below, and the layout keeps its inflated defaults.
        dialogType = arguments?.getInt(DIALOG_TYPE, 0)
        explanation = arguments?.getString(EXPLANATION)

        // Preferences must be initialized before the boolean read on the next line and before the
        // purchaseToken reads in the click handlers.
        SharePrefStudy.initializeSharePref(requireActivity())
        isShowPro = SharePrefStudy.getSharedPreferenceBooleanValue("show_subscription")


        // Each branch configures the same layout: wrongRightLayout carries icon, title, message
        // and Next button, backLayout carries the leave-confirmation buttons, and every branch
        // shows exactly one of the two.
        if (dialogType == TopicContentActivity.DIALOG_WRONG) {
            topicContentActivity = activity as TopicContentActivity
            view.findViewById<LinearLayout>(R.id.wrongRightLayout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.backLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.topImageIcon)
                .setImageResource(R.drawable.ic_wrong_topic)
            view.findViewById<AppCompatTextView>(R.id.txtAnswerType).text =
                getString(R.string.wrong_answer)
            view.findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
            // The wrong type has no message text, and its "try again" button falls into the else
            // case of the Next handler, so it only dismisses.
            view.findViewById<AppCompatTextView>(R.id.txtAnswer).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.txtNext).text = getString(R.string.try_again)
        } else if (dialogType == TopicContentActivity.DIALOG_RIGHT) {
            topicContentActivity = activity as TopicContentActivity
            view.findViewById<LinearLayout>(R.id.wrongRightLayout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.backLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon)
                .setImageResource(R.drawable.ic_right_topic)
            view.findViewById<AppCompatTextView>(R.id.txtAnswerType).text =
                getString(R.string.right_answer)
            // The explanation is also set on txtAnswer, but that view is hidden on the next line;
            // only the solutionLayout content below is shown.
            view.findViewById<AppCompatTextView>(R.id.txtAnswer).setHtmlText(explanation!!)
            view.findViewById<AppCompatTextView>(R.id.txtAnswer).visibility = View.GONE
            // Because newInstance defaults explanation to "", a right dialog created without one
            // is non-null here and still shows solutionLayout and calls handleBase64 with the
            // empty string.
            if (explanation != null) {
                view.findViewById<LinearLayout>(R.id.solutionLayout).visibility = View.VISIBLE
                StudyMaterialModel.handleBase64(
                    explanation!!,
                    requireActivity(),
                    view.findViewById(R.id.solutionLayout)
                )
            }
            view.findViewById<AppCompatTextView>(R.id.txtNext).text = getString(R.string.next)
        } else if (dialogType == TopicContentActivity.DIALOG_UNLOCK) {
            view.findViewById<LinearLayout>(R.id.wrongRightLayout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.backLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon)
                .setImageResource(R.drawable.ic_lock_topic)
            view.findViewById<AppCompatTextView>(R.id.txtAnswerType).text =
                getString(R.string.lesson)
            view.findViewById<AppCompatTextView>(R.id.txtAnswer).text =
                getString(R.string.lesson_lock_msg)
            view.findViewById<AppCompatTextView>(R.id.txtNext).text = getString(R.string.lesson_ok)
        } else if (dialogType == TopicContentActivity.DIALOG_BACK) {
            // Only the confirmation buttons remain; with closeImg hidden, the dialog closes
            // through Cancel, Yes, a tap on mainLayout, the back key, or a touch outside.
            view.findViewById<LinearLayout>(R.id.wrongRightLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.topImageIcon).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.backLayout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.closeImg).visibility = View.GONE
        } else if (dialogType == TopicContentActivity.DIALOG_CERTIFICATE) {
            view.findViewById<LinearLayout>(R.id.wrongRightLayout).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the icon's space, so the layout height matches the
            // other icon dialogs.
            view.findViewById<ImageView>(R.id.topImageIcon).visibility = View.INVISIBLE
            view.findViewById<LinearLayout>(R.id.backLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.txtNext).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.txtUpgradePro).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.txtAnswerType).text =
                getString(R.string.certificate_only_provide_with)
            view.findViewById<AppCompatTextView>(R.id.txtAnswer).apply { hide() }

            // This subscription dialog goes on childFragmentManager, so it belongs to this dialog,
            // whereas openSubscriptionDialog uses the activity's fragment manager.
            view.findViewById<LinearLayout>(R.id.txtUpgradePro).setOnClickListener {
                val subscriptionDialog =
                    SubscriptionDialog.newInstance(SharePrefStudy.getSharePreferenceStringValue("purchaseToken"))
                subscriptionDialog.show(childFragmentManager, "")
            }
        } else if (dialogType == TopicContentActivity.DIALOG_PRIME || dialogType == TopicContentActivity.DIALOG_PRIME_CERTIFICATE) {
            view.findViewById<LinearLayout>(R.id.wrongRightLayout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.backLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.closeImg).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.topImageIcon)
                .setImageResource(R.drawable.ic_lock_topic)
            view.findViewById<AppCompatTextView>(R.id.txtAnswerType).text =
                getString(R.string.lesson)
            // Any type reaching here other than DIALOG_PRIME is DIALOG_PRIME_CERTIFICATE, whose
            // text is fixed; its Next button still opens the subscription dialog only when
            // isShowPro is true.
            if (dialogType != TopicContentActivity.DIALOG_PRIME) {
                view.findViewById<AppCompatTextView>(R.id.txtAnswer).text =
                    getString(R.string.buy_subscription_to_unlock_certificate)
                view.findViewById<AppCompatTextView>(R.id.txtNext).text =
                    getString(R.string.get_pro)
            } else {
                if (isShowPro) {

                    view.findViewById<AppCompatTextView>(R.id.txtAnswer).text =
                        getString(R.string.buy_subscription_to_unlock)
                    view.findViewById<AppCompatTextView>(R.id.txtNext).text =
                        getString(R.string.lesson_btn)
                } else {
                    view.findViewById<AppCompatTextView>(R.id.txtAnswer).text =
                        getString(R.string.lesson_lock_msg)
                    view.findViewById<AppCompatTextView>(R.id.txtNext).text =
                        getString(R.string.lesson_ok)
                }
            }
        }



        view.findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            dismiss()
        }

        // Rebuilds the chapter screen from ChapterActivity's companion values rather than from
        // this fragment's arguments, then finishes the host activity so the topic screen is
        // removed from the back stack.
        view.findViewById<AppCompatTextView>(R.id.txtYesGoBack).setOnClickListener {
            val intent = Intent(activity, ChapterActivity::class.java)
            intent.putExtra(ChapterActivity.COURSE_ID, ChapterActivity.courseID)
            intent.putExtra(ChapterActivity.COURSE_NAME, ChapterActivity.courseName)
            intent.putExtra(ChapterActivity.EXAMPLE_COUNT, ChapterActivity.exampleCount)
            intent.putExtra(ChapterActivity.INTERVIEW_QUESTION_COUNT, ChapterActivity.interviewQuestionCount)
            startActivity(intent)
            activity?.finish()
        }
        view.findViewById<AppCompatTextView>(R.id.txtCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.txtNext).setOnClickListener {
            when (dialogType) {
                TopicContentActivity.DIALOG_UNLOCK, TopicContentActivity.DIALOG_CERTIFICATE -> {
                    dismiss()
                }

                TopicContentActivity.DIALOG_RIGHT -> {
                    // Dismisses first, then asks the host to advance; topicContentActivity was set
                    // in the DIALOG_RIGHT setup branch, so this call reaches the host.
                    dismiss()
                    topicContentActivity?.nextTopic()
                }

                TopicContentActivity.DIALOG_PRIME, TopicContentActivity.DIALOG_PRIME_CERTIFICATE -> {
                    if (isShowPro) {
                        openSubscriptionDialog()
                    } else {
                        dismiss()
                    }
                }

                else -> dismiss()
            }
        }
        // Clicks on children that have their own listeners are consumed by them, so only taps on
        // otherwise unhandled parts of mainLayout reach this dismiss.
        view.findViewById<RelativeLayout>(R.id.mainLayout).setOnClickListener {
            dismiss()

        }
    }

    /**
     * Shows the subscription dialog on the activity's fragment manager, so it is not a child of
     * this dialog and stays up if this one is dismissed.
     */
    private fun openSubscriptionDialog() {
        val subscriptionDialog =
            SubscriptionDialog.newInstance(SharePrefStudy.getSharePreferenceStringValue("purchaseToken"))
        subscriptionDialog.show(requireActivity().supportFragmentManager, "")
        subscriptionDialog.dialog?.setOnDismissListener {
            Log.e("TopicDialog", "dialog dismissed")
        }
    }



    /**
     * Copies the IS_PRIME_USER preference into isPrimeUser; SharePrefStudy must be initialized
     * first, as onViewCreated does.
     */
    fun checkIFPremium() {
        if (SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER)) {
            isPrimeUser = true
        } else {
            isPrimeUser = false
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the uiMode of the activity's current configuration and writes it back into that
        // same configuration object; with no activity every step is skipped by the safe calls.
        val realConfig: Configuration? = activity?.resources?.configuration
        val uiMode = realConfig?.uiMode
        realConfig?.setTo(realConfig)
        if (uiMode != null) {
            realConfig?.uiMode = uiMode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_topic, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog themed with MaterialDialogSheet; overriding onBackPressed makes the back
        // key dismiss through the DialogFragment's dialog.
        val dialog: Dialog = object : Dialog(requireActivity(), R.style.MaterialDialogSheet) {
            override fun onBackPressed() {
                dismiss()
            }
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        // Full width with content height, pinned to the bottom, transparent background so the
        // layout's own shape shows, keyboard resizing the window, and the navigation bar hidden in
        // sticky immersive mode.
        if (dialog.window != null) {
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide the navigation bar
        }
        return dialog
    }

    /**
     * Prefers the target fragment, falls back to the host activity; the cast throws
     * ClassCastException if the chosen object is non-null but does not implement setClickListener.
     */
    private fun getListener(): setClickListener? {
        val fragment = targetFragment
        return if (fragment != null) {
            targetFragment as setClickListener?
        } else {
            activity as setClickListener?
        }
    }

    /**
     * Callback contract with an integer action code that getListener looks for on the target
     * fragment or the activity.
     */
    interface setClickListener {
        fun onClickListener(action: Int)
    }

    companion object {
         /**
          * DIALOG_TYPE and EXPLANATION are the Bundle keys written by newInstance and read in
          * onViewCreated, so both sides must use the same strings.
          */
         var TOPIC_DIALOG_FRAGMENT = "TopicDialogFragment"
         var DIALOG_TYPE = "DIALOG_TYPE"
         var EXPLANATION = "explanation"

        /**
         * Keeping type and explanation in arguments lets them survive fragment recreation, since
         * onViewCreated reads them again from there.
         */
        fun newInstance(
            dialogType: Int,
            click: setClickListener,
            explanation: String = ""
        ): TopicDialogFragment {
            val bundle = Bundle()
            bundle.putInt(DIALOG_TYPE, dialogType)
            bundle.putString(EXPLANATION, explanation)
            val dialog = TopicDialogFragment()
            dialog.arguments = bundle
            return dialog
        }
    }
}
