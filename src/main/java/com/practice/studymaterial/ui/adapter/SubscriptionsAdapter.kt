/*
 * Renders SubscriptionChild plans as cards in the same item_sku_layout used for SKUs, showing
 * month count, sale price, the struck-through actual price and a computed discount. Selection is
 * held in each plan's isPlanSelected flag. A tap hands the plan object to the callback, moves the
 * flag to that plan and rebinds every card. The best-value label follows the plan's is_default
 * field, not its position.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.model.SubscriptionChild

import java.text.DecimalFormat
import java.util.ArrayList

class SubscriptionsAdapter(var context: Context,
                           var arrayOfSubscriptionPlans: ArrayList<SubscriptionChild>,
                           var onClick: (position: SubscriptionChild) -> Unit,
                           var alreadyPurchasedId:String) : RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_sku_layout, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return arrayOfSubscriptionPlans.size
    }

    /**
     * Allows up to two decimals with no grouping and no forced zeros, so 25.0 formats as "25" and
     * 33.333 as "33.33".
     */
    private val discountFormat = DecimalFormat("#########.##")

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mList = arrayOfSubscriptionPlans[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtSKUName).text =
            "${mList.months} Month"
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtSKUPrice).text =
            "₹"+"${mList.sale_price}"
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtoldAmt).text =
            "₹"+"${mList.actual_price}"
        // Adds the strike-through flag with a bitwise or, so paint flags already on the view are
        // kept.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtoldAmt).paintFlags =
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtoldAmt).paintFlags.or(
                Paint.STRIKE_THRU_TEXT_FLAG
            )


        // The discount is a percent of the actual price: actual 1000 and sale 750 give
        // 100*250/1000 = 25, shown as "25%off".
        val percentage = (100 * (mList.actual_price.toFloat() - mList.sale_price.toFloat())) / mList.actual_price.toFloat()
        // If formatting throws, the unformatted float is shown instead.
        try {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtDiscount).text =
                "${discountFormat.format(percentage.toDouble())}%off"
        }catch (e:Throwable){
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtDiscount).text =
                "$percentage%off  "
        }

        // Passes the model itself, not its position, to the caller, then moves isPlanSelected to
        // this plan and rebinds all rows.
        holder.itemView.setOnClickListener {
            onClick(mList)
            for (i in arrayOfSubscriptionPlans) {
                val pos = arrayOfSubscriptionPlans.indexOf(i)
                i.isPlanSelected = false
                arrayOfSubscriptionPlans[pos] = i
                mList.isPlanSelected = true
                arrayOfSubscriptionPlans[position] = mList
                notifyDataSetChanged()
            }
        }

        // An is_default of 1 shows the label; any other value hides it with GONE, so it takes no
        // space.
        if (mList.is_default==1) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtBestValueBtn).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtBestValueBtn).visibility =
                View.GONE
        }
        // The background comes only from the selection flag, so each rebind after a tap highlights
        // just the chosen plan.
        if (mList.isPlanSelected) {
            holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setBackgroundResource(R.drawable.app_color_boundry_white_solid_round)
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setBackgroundResource( R.drawable.app_alpha_color_bg_round)
        }
    }

}
