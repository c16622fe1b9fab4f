/*
 * Tests the plans dialog and the payment flow against the shared stub server. `openPlans` signs in
 * (optionally as a guest), stores the plan type and guest flag, shows SubscriptionDialog in a bare
 * host activity, and waits for the plan list. `pay` buys the preselected paid plan, follows the
 * started intent into PaymentActivity, optionally marks the order paid on the server, reports a
 * payment success, and advances time until the result view shows. The tests cover the preselected
 * plan, an immediate trial, the guest block, failed and successful payments, and the order
 * history. After each test, every server user loses their subscription and trial markers and is
 * set back to Free.
 */
package com.practice.studymaterial.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.model.SubscriptionChild
import com.practice.studymaterial.signIn
import com.practice.studymaterial.ui.dialog.SubscriptionDialog
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import com.razorpay.PaymentData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val server = StubServer.shared()
    /**
     * Reassigned by each openPlans call; started intents are read from whichever host came last.
     */
    private lateinit var host: AppCompatActivity

    @After
    fun clean() {
        forgetDialogs()
        // Server data persists across tests, so plans created here are removed from every user.
        server.data().getAsJsonArray("users").forEach {
            it.asJsonObject.remove("subscription"); it.asJsonObject.remove("trial_used"); it.asJsonObject.addProperty("transaction_type", "Free")
        }
    }

    /** Opens the plans as home's "Try Pro" does, for a user whose plan type is [transactionType]. */
    private fun openPlans(transactionType: String, guest: Boolean = false): SubscriptionDialog {
        signIn(guest = guest)
        SharePrefStudy.saveSharedPreferenceStringValue("transaction_type", transactionType)
        SharePrefStudy.saveSharedPreferenceBooleanValue("is_guest_user", guest)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val plans = SubscriptionDialog.newInstance("")
        plans.show(host.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        // The plan list gets its adapter only after the plans call answers.
        waitUntil { plans.requireView().findViewById<RecyclerView>(R.id.skuRecylerView).adapter != null }
        return plans
    }

    private fun purchase(plans: SubscriptionDialog) = plans.requireView().findViewById<View>(R.id.txtPurchase).performClick()

    @Test
    fun plansShowWithTheYearPreselected() {
        val plans = openPlans("Paid")
        val list = plans.requireView().findViewById<RecyclerView>(R.id.skuRecylerView)
        assertEquals(3, list.adapter!!.itemCount)
        // Three plans are listed, and the purchase label names the 12 month plan that starts
        // selected.
        assertEquals("Get Pro For 12 Month", plans.requireView().findViewById<TextView>(R.id.txtPurchase).text.toString())
    }

    @Test
    fun aFreeUserStartsTheTrialAtOnce() {
        val plans = openPlans("Free")
        // A Free user sees the trial label, and purchasing grants the trial without a payment
        // screen.
        assertEquals("Get Trial for 7 Days", plans.requireView().findViewById<TextView>(R.id.txtPurchase).text.toString())
        purchase(plans)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirmationMessage) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        assertEquals(StudyCourseActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The server records the trial against the user of the stored token, with is_trial set to
        // 1.
        val plan = server.userOf(SharePrefStudy.getSharePreferenceStringValue("access_token")).getAsJsonObject("subscription")
        assertEquals(1, plan.get("is_trial").asInt)
    }

    @Test
    fun aGuestCannotPurchase() {
        val plans = openPlans("Free", guest = true)
        // Requests are lists whose first element is the path. Counting transaction calls before
        // and after shows that a guest's tap sends none.
        val before = server.requests.count { it[0].endsWith("learning-course/transaction") }
        purchase(plans)
        assertEquals("Please log in to continue", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage).text.toString())
        Thread.sleep(200)
        assertEquals(before, server.requests.count { it[0].endsWith("learning-course/transaction") })
    }

    private fun pay(paid: Boolean): PaymentActivity {
        val plans = openPlans("Paid")
        purchase(plans)
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        // The selected plan passed on to payment is the 2400 sale price plan.
        assertEquals("2400", (intent.getSerializableExtra("SELECTED_PRIME_MODEL") as SubscriptionChild).sale_price)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val order = (intent.getSerializableExtra("TRANSACTION_MODEL") as com.practice.studymaterial.model.TransactionData).order_id
        // Unless the order is marked paid, the server reports it unpaid when the payment is
        // checked.
        if (paid) server.markPaid(order)
        payment.onPaymentSuccess("pay_1", PaymentData())
        // Each round advances virtual time so that delayed work posted by the activity runs, while
        // the real sleep gives its background calls time to answer.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300))
            Thread.sleep(200)
        }
        waitUntil { payment.findViewById<View>(R.id.linMainContent).visibility == View.VISIBLE }
        return payment
    }

    @Test
    fun anUnpaidOrderShowsTheFailureAndNoPlan() {
        val payment = pay(paid = false)
        assertEquals("Transaction Status", payment.findViewById<TextView>(R.id.txtHeader).text.toString())
        assertEquals(View.GONE, payment.findViewById<View>(R.id.successViewLay).visibility)
        // A failed payment must leave no subscription on the server.
        assertFalse(server.userOf(SharePrefStudy.getSharePreferenceStringValue("access_token")).has("subscription"))
        payment.findViewById<View>(R.id.txtOk).performClick()
        assertTrue(payment.isFinishing)
    }

    @Test
    fun aPaidOrderShowsSuccessAndRestartsHome() {
        val payment = pay(paid = true)
        assertEquals("Success", payment.findViewById<TextView>(R.id.txtHeader).text.toString())
        payment.findViewById<View>(R.id.txtOk).performClick()
        assertEquals(StudyCourseActivity::class.java.name, shadowOf(payment).nextStartedActivity.component!!.className)
        // A paid plan is stored with is_trial 0.
        assertEquals(0, server.userOf(SharePrefStudy.getSharePreferenceStringValue("access_token")).getAsJsonObject("subscription").get("is_trial").asInt)
    }

    @Test
    fun historyListsTheOrdersAndCopiesAnId() {
        // The guest token has no orders, so the history list is hidden.
        signIn(guest = true) // no orders yet
        val empty = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        waitUntil { empty.findViewById<View>(R.id.transactionsRecycler).visibility == View.GONE }

        // Reuses the trial test to create an order; this also replaces host.
        aFreeUserStartsTheTrialAtOnce()
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.transactionsRecycler)
        waitUntil { list.adapter != null }
        assertTrue(list.adapter!!.itemCount >= 1)
        // The list is measured and laid out so that it creates view holders;
        // findViewHolderForAdapterPosition finds none otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgCopyTxnId).performClick()
        val clip = (history.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the order id, which begins with order_.
        assertTrue(clip.getItemAt(0).text.startsWith("order_"))
    }
}
