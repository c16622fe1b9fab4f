/*
 * Shows a list of transactions fetched through StudyCourseViewModel and offers a subscription
 * dialog from a pro button. onCreate inflates the layout and runs init, which gets the view model,
 * starts the fetch, wires the back and pro buttons, sets the try-pro label from a stored prime
 * flag, and then registers the observer. The observer adds the transactions from each successful
 * result to arrayOfTransactions. It then either fills the RecyclerView with an OrderListingAdapter
 * or switches to the empty state. noData and hideNoData toggle the same three views in opposite
 * ways, so either the list or the empty-state views are shown.
 */
package com.practice.studymaterial.ui

import android.app.Dialog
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.TransactionsDataX
import com.practice.studymaterial.model.TransactionsModel
import com.practice.studymaterial.ui.adapter.OrderListingAdapter
import com.practice.studymaterial.ui.dialog.SubscriptionDialog
import com.practice.studymaterial.utils.CommonObj
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

class TransactionHistoryActivity : AppCompatActivity() {
    /**
     * This class is used for show Transaction list
     */
    private lateinit var viewModel: StudyCourseViewModel
    lateinit var dialogProgress: Dialog
    /**
     * Tap guard for the pro button; it is false for 1000 ms after each accepted tap.
     */
    private var isClickableCourse = true

    val TAG: String = "TransactionHistoryAct"
    /**
     * Never cleared here, so each successful emission appends its transactions after those already
     * held.
     */
    var arrayOfTransactions = ArrayList<TransactionsDataX>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the soft keyboard is hidden each time the screen becomes visible
        // again.
        CommonObj.hideSoftKeyBarAct(this)
    }

    private fun init() {

        viewModel = ViewModelProvider(this).get(StudyCourseViewModel::class.java)
        callApiTransactionHistory()

        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            onBackPressed()
        }

        if (SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER)) {
            findViewById<AppCompatTextView>(R.id.txtTryPro).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.txtTryPro).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.proLay).setOnClickListener {
            if(isClickableCourse) {
                isClickableCourse = false
                // Re-enables taps after 1000 ms on the main thread, so two taps 300 ms apart open
                // only one dialog.
                Handler(Looper.getMainLooper()).postDelayed({
                    isClickableCourse = true
                }, 1000)

                var subscriptionDialog =
                    SubscriptionDialog.newInstance("")
                subscriptionDialog.show(supportFragmentManager, "")
                // show() commits the fragment transaction without running it at once, so the
                // dialog may still be null here and the safe call then skips the listener.
                val dialog: Dialog? = subscriptionDialog.dialog
                dialog?.setOnDismissListener { Log.e(TAG, "dialog dismissed") }

            }
        }

        // Registered after the fetch starts; LiveData hands a new observer its latest value, so a
        // result posted earlier is still delivered.
        keepObserving()
    }

    private fun keepObserving() {
        viewModel.get_getTransactionHistory().observe(this) {
            try {
                if(it != null) {
                    if (it._status) {
                        // Appending before the emptiness check means the check covers every
                        // transaction gathered so far, not just this response.
                        arrayOfTransactions.addAll(it._data.transactions.data)
                        if (arrayOfTransactions.isEmpty()) {
                            noData()
                        } else {
                            hideNoData()
                            // The layout manager and adapter are rebuilt on each non-empty
                            // emission, using the whole accumulated list.
                            findViewById<RecyclerView>(R.id.transactionsRecycler).layoutManager =
                                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.transactionsRecycler).adapter =
                                OrderListingAdapter(
                                    this,
                                    arrayOfTransactions,
                                    object : OrderListingAdapter.TransactionCheckListener {
                                        override fun onTransactionCheckClick(pos: Int) {

                                        }
                                    })
                        }
                    }
                    else{
                        // A response with a false status shows the empty state and leaves the list
                        // unchanged.
                        noData()
                    }
                }
                else{
                    noData()
                }
            }
            catch (t:Throwable){
                // Any error while unpacking the response, such as a null nested field, also ends
                // in the empty state.
                noData()
                Log.e(TAG, "keepObserving exception: ${t.localizedMessage}")
            }
        }

    }


    fun hideNoData() {
        findViewById<RecyclerView>(R.id.transactionsRecycler).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.noDataImgExample).visibility = View.GONE
        findViewById<TextView>(R.id.testError).visibility = View.GONE
    }

    fun noData() {
        findViewById<RecyclerView>(R.id.transactionsRecycler).visibility = View.GONE
        findViewById<ImageView>(R.id.noDataImgExample).visibility = View.VISIBLE
        findViewById<TextView>(R.id.testError).visibility = View.VISIBLE
    }

    /**
     * Nothing is returned; the result arrives only through the LiveData observed in keepObserving.
     */
    private fun callApiTransactionHistory() {
        viewModel.apiGetTransactionHistory(this)
    }

}
