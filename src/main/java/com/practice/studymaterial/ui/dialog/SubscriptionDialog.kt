/*
 * Shows a full-screen bottom sheet of subscription plans and starts a plan purchase or a trial
 * from it. When the view is created, it reads the purchase state and the cached plan JSON from
 * SharePrefStudy. If that cache is missing, unreadable or empty, it fetches the plans through
 * StudyCourseViewModel instead, and setPlanData then fills a horizontal list with the 12-month
 * plan preselected. Tapping a plan updates selectedPurchaseModel and the purchase button label,
 * and tapping purchase sends that plan to apiPurchasePlan. The observers in keepObserving deliver
 * fetched plans, errors and the purchase result, which opens PaymentActivity or a trial
 * confirmation that restarts StudyCourseActivity.
 */
package com.practice.studymaterial.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.google.gson.Gson
import com.practice.studymaterial.R
import com.practice.studymaterial.model.SubscriptionChild
import com.practice.studymaterial.model.SubscriptionPlans
import com.practice.studymaterial.ui.CommonWebviewActivity
import com.practice.studymaterial.ui.PaymentActivity
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.adapter.SubscriptionsAdapter
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import kotlinx.android.synthetic.main.dialog_fragment_subscription.view.*
import org.jetbrains.anko.startActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Collections

class SubscriptionDialog : DialogFragment() {
    private var alreadyPurchasedToken: String = ""
    private var alreadyPurchasedId: String = ""
    /**
     * Keeps the fragment's root view so that setPlanData can reach the RecyclerView, including
     * when it runs later from the plan-response observer.
     */
    var viewCreatView: View? = null
    private var mActivity: StudyCourseActivity? = null
    private var mFragment: TopicDialogFragment? = null
    private var billingResultTemp: BillingResult? = null
    /**
     * Set only in purchasePlan, so the observers check isInitialized before dismissing it; a fetch
     * or error that arrives before any purchase attempt has no progress dialog to close.
     */
    lateinit var dialogProgress: Dialog
    private lateinit var viewModel: StudyCourseViewModel
    var subscriptionPlans: SubscriptionPlans? = null
    /**
     * The plan that purchasePlan sends; it is set by setPlanData to the 12-month plan and replaced
     * by the adapter's click callback.
     */
    var selectedPurchaseModel: SubscriptionChild? = null
    /**
     * Compared against the literal values "Free" and "Paid" to choose the price, the gateway and
     * the button text.
     */
    var transactionType: String = ""
    var expiryDate: String = ""
    var isTrial: Boolean = false
    val TAG: String = "SubscriptionDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        requireActivity().window.decorView.systemUiVisibility = 6
        // Back press dismisses the dialog, and setCanceledOnTouchOutside(false) below means
        // outside taps do not.
        val dialog = object : android.app.Dialog(requireActivity(), R.style.MaterialDialogSheet) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // On API 30 and above the window draws behind the system bars; below that, the
            // activity's current visibility flags are copied over, which replaces the flags set
            // just above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                val flags = activity?.window?.decorView?.systemUiVisibility
                if (flags != null) dialog.window?.decorView?.systemUiVisibility = flags
            }
        }
        return dialog
    }

    companion object {
        /**
         * The token travels in the arguments bundle so that it is restored with the fragment, and
         * onViewCreated reads it back under the same key.
         */
        fun newInstance(alreadyPurchasedToken: String): SubscriptionDialog {
            val bundle = Bundle()
            bundle.putString("alreadyPurchasedToken", alreadyPurchasedToken)
            val dialog = SubscriptionDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alreadyPurchasedToken = arguments?.getString("alreadyPurchasedToken") ?: ""
        alreadyPurchasedId = SharePrefStudy.getSharePreferenceStringValue("productId")
        transactionType = SharePrefStudy.getSharePreferenceStringValue("transaction_type")
        expiryDate = SharePrefStudy.getSharePreferenceStringValue(Constants.PLAN_EXPIRY_DATE)
        isTrial = SharePrefStudy.getSharedPreferenceBooleanValue("is_trial_user")
        Log.e(TAG, "keepObserving: transactionType=> $transactionType")
        Log.e(TAG, "keepObserving: expiryDate=> $expiryDate")
        Log.e(TAG, "keepObserving: isTrial=> $isTrial")

        // For trial users the expiry is reformatted from the stored pattern into a readable one;
        // if parsing fails, the label stays visible with its layout text and the error is only
        // logged.
        if (isTrial) {
            requireView().trialContent.visibility = View.VISIBLE
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val expiryDateAndTime = SimpleDateFormat("dd MMM yyyy, hh:mm aa").format(inputFormat.parse(expiryDate))
                Log.e(TAG, "keepObserving: expiryDateAndTime=> $expiryDateAndTime")
                requireView().trialContent.text = "Your Trial period will expire by $expiryDateAndTime"
            } catch (ex: Throwable) {
                Log.e(TAG, "onViewCreated: date exce=> ${ex.localizedMessage}")
            }
        } else requireView().trialContent.visibility = View.GONE

        viewCreatView = view

        view.closeImg.setOnClickListener { dismiss() }
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)

        val gson = Gson()
        try {
            subscriptionPlans = gson.fromJson(SharePrefStudy.getSharePreferenceStringValue("subscription_plans"), SubscriptionPlans::class.java)
        } catch (ex: Throwable) {
            Log.e(TAG, "onViewCreated: exception=> ${ex.localizedMessage}")
            subscriptionPlans = null
        }

        // A cache that is missing or has no subscription groups triggers a network fetch, and the
        // list is then filled by the plan-response observer registered in keepObserving.
        if (subscriptionPlans == null) viewModel.apiGetSubscriptionPlans(requireActivity())
        else {
            if (subscriptionPlans?._data?.subscriptions.isNullOrEmpty()) viewModel.apiGetSubscriptionPlans(requireActivity())

            else {
                subscriptionPlans = gson.fromJson(SharePrefStudy.getSharePreferenceStringValue("subscription_plans"), SubscriptionPlans::class.java)
                setPlanData(subscriptionPlans)
            }

            Log.e(TAG, "onViewCreated: Constant Subscription plans=> $subscriptionPlans")
        }

        keepObserving()


        // A purchase is sent only when Constants.checkIfUserLoggedIn returns false and a plan has
        // been selected; otherwise the tap does nothing.
        requireView().txtPurchase.setOnClickListener {
            if (!Constants.checkIfUserLoggedIn(requireActivity())) {
                if (selectedPurchaseModel != null) {
                    purchasePlan()
                }
            }
        }

        requireView().faqTxt.setOnClickListener {
            context?.startActivity<CommonWebviewActivity>("TITLE" to "FAQ")
        }

        requireView().termsAndConditions.setOnClickListener {
            context?.startActivity<CommonWebviewActivity>("TITLE" to "Terms & Conditions")
        }

        requireView().privacyPolicyTxt.setOnClickListener {
            context?.startActivity<CommonWebviewActivity>("TITLE" to "Privacy Policy")
        }
    }


    private fun purchasePlan() {
        dialogProgress = MyDialog.getMyDialog(requireActivity())
        // A "Free" transaction sends price "0" with the "free" gateway, whatever the plan costs.
        // Any other type sends the plan's sale_price with "razorpay", so a plan with sale_price
        // 499 sends "499".
        val finalPrice = if (transactionType == "Free") "0" else "${selectedPurchaseModel?.sale_price}"
        val paymentGateway = if (transactionType == "Free") "free" else "razorpay"
        val fields: HashMap<String, String> = hashMapOf(
            "payment_gateway" to paymentGateway,
            "final_price" to finalPrice,
            "subscription_id" to "${selectedPurchaseModel?.id}",
            "coupon_id" to "",
            "payment_from" to "ANDROID"
        )
        viewModel.apiPurchasePlan(requireActivity(), fields)
    }

    /**
     * Only the first subscription group is shown; its plan list is reordered in place, and the
     * adapter then gets a separate ArrayList built from it.
     */
    private fun setPlanData(plansData: SubscriptionPlans?) {
        if (!plansData?._data?.subscriptions.isNullOrEmpty()) {
            val plans = plansData?._data?.subscriptions!![0].subscriptions
            // Stays 0 when no plan has 12 months, so the swap then exchanges the first two
            // entries. If several plans have 12 months, the last one decides both this index and
            // selectedPurchaseModel, though each of them is flagged as selected.
            var primePosition = 0
            plans.forEachIndexed { index, subscriptionChild ->
                if (subscriptionChild.months == 12) {
                    subscriptionChild.isPlanSelected = true
                    primePosition = index
                    selectedPurchaseModel = subscriptionChild
                    if (transactionType == "Paid") {
                        // The initial label says "Upgrade" only for a prime user who is not on a
                        // trial, while the click callback below checks the prime flag alone.
                        if (SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER) && !SharePrefStudy.getSharedPreferenceBooleanValue("is_trial_user")) requireView().txtPurchase.text = "Upgrade Pro For 12 Month"
                        else requireView().txtPurchase.text = "Get Pro For 12 Month"
                    } else {
                        requireView().txtPurchase.text = "Get Trial for 7 Days"
                    }
                }
            }
            // Moves the 12-month plan into the second slot of the list
            Collections.swap(plans, 1, primePosition)
            // Example: months [1, 3, 12, 6] give primePosition 2, the swap yields [1, 12, 3, 6],
            // and the list shows the 12-month plan second.
            viewCreatView?.skuRecylerView?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            viewCreatView?.skuRecylerView?.apply {
                adapter = SubscriptionsAdapter(requireActivity(), ArrayList(plans), { plan ->
                    selectedPurchaseModel = plan
                    if (transactionType == "Paid") {
                        if (SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER)) requireView().txtPurchase.text = "Upgrade Pro For ${plan.months} Month"
                        else requireView().txtPurchase.text = "Get Pro For ${plan.months} Month"
                    } else requireView().txtPurchase.text = "Get Trial for 7 Days"

                }, "0")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.e(TAG, "onDismiss: ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_subscription, container, false)
    }


    /**
     * Reads the activity configuration's uiMode and writes the same value back; mActivity is
     * assigned only when the application package name contains "StudyCourseActivity".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e(TAG, "onAttach Activity")
        val myConfig = activity?.resources?.configuration
        val iNightMode = myConfig?.uiMode
        myConfig?.setTo(myConfig)
        if (myConfig != null && iNightMode != null) {
            myConfig.uiMode = iNightMode
        }
        val packageName = context.applicationContext.packageName
        if (packageName.contains("StudyCourseActivity")) {
            mActivity = context as StudyCourseActivity?
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        Log.e(TAG, "onAttach Fragment")
        mFragment = childFragment as TopicDialogFragment
    }


    private fun keepObserving() {
        // Every base-model emission closes the progress dialog and stores IS_PRIME_USER as false;
        // a failure dialog appears only when the status is false.
        viewModel.baseModel.observe(viewLifecycleOwner, {
            if (::dialogProgress.isInitialized) dialogProgress.dismiss()
            SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, false)
            if (!it.status) MyDialog.DialogInfo.showFailureDialog(requireActivity(), it.message)
        })

        // The raw response body is parsed here, and only a true _status keeps the result in
        // Constants.SUBSCRIPTION_PLANS and redraws the list; parse errors and null responses are
        // only logged.
        viewModel.get_getSubscriptionPlansResponse()?.observe(viewLifecycleOwner, { response ->
            try {
                if (response != null) {
                    val responseObject = Gson().fromJson<SubscriptionPlans>(
                        response.string(),
                        SubscriptionPlans::class.java
                    )
                    if (responseObject._status) {
                        Log.e(TAG, "keepObserving: _getSubscriptionPlansResponse=> $responseObject")
                        Constants.SUBSCRIPTION_PLANS = responseObject
                        setPlanData(responseObject)
                    } else Log.e(TAG, "keepObserving: ${responseObject._message}")
                } else Log.e(TAG, "keepObserving: null data found")
            } catch (ex: Throwable) {
                Log.e(TAG, "keepObserving: ${ex.localizedMessage}")
            }
        })

        // Error messages get the same handling as a failed base model: the progress dialog closes,
        // the prime flag is cleared and the message is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if (::dialogProgress.isInitialized) dialogProgress.dismiss()
            SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, false)
            MyDialog.DialogInfo.showFailureDialog(requireActivity(), errorMessage)
        })


        viewModel.get_getPlanPurchaseResponse()?.observe(viewLifecycleOwner, { purchaseResponse ->
            if (::dialogProgress.isInitialized) dialogProgress.dismiss()
            // A failed purchase status does nothing here beyond closing the progress dialog.
            if (purchaseResponse.get_status()) {
                // When is_trial is 0, PaymentActivity receives both the transaction data and the
                // selected plan as Serializable extras. Any other value means a trial was started,
                // so the success dialog restarts StudyCourseActivity as the only activity in a
                // fresh task and then closes this dialog.
                if (purchaseResponse._data.user_subscription.is_trial == 0) {
                    startActivity(Intent(requireActivity(), PaymentActivity::class.java).apply {
                        putExtra("TRANSACTION_MODEL", purchaseResponse._data as Serializable)
                        putExtra("SELECTED_PRIME_MODEL", selectedPurchaseModel as Serializable?)
                    })
                } else {
                    MyDialog.DialogInfo.showTrialSuccessDialog(requireActivity(), "Your 7 days trial period has been successfully started!") {
                        startActivity(Intent(requireActivity(), StudyCourseActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                        dismiss()
                    }
                }
            }

        })

    }
}
