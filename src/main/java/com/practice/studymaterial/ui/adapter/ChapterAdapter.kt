/*
 * A RecyclerView adapter that shows each chapter as a card with its name, a completed/total topic
 * count, a pro badge, a first-letter badge and a nested topic list built by ChapterTopicAdapter.
 * Taps on topics pass back up through the constructor callbacks, with the chapter's bound position
 * attached. Tapping a card clears isShow on every chapter, sets it on the tapped one and rebinds
 * every row. That leaves only that chapter's divider and topic list visible.
 */
package com.practice.studymaterial.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Lchapter
import com.practice.studymaterial.model.Ltopic
import com.practice.studymaterial.ui.ChapterActivity

class ChapterAdapter(
    var context: Context,
    var arrayListLchapter: java.util.ArrayList<Lchapter>,
    var onClick: (Ltopic, Int, Int, Int) -> Unit,
    var onClickUnLock: (Ltopic) -> Unit,
    var onClickPrime: (Ltopic) -> Unit,
    var isUserPremium: Boolean,
) :
    RecyclerView.Adapter<ChapterAdapter.ViewHolder>() {
    var isColorChange: Boolean = true
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView =
            LayoutInflater.from(context).inflate(R.layout.item_chapter_layout, parent, false)

        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {


        return arrayListLchapter.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {


        val lchapter = arrayListLchapter[position]

        holder.itemView.findViewById<AppCompatTextView>(R.id.txtChapterName).text =
            lchapter.lchapterContent.name

        Log.e("ChapterAdapter", "onBindViewHolder: isUserPremium=> " + isUserPremium)
        Log.e("ChapterAdapter", "onBindViewHolder: isFree=> " + lchapter.isProChapter)
        // Example: a chapter with 3 of 8 topics done shows "3/8 " followed by the localized
        // completed string.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtNumberOfTopic).text =
            "${lchapter.completedTopic}/${lchapter.totalTopics} " + context.getString(R.string.completed)

        // A fresh layout manager and ChapterTopicAdapter are attached on every bind, so each
        // rebind rebuilds the nested topic list from lchapter.ltopics.
        holder.itemView.findViewById<RecyclerView>(R.id.topicRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // isLastTopicComplete and prevTopic come from the last topic of the previous chapter,
        // where a non-zero isComplete counts as done. The first chapter gets true and null, so its
        // topics are never held back by an earlier chapter.
        holder.itemView.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter =
            ChapterTopicAdapter(
                context,
                lchapter.ltopics,
                { topic, index, pos ->
                    run {
                        // The static selected position is written before onClick runs, so code
                        // reached from the callback can read which chapter was tapped. onClick
                        // gets the topic, the inner index, this chapter's position and the inner
                        // position.
                        ChapterActivity.selectedChapterPosition = position
                        onClick(topic, index, position, pos)
                    }
                },
                { topic ->
                    onClickUnLock(topic)
                },
                { topic ->
                    topic?.let { onClickPrime(it) }
                }, lchapter.isProChapter, arrayListLchapter.size, isUserPremium,
                isLastTopicComplete = if (position == 0) true else arrayListLchapter[position - 1].ltopics[arrayListLchapter[position - 1].ltopics.size - 1].ltopicContent.isComplete != 0,
                prevTopic = if (position == 0) null else arrayListLchapter[position - 1].ltopics[arrayListLchapter[position - 1].ltopics.size - 1]
            )

        // Expand only the clicked chapter
        holder.itemView.setOnClickListener {
            isColorChange = false

            // Every chapter is collapsed first, then only the tapped one is marked shown.
            // notifyDataSetChanged then rebinds all rows so the isShow check below hides the
            // others.
            for (lChapter in arrayListLchapter) {
                lChapter.isShow = false
                arrayListLchapter[arrayListLchapter.indexOf(lChapter)] = lChapter
            }

            lchapter.isShow = true
            arrayListLchapter[position] = lchapter
            notifyDataSetChanged()
        }



        // The badge appears only when the chapter is pro and the user is not premium.
        if (lchapter.isProChapter && !isUserPremium) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtPro).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtPro).visibility =
                View.GONE
        }

        val indexColor = ContextCompat.getColor(context, R.color.appThemeColor)

        // The round drawable has blank text and is faded to 30% alpha. The chapter's first letter
        // sits over it in the same theme color at full opacity, so "Algebra" shows "A".
        val drawable =
            TextDrawable.builder().buildRound("", indexColor)

        holder.itemView.findViewById<AppCompatTextView>(R.id.txtChapterIndex).text =
            lchapter.lchapterContent.name.toCharArray().get(0).toString()
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtChapterIndex)
            .setTextColor(indexColor)
        holder.itemView.findViewById<ImageView>(R.id.drawbleImage).setImageDrawable(drawable)
        holder.itemView.findViewById<ImageView>(R.id.drawbleImage).alpha = 0.3f

        // Collapsed chapters hide both the divider and the nested topic list, leaving only the
        // header row.
        if (lchapter.isShow) {
            holder.itemView.findViewById<View>(R.id.viewDivider).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.topicRecyclerView).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.viewDivider).visibility = View.GONE
            holder.itemView.findViewById<RecyclerView>(R.id.topicRecyclerView).visibility =
                View.GONE
        }
    }
}
