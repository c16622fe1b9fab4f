/*
 * Renders a user's purchase transactions as RecyclerView rows. onBindViewHolder passes each
 * TransactionsDataX to ViewHolder.bind. bind formats the order id and converts "yyyy-MM-dd
 * HH:mm:ss" timestamps to "MMM dd yyyy". It colours the status text and icon by payment_status.
 * For successful purchases it reads an expire_at value from the product_details JSON to show the
 * plan end date and whether the plan is still current. A copy icon in each row puts that row's
 * transaction id on the clipboard.
 */
package com.practice.studymaterial.ui.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.TransactionsDataX
import java.text.SimpleDateFormat
import java.util.Date
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_my_orders.view.*
import org.json.JSONObject

class OrderListingAdapter(
    private val act: Activity,
    private val arrayOrderModel: ArrayList<TransactionsDataX>,
    private val listener: TransactionCheckListener
) : RecyclerView.Adapter<OrderListingAdapter.ViewHolder>() {

    /**
     * Callback contract that takes a row position; an implementation is held in listener.
     */
    interface TransactionCheckListener {
        fun onTransactionCheckClick(pos: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val v =
            LayoutInflater.from(act)
                .inflate(R.layout.row_my_orders, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(arrayOrderModel[pos])
    }

    override fun getItemCount(): Int {
        return arrayOrderModel.size
    }

    /**
     * The holder is inner so it can reach act and arrayOrderModel. It exposes itemView as the
     * LayoutContainer view and acts as the click listener for its own copy icon.
     */
    inner class ViewHolder(var v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener, LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun bind(model: TransactionsDataX) {
            // The id goes through toLong, so leading zeros drop ("00123" shows "#123"); a null or
            // non-numeric id throws, the exception is swallowed, and the text is left untouched.
            try {
                v.txtOrderId.text =
                    "Order ID: #" + model.order_id!!.toLong()
            } catch (e: Exception) {
            }
            // Locale.ENGLISH fixes the month abbreviations whatever the device language; both
            // formatters are recreated on each bind.
            val srcDf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val destDf = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

            // Empty or null timestamps are skipped because parse would throw on them; the row then
            // shows no date.
            if (model.purchased_at != null && model.purchased_at != "") {
                v.txtOrderDate.text =
                    destDf.format(srcDf.parse(model.purchased_at))
            } else v.txtOrderDate.text = ""
            // The transaction id text is taken from gateway_response only when that object exists.
            if (model.gateway_response != null) {
                v.txtTxnPaymentId.text =
                    "Txn ID: ${model.gateway_response.id}"
            }
            // Only a payment_status of exactly 1 counts as success; null or any other value shows
            // "Failure", and the same test picks the colour and icon below.
            v.txtPaymentStatus.text =
                if (model.payment_status != null && model.payment_status == 1) "Success" else "Failure"
            v.txtPaymentStatus.setTextColor(
                ContextCompat.getColor(
                    act,
                    if (model.payment_status != null && model.payment_status == 1) R.color.success_color
                    else R.color.failure_color
                )
            )
            v.imgPaymentStatus.setImageResource(
                if (model.payment_status != null && model.payment_status == 1) R.drawable.ic_check_circle
                else R.drawable.ic_general_error
            )
            // SRC_IN paints the icon's shape solidly in the status colour, keeping only its alpha
            // outline.
            v.imgPaymentStatus.setColorFilter(
                ContextCompat.getColor(
                    act,
                    if (model.payment_status != null && model.payment_status == 1) R.color.success_color
                    else R.color.failure_color
                ), PorterDuff.Mode.SRC_IN
            )

            // The start date is only written for a non-empty created_at, since parse throws on
            // empty input.
            if (model.created_at != null && model.created_at != "") {
                v.txtPlanStartDate.text =
                    destDf.format(srcDf.parse(model.created_at))
            }

            // A plan end date is shown only when product_details is non-empty and the payment
            // succeeded; otherwise the current-plan label is hidden and the expiry block becomes
            // INVISIBLE, so it keeps its space in the layout.
            if (model.product_details != null && model.product_details != "")
                if (model.payment_status != null && model.payment_status == 1) {
                    v.expiryDateLay.visibility = View.VISIBLE
                    // product_details must be valid JSON with an expire_at string in the source
                    // pattern; otherwise JSONObject, getString or parse throws out of bind.
                    val nPlanArray = JSONObject(model.product_details)
                    v.txtPlanEndDate.text =
                        destDf.format(srcDf.parse(nPlanArray.getString("expire_at")))
                    if (model.payment_status != null && model.payment_status == 1) {
                        // The plan counts as current only while expire_at is later than now,
                        // giving "expire at" plus the current-plan label; otherwise the title
                        // reads "expired on" and the label is hidden.
                        if (srcDf.parse(nPlanArray.getString("expire_at")).after(Date())) {
                            v.txtPlanEndTitle.text = "expire at"
                            v.txtCurrentPlan.visibility = View.VISIBLE
                        } else {
                            v.txtPlanEndTitle.text = "expired on"
                            v.txtCurrentPlan.visibility = View.GONE
                        }
                    } else {
                        v.txtCurrentPlan.visibility = View.GONE
                    }
                } else {
                    v.txtCurrentPlan.visibility = View.GONE
                    v.expiryDateLay.visibility = View.INVISIBLE
                }
            else {
                v.txtCurrentPlan.visibility = View.GONE
                v.expiryDateLay.visibility = View.INVISIBLE
            }

            // The rupee sign is prefixed to price exactly as stored, with no number formatting.
            v.txtAmount.text = "\u20b9" + model.price

            // The payment-id row and its divider show only when the trimmed gateway id is longer
            // than four characters: a 4-character id stays hidden, a 7-character one is shown.
            v.viewLinePaymentId.visibility =
                if (model.gateway_response != null && (model.gateway_response.id?.trim()?.length ?: 0) > 4
                ) View.VISIBLE else View.GONE
            v.relPaymentId.visibility =
                if (model.gateway_response != null && (model.gateway_response.id?.trim()?.length ?: 0) > 4
                ) View.VISIBLE else View.GONE

            // The plan title is the gateway description, or empty when the description or the
            // whole response is missing.
            v.txtPlanTitle.text =
                if (model.gateway_response != null) model.gateway_response.description ?: "" else ""
            v.txtPlanStartTitle.text =
                "Created at "
        }

        /**
         * The item is looked up by adapterPosition at click time, so it follows the row's current
         * place in the list; if that lookup or the clipboard call throws, the exception is
         * swallowed and no toast appears.
         */
        override fun onClick(v: View) {
            if (v.id == R.id.imgCopyTxnId) {
                try {
                    val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("TxnId", arrayOrderModel[adapterPosition].transaction_id))
                    Toast.makeText(act, "Txn ID successfully copied to clipboard", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * The copy listener is attached once per holder when it is created, not on each bind.
         */
        init {
            v.imgCopyTxnId.setOnClickListener(this)
        }
    }
}
