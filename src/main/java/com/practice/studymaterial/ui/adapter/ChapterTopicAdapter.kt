/*
 * Renders a chapter's topics as rows with a name, a progress bar, a completion mark, connector
 * lines above and below, and either a continue button or an arrow, crown or lock icon.
 * onBindViewHolder sets each row's look from several inputs: the topic's own completion and pro
 * flags, the completion of the entry before it in the list, and the adapter's premium and chapter
 * flags. Tapping a row expands it by setting isTopicShow on that topic alone and rebinding the
 * whole list. The continue button then either calls onClick or hands a topic to onClickPrime when
 * the row is locked or pro. The list is changed in place, and opening the last topic also writes
 * its size and position into ChapterActivity's static fields.
 */
package com.practice.studymaterial.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Ltopic
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.utils.Constants
import kotlinx.android.synthetic.main.item_chapter_topic_layout.view.*
import java.util.ArrayList

/**
 * The flags after the list describe state outside it: isLastTopicComplete and prevTopic stand for
 * the topic before the first row, so row 0 is locked or sent to onClickPrime based on them instead
 * of on a list entry.
 */
class ChapterTopicAdapter(
    var context: Context,
    var arrayListLtopic: ArrayList<Ltopic>,
    var onClick: (ltopic: Ltopic, totalPageSize: Int, getSelectedPage: Int) -> Unit,
    var onClickUnLock: (ltopic: Ltopic) -> Unit,
    var onClickPrime: (ltopic: Ltopic?) -> Unit,
    val isProChapter: Boolean,
    var totalChaptersSize: Int,
    var isUserPremium: Boolean = false,
    var isLastTopicComplete: Boolean= true,
    var prevTopic: Ltopic?,
) : RecyclerView.Adapter<ChapterTopicAdapter.ViewHolder>() {


    /**
     * Holds no view references; every binding reaches into itemView through the synthetic layout
     * accessors.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_chapter_topic_layout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayListLtopic.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ltopic = arrayListLtopic[position]
        holder.itemView.txtChapterName.text = ltopic.ltopicContent.name
        // The line below a row is hidden on the last row, and on the first row while
        // isLastTopicComplete is false; with four topics, for example, rows 1 and 2 always show
        // it.
        if (position != arrayListLtopic.size - 1 && (position != 0 || isLastTopicComplete))
            holder.itemView.bottomView.visibility = View.VISIBLE
        else
            holder.itemView.bottomView.visibility = View.INVISIBLE

        // Integer percentage, e.g. 3 of 8 subtopics gives 300 / 8 = 37; a topic without subtopics
        // shows 0.
        val completedPercent = if (ltopic.lsubtopicsCount == 0) 0 else (ltopic.completeSubtopic * 100) / ltopic.lsubtopicsCount
        // The completion checks below can still override this value with 100 or 0.
        holder.itemView.topicProgress.progress = completedPercent

        // A completed topic shows a full bar and the themed tick, whatever number of subtopics is
        // counted as done.
        if (ltopic.ltopicContent.isComplete > 0) {
            holder.itemView.completeMarkImg.setImageResource(R.drawable.done_complete)
            holder.itemView.completeMarkImg.setColorFilter(ContextCompat.getColor(context, R.color.appThemeColor))
            holder.itemView.topicProgress.progress = 100

        } else {
            // For a partly done topic only the lower connector turns gray and the upper one is
            // left unchanged, while an untouched topic also grays the upper connector and forces
            // the bar to 0.
            if (completedPercent > 0) {
                holder.itemView.completeMarkImg.setImageResource(R.drawable.done_incomplete)
                holder.itemView.bottomView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorLineTopicGray
                    )
                )
            } else {
                holder.itemView.completeMarkImg.setImageResource(R.drawable.done_incomplete)
                holder.itemView.topicProgress.progress = 0
                holder.itemView.bottomView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorLineTopicGray)
                )
                holder.itemView.topView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorLineTopicGray)
                )
            }
            holder.itemView.completeMarkImg.setColorFilter(ContextCompat.getColor(context, R.color.colorLineTopicGray))
        }

        // An expanded row opens fully only when the user is premium or when neither the chapter
        // nor the topic is pro; the lower connector then grows to dim_60 to span the continue
        // button.
        if (ltopic.isTopicShow) {
            if (isUserPremium || (!isProChapter && !ltopic.isPro)) {
                val param = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dim_3), context.resources.getDimensionPixelSize(R.dimen.dim_60))
                param.topMargin = -8
                holder.itemView.bottomView.layoutParams = param
                holder.itemView.txtTime.visibility = View.GONE
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.topicSelected))
                holder.itemView.buttonContinueLayout.visibility = View.VISIBLE
                holder.itemView.crownImage.visibility = View.GONE
                holder.itemView.arrowImage.visibility = View.INVISIBLE
            } else {
                // An expanded row with a pro topic or chapter for a non-premium user gets no
                // button, and its icons stay as bound earlier.
                holder.itemView.buttonContinueLayout.visibility = View.GONE
            }
        } else {
            // Collapsed rows get the short dim_10 connector. They show the crown whenever a
            // non-premium user meets a pro chapter or a pro topic, and the arrow only when neither
            // is pro; with isUserPremium true none of these branches runs.
            val param = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dim_3), context.resources.getDimensionPixelSize(R.dimen.dim_10))
            param.topMargin = -8
            holder.itemView.bottomView.layoutParams = param
            holder.itemView.txtTime.visibility = View.GONE
            holder.itemView.buttonContinueLayout.visibility = View.GONE
            if (ltopic.isPro && !isProChapter && !isUserPremium) {
                holder.itemView.arrowImage.visibility = View.GONE
                holder.itemView.crownImage.visibility = View.VISIBLE
            } else if (!ltopic.isPro && isProChapter && !isUserPremium) {
                holder.itemView.arrowImage.visibility = View.GONE
                holder.itemView.crownImage.visibility = View.VISIBLE
            } else if (!ltopic.isPro && !isProChapter && !isUserPremium) {
                holder.itemView.arrowImage.visibility = View.VISIBLE
                holder.itemView.crownImage.visibility = View.GONE
            } else if (ltopic.isPro && isProChapter && !isUserPremium) {
                holder.itemView.arrowImage.visibility = View.GONE
                holder.itemView.crownImage.visibility = View.VISIBLE
            }


            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.courseNameBgColor))
        }
        // The button label is view for a completed topic, start when no subtopic is done and
        // continue otherwise; for example, 3 of 8 done gives continue.
        if (ltopic.ltopicContent.isComplete > 0) {
            holder.itemView.continueTxt.text = context.getString(R.string.view)
        } else if (ltopic.completeSubtopic == 0) {
            holder.itemView.continueTxt.text = context.getString(R.string.start)
        } else {
            holder.itemView.continueTxt.text = context.getString(R.string.continue_btn)
        }


        // Lock the topic while the previous one is not completed
        if (position != 0 ) {
            // Reads the previous list entry; this local hides the constructor's prevTopic, which
            // is used only for row 0.
            val prevTopic = arrayListLtopic[position-1]
            if (!isUserPremium && prevTopic.ltopicContent.isComplete == 0) {
               holder.itemView.buttonContinueLayout.visibility=View.GONE
                holder.itemView.crownImage.visibility=View.VISIBLE
                holder.itemView.arrowImage.visibility=View.GONE
                holder.itemView.crownImage.setImageResource(R.drawable.ic_lock)
            }
        }else if (position == 0 && isProChapter && !isUserPremium|| position == 0 && !isLastTopicComplete) {
            // Row 0 is locked when a non-premium user opens a pro chapter, or for any user when
            // isLastTopicComplete is false, since && binds tighter than || in the condition above.
            holder.itemView.buttonContinueLayout.visibility=View.GONE
            holder.itemView.crownImage.visibility=View.VISIBLE
            holder.itemView.arrowImage.visibility=View.GONE
            holder.itemView.crownImage.setImageResource(R.drawable.ic_lock)
        }


        // The checks run in order and the first match ends the click: first the login check for a
        // pro topic in a pro chapter, then an unfinished previous topic sent to onClickPrime, then
        // a pro topic for a non-premium user, and only after all of these onClick.
        holder.itemView.buttonContinueLayout.setOnClickListener {

            if (ltopic.isPro && isProChapter) {
                // Returns without opening the topic when Constants.checkIfUserLoggedIn gives true.
                if (Constants.checkIfUserLoggedIn(context))
                    return@setOnClickListener
            }
            if (position != 0) {
                val prevTopic = arrayListLtopic[position-1]
                Log.e("ChapterTopicAdapter", "onBindViewHolder: isUserPremium=> "+isUserPremium  )
                if (!isUserPremium && prevTopic.ltopicContent.isComplete == 0){
                    onClickPrime(prevTopic)
                    return@setOnClickListener
                }
            }
            else if (position == 0 && !isLastTopicComplete  && !isUserPremium) {
                // At row 0 the previous topic comes from the constructor and may be null, which
                // onClickPrime's nullable parameter accepts.
                onClickPrime(prevTopic)
                return@setOnClickListener
            }
            if (ltopic.isPro && !isUserPremium) {
                onClickPrime(ltopic)
                return@setOnClickListener
            }
            // Only opening the last topic stores the list size and that position in
            // ChapterActivity's static fields, before onClick runs.
            if (arrayListLtopic.size == position + 1) {
                ChapterActivity.topicArraySize = arrayListLtopic.size
                ChapterActivity.selectedTopicPosition = position
            }

            // totalChaptersSize is passed in the parameter named totalPageSize.
            onClick(ltopic, totalChaptersSize, position)
        }

        // Crown and lock icons share this view, so a tap on the lock also goes to onClickPrime
        // with the tapped topic.
        holder.itemView.crownImage.setOnClickListener {
            onClickPrime(ltopic)
        }

        // Expand the tapped topic when it is accessible, otherwise offer the premium flow
        holder.itemView.setOnClickListener {
            // Holds the entry before the tapped one, or the tapped topic itself at row 0, where
            // there is no predecessor.
            lateinit var clicked: Ltopic
            if(position !=0) {  clicked = arrayListLtopic[position-1] }
            else { clicked = arrayListLtopic[position] }
            // Premium users can expand any row. Others can expand only a non-pro topic in a
            // non-pro chapter whose predecessor is complete, or row 0 when isLastTopicComplete is
            // true; for example, in a free chapter row 2 with row 1 incomplete fails and goes to
            // onClickPrime.
            if ((!isProChapter && !ltopic.isPro && (position==0 || clicked.ltopicContent.isComplete != 0)  && (position !=0 || isLastTopicComplete)) || isUserPremium)
            {
                // Collapses every topic first so that at most one stays expanded; set writes the
                // same object back at the index that indexOf finds.
                for (data in arrayListLtopic) {
                    data.isTopicShow = false
                    arrayListLtopic.set(arrayListLtopic.indexOf(data), data)
                }
                ltopic.isTopicShow = true
                arrayListLtopic.set(position, ltopic)
                // Rebinds all rows because the row that was expanded before, wherever it is, must
                // collapse as well.
                notifyDataSetChanged()
            } else {
                // A tap on a row that is already expanded but blocked does nothing.
                if(!ltopic.isTopicShow)
                onClickPrime(ltopic)
            }
        }


    }
}
