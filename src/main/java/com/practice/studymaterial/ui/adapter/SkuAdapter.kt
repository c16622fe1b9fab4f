/*
 * Shows SKUModel entries as selectable plan cards and reports taps through a position callback.
 * Each bind reads the prime-user flag and plan expiry from SharePrefStudy. Selection lives in each
 * model's isSelectSKU flag: a tap moves the flag to the tapped row and rebinds every card, which
 * then redraws its background from that flag.
 */
package com.practice.studymaterial.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.model.SKUModel
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class SkuAdapter(var context: Context,
                 var arraySKUModels: ArrayList<SKUModel>,
                 var onClick: (position: Int) -> Unit, var alreadyPurchasedId:String) : RecyclerView.Adapter<SkuAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_sku_layout, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return arraySKUModels.size
    }

    /**
     * Sets every changing view on each call, including hiding the badge and expiry in both
     * non-matching branches, because RecyclerView reuses holders and a recycled card would
     * otherwise keep a previous row's state.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val mList = arraySKUModels[position]


        if (SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER)) {

            // The badge shows only for a prime user when the stored id is not the literal "null",
            // is not empty, and equals this row's productId.
            if (alreadyPurchasedId != "null" && alreadyPurchasedId != "" && alreadyPurchasedId == mList.productId) {
                holder.itemView.findViewById<TextView>(R.id.isActiveTxt).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.expiryDateTxt).visibility=View.VISIBLE

                // The raw stored value is the fallback text, so if parsing fails the expiry line
                // shows it unformatted.
                var dateActive = SharePrefStudy.getSharePreferenceStringValue(Constants.PLAN_EXPIRY_DATE)
                try {
                    val sourceFormat =
                        SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
                    val targetFormat =
                        SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

                    // Converts from the stored pattern to month abbreviation, two-digit day and
                    // year, with English month names whatever the device locale; a parse error is
                    // only logged.
                    val date: Date = sourceFormat.parse(SharePrefStudy.getSharePreferenceStringValue(Constants.PLAN_EXPIRY_DATE))
                    val formattedDate: String = targetFormat.format(date)

                    dateActive = formattedDate
                } catch (e: Throwable) {
                   Log.e("SkAdapter", "onBindViewHolder: $e" )
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.expiryDateTxt).text= "Exp: \n"+dateActive
            } else {
                holder.itemView.findViewById<TextView>(R.id.isActiveTxt).visibility = View.INVISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.expiryDateTxt).visibility=View.INVISIBLE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.isActiveTxt).visibility = View.INVISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.expiryDateTxt).visibility=View.INVISIBLE

        }



        // Keeps the text before the first "(", so "Gold (Monthly)" shows as "Gold " with its
        // trailing space; a title with no "(" shows whole.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtSKUName).text =
            "${mList.title.split("(")[0]}"
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtSKUPrice).text =
            "${mList.price}"

        // Reports the position first, then clears isSelectSKU on every entry and sets it on this
        // row's model, and notifyDataSetChanged rebinds all cards so the backgrounds follow the
        // new selection.
        holder.itemView.setOnClickListener {
            onClick(position)
            for (i in arraySKUModels) {
                val pos = arraySKUModels.indexOf(i)
                i.isSelectSKU = false
                arraySKUModels[pos] = i
                mList.isSelectSKU = true
                arraySKUModels[position] = mList
                notifyDataSetChanged()
            }
        }



        // The second row, at zero-based position 1, always gets the best-value label.
        if (position == 1) {
          holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setBackgroundResource(R.drawable.app_color_boundry_white_solid_round)
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtBestValueBtn).visibility =
                View.VISIBLE

        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setBackgroundResource( R.drawable.app_alpha_color_bg_round)
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtBestValueBtn).visibility =
                View.GONE
        }


        // This runs after the position check, so it decides the final background: an unselected
        // second row loses its highlight but keeps its label.
        if (mList.isSelectSKU) {
            holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setBackgroundResource(R.drawable.app_color_boundry_white_solid_round)
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setBackgroundResource( R.drawable.app_alpha_color_bg_round)
        }
    }


}
