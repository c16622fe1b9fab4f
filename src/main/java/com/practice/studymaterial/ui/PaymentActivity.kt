/*
 * Takes a subscription plan and a server-issued transaction from the intent, opens Razorpay
 * checkout for them, and then confirms the result with the backend rather than trusting the
 * checkout callback alone. Both checkout callbacks record the payment id and, after 200 ms, call
 * callApiCheckTransaction, which shows a waiting view and, 2000 ms later, asks
 * StudyCourseViewModel to check the transaction. The LiveData observer registered in keepObserving
 * parses each reply and draws either a success screen or a status screen. A false or null reply
 * starts another check, and the shared countOfStatusCheck limits how many follow. The observer
 * must be attached before checkout opens, so onCreate registers it first.
 */
package com.practice.studymaterial.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.practice.studymaterial.R
import com.practice.studymaterial.model.SubscriptionChild
import com.practice.studymaterial.model.TransactionData
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.StudyCourseViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject
import unnamed.MyDialog

/**
 * Implementing PaymentResultWithDataListener makes this activity the receiver of checkout results,
 * delivered to onPaymentSuccess or onPaymentError with PaymentData holding the ids.
 */
class PaymentActivity : AppCompatActivity(), PaymentResultWithDataListener {
    lateinit var checkout: Checkout
    lateinit var dialogProgress: Dialog
    lateinit var selectedPurchaseModel: SubscriptionChild
    lateinit var transactionModel: TransactionData

    private lateinit var viewModel: StudyCourseViewModel

    val TAG = "PaymentActivity"

    /**
     * Sent as payment_id in the status request. It stays empty when the callback carried no
     * PaymentData.
     */
    private var currentPaymentId = ""
    private var currentOrderID = ""

    /**
     * Starts at 1 and is never reset, so the limit covers the activity's whole life. Unsuccessful
     * replies raise it 1→2, 2→3 and 3→4, each time sending one more check. At 4 the waiting view
     * is dropped, so one payment leads to at most four status requests.
     */
    var countOfStatusCheck = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        dialogProgress = MyDialog.getMyDialog(this)
        SharePrefStudy.initializeSharePref(this)

        // The view model is scoped to this activity, so its LiveData outlives configuration
        // changes together with the observer bound below.
        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)

        // Registered before checkout opens so that no status reply can be posted before anything
        // observes it.
        keepObserving()

        // Both extras are required. An as-cast on a missing or differently typed extra throws
        // here, before checkout is reached.
        selectedPurchaseModel = intent.getSerializableExtra("SELECTED_PRIME_MODEL") as SubscriptionChild
        transactionModel = intent.getSerializableExtra("TRANSACTION_MODEL") as TransactionData
        Log.e(TAG, "onCreate: selectedPurchaseModel=> $selectedPurchaseModel")
        Log.e(TAG, "onCreate: transactionModel=> $transactionModel")
        if (selectedPurchaseModel != null && transactionModel != null) {
            callRazorePay()
        }
    }

    private fun keepObserving() {
        viewModel.get_getPlanPurchaseStatus().observe(this) {
            try {
                if (it != null) {
                    // Reads the reply body as text and parses it as JSON. A parse error or a
                    // missing _status key ends in the catch below, leaving the current views
                    // unchanged.
                    val jsonResponse = JSONObject(it!!.string())
                    Log.e(TAG, "keepObserving _getPlanPurchaseStatus: $jsonResponse")
                    val isSuccess = jsonResponse.getBoolean("_status")
                    Log.e(TAG, "keepObserving: isSuccess=> $isSuccess")
                    var email: String = ""
                    val dataObj = jsonResponse.optJSONObject("_data")

                    // Holds the email and id shown on the success screen. It is null when _data or
                    // this nested object is absent.
                    val paytm_response = dataObj?.optJSONObject("paytm_response")

                    if (isSuccess) {
                        findViewById<LinearLayout>(R.id.linMainContent).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.transactionStatusWaitingView).visibility =
                            View.GONE
                        if (dataObj != null && paytm_response != null) {
                            email = paytm_response?.getString("email") ?: ""
                        }
                    } else {
                        // Hides the main content behind the waiting view and schedules another
                        // check until the counter passes 3. After that, the failure content is
                        // shown as is.
                        if (countOfStatusCheck <= 3) {
                            findViewById<LinearLayout>(R.id.linMainContent).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.transactionStatusWaitingView).visibility =
                                View.VISIBLE
                            countOfStatusCheck++
                            callApiCheckTransaction()
                        } else {
                            findViewById<LinearLayout>(R.id.linMainContent).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.transactionStatusWaitingView).visibility =
                                View.GONE
                        }
                    }

                    // The icon, icon tint, button background and header text all switch on the
                    // same isSuccess flag, so success and failure screens differ only through
                    // these branches.
                    findViewById<ImageView>(R.id.imgHeaderIcon).setColorFilter(
                        ContextCompat.getColor(
                            this,
                            if (isSuccess) R.color.colorTeal else R.color.failure_color,
                        ),
                    )
                    findViewById<ImageView>(R.id.imgHeaderIcon).setImageResource(
                        if (isSuccess) R.drawable.ic_check_circle else R.drawable.ic_general_error,
                    )
                    findViewById<TextView>(R.id.txtOk).setBackgroundResource(
                        if (isSuccess) R.drawable.flat_teal_selector else R.drawable.flat_red_selector,
                    )
                    findViewById<TextView>(R.id.txtHeader).text =
                        if (isSuccess) "Success" else "Transaction Status"

                    findViewById<LinearLayout>(R.id.successViewLay).visibility =
                        if (isSuccess) View.VISIBLE else View.GONE

                    if (isSuccess) {
                        findViewById<TextView>(R.id.txtMsg3).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txtMsg3).text =
                            "Your membership is now active and benefits start immediately."
                        findViewById<TextView>(R.id.userEmailTxt).text = email
                        findViewById<TextView>(R.id.txtTxnIdHeader).text =
                            "Your payment id is:"
                    } else {
                        findViewById<TextView>(R.id.txtMsg3).visibility = View.GONE
                    }


                    // Both messages quote sale_price as stored on the plan. The failure text says
                    // the payment went through but its status is unknown, because this branch is
                    // also reached after checks run out.
                    findViewById<TextView>(R.id.txtMsg).text = if (isSuccess) {
                        "Your payment of ₹" + selectedPurchaseModel.sale_price + " is successfully processed."
                    } else {
                        val msg =
                            "Your payment of  \u20B9" + selectedPurchaseModel.sale_price + " was processed but couldn't get your transaction status."
                        msg
                    }
                    // JSONObject.getString throws when "id" is missing, and that exception falls
                    // into the outer catch, which skips the rest of the screen setup.
                    findViewById<TextView>(R.id.txtTxnId).text =
                        if (paytm_response != null && paytm_response.getString("id") != null) paytm_response.getString(
                            "id",
                        ) else ""
                    // The id header and id value are shown only when a non-empty id came back.
                    // Otherwise both are hidden together.
                    findViewById<TextView>(R.id.txtTxnIdHeader).visibility =
                        if (paytm_response?.getString("id") ?: "" != "") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    findViewById<TextView>(R.id.txtTxnId).visibility = if (paytm_response?.getString("id") ?: "" != "") View.VISIBLE else View.GONE

                    // The listener is set again on every reply, and the last one wins. On success
                    // the task is cleared and StudyCourseActivity starts fresh. On failure, only
                    // this screen closes.
                    findViewById<TextView>(R.id.txtOk).setOnClickListener() {
                        Log.e(TAG, "keepObserving: isSuccess=> $isSuccess")
                        if (isSuccess) {
                            val intent = Intent(this, StudyCourseActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finishAffinity()
                        } else {
                            finish()
                        }
                    }
                } else {
                    // A null reply is treated like a false _status: same counter, same retry and
                    // same final fallback.
                    if (countOfStatusCheck <= 3) {
                        findViewById<LinearLayout>(R.id.linMainContent).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.transactionStatusWaitingView).visibility =
                            View.VISIBLE
                        countOfStatusCheck++
                        callApiCheckTransaction()
                    } else {
                        findViewById<LinearLayout>(R.id.linMainContent).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.transactionStatusWaitingView).visibility =
                            View.GONE
                    }
                }
            } catch (ex: Throwable) {
                Log.e(TAG, "keepObserving checkStatus exception: " + ex.localizedMessage)
            }
        }
    }

    /**
     * Fills the waiting view with the plan's months, its price and the mobile number saved in
     * SharePrefStudy, so the user sees what is being confirmed.
     */
    private fun showWaitingScreen() {
        findViewById<LinearLayout>(R.id.transactionStatusWaitingView).visibility = View.VISIBLE
        // ViewPropertyAnimator starts by itself on the next frame, turning the timer icon once
        // over roughly ten seconds.
        findViewById<ImageView>(R.id.imageTimer).animate().rotationBy(360f).setDuration(9999)
        findViewById<TextView>(R.id.txtPlanTitleForHold).setText("${selectedPurchaseModel.months} Month Plan")
        findViewById<TextView>(R.id.txtPlanAmountForHold).setText("₹" + selectedPurchaseModel.sale_price)
        findViewById<TextView>(R.id.txtMobileNumberForHold).setText(SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.USER_MOBILE))
    }

    /**
     * Builds the checkout options from the key and app name in SharePrefStudy and from the two
     * intent models. Any failure is only logged, leaving the screen open without checkout.
     */
    private fun callRazorePay() {
        try {
            checkout = Checkout()
            val keyId = SharePrefStudy.getSharePreferenceStringValue("razorpay_key_id")
            Log.e(TAG, "callRazorePay: keyId=> $keyId")
            checkout!!.setKeyID(keyId)
            val name = SharePrefStudy.getSharePreferenceStringValue("APP_NAME")
            Log.e(TAG, "callRazorePay: name=> $name")
            // Amount in the smallest currency unit: a sale_price of "499" becomes 499.0 × 100 =
            // 49900.0, sent as the string "49900.0". A non-numeric price throws
            // NumberFormatException, which the outer catch logs.
            val finalAmt = selectedPurchaseModel.sale_price.toFloat() * 100
            Log.e(TAG, "callRazorePay: finalAmt=> $finalAmt")
            try {
                val options = JSONObject()
                options.put("name", name)
                options.put(
                    "description",
                    "${selectedPurchaseModel.months} Months Plan",
                )
                val theme = JSONObject()
                theme.put("color", "#3399cc")
                options.put("theme", theme)
                // Passing the server transaction id as order_id ties the checkout payment to the
                // order the backend later checks.
                options.put("order_id", transactionModel.transaction_id)
                options.put("currency", "INR")
                options.put("amount", finalAmt.toString())
                // A stored literal "null" string is replaced with an empty prefill, so checkout
                // does not show the word null in the email or contact field.
                options.put(
                    "prefill.email",
                    if (SharePrefStudy.getSharePreferenceStringValue(
                            StudyCourseActivity.USER_EMAIL,
                        ) != "null"
                    ) {
                        SharePrefStudy.getSharePreferenceStringValue(
                            StudyCourseActivity.USER_EMAIL,
                        )
                    } else {
                        ""
                    },
                )
                options.put(
                    "prefill.contact",
                    if (SharePrefStudy.getSharePreferenceStringValue(
                            StudyCourseActivity.USER_MOBILE,
                        ) != "null"
                    ) {
                        SharePrefStudy.getSharePreferenceStringValue(
                            StudyCourseActivity.USER_MOBILE,
                        )
                    } else {
                        ""
                    },
                )
                // Lets checkout itself offer up to four payment attempts before reporting an
                // error.
                val retryObj = JSONObject()
                retryObj.put("enabled", true)
                retryObj.put("max_count", 4)
                options.put("retry", retryObj)

                // Closes the progress dialog shortly after checkout is requested. The
                // isInitialized check keeps the lateinit access from throwing.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (this::dialogProgress.isInitialized && dialogProgress!!.isShowing) {
                        dialogProgress!!.dismiss()
                    }
                }, 100)

                checkout!!.open(this, options)
            } catch (e: Exception) {
                Log.e(TAG, "Error in starting Razorpay Checkout " + e.localizedMessage)
            }
        } catch (ex: Throwable) {
            Log.e(TAG, "callRazorePay: exception=> " + ex.localizedMessage)
        }
    }

    /**
     * Whether or not PaymentData arrived, a status check follows after 200 ms. Only the recorded
     * ids differ, with empty strings when data is missing.
     */
    override fun onPaymentSuccess(p0: String?, p1: PaymentData?) {
        Log.e(TAG, "onPaymentSuccess: p0 $p0.")
        Log.e(TAG, "onPaymentSuccess: p1 $p1.")
        if (p1 != null) {
            currentPaymentId = p1!!.paymentId ?: ""
            currentOrderID = p1!!.orderId ?: ""
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                callApiCheckTransaction()
            }, 200)
        } else {
            currentPaymentId = ""
            currentOrderID = ""
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                callApiCheckTransaction()
            }, 200)
        }
    }

    /**
     * Errors also lead to a status check, so the backend reply, not the checkout outcome, decides
     * what screen the user sees. With data, the ids are stored inside the delayed block, just
     * before the check runs.
     */
    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {
        if (p2 != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                currentPaymentId = p2!!.paymentId ?: ""
                currentOrderID = p2!!.orderId ?: ""
                callApiCheckTransaction()
            }, 200)
        } else {
            currentPaymentId = ""
            currentOrderID = ""
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                callApiCheckTransaction()
            }, 200)
        }
    }

    /**
     * Switches to the waiting view immediately, then sends the request after 2000 ms. The reply
     * reaches the observer in keepObserving, which may call this method again.
     */
    fun callApiCheckTransaction() {
        findViewById<AppCompatTextView>(R.id.titleTxt).text = "Thank you"
        showWaitingScreen()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val hashMap = HashMap<String, String>()
            hashMap["payment_id"] = currentPaymentId
            // The order number is taken from the intent's transaction model, not from the id
            // recorded in the payment callback.
            hashMap["orderNo"] = transactionModel.order_id.toString()
            viewModel.apiCheckTransaction(this@PaymentActivity, hashMap)
        }, 2000)
    }
}
