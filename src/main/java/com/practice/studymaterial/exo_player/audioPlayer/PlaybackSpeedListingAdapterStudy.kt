/*
 * Lists playback speed choices in a RecyclerView and reports the tapped one through itemClick. The
 * owner assigns speeds, and each assignment redraws the list. Each row is inflated from
 * row_item_playback_speed and bound by position. No selection state is kept here, so any highlight
 * of the current speed is the caller's concern.
 */
package com.practice.studymaterial.exo_player.audioPlayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.PlaybackSpeedModelStudy

import kotlinx.android.synthetic.main.row_item_playback_speed.view.*

class PlaybackSpeedListingAdapterStudy constructor(
        var context: Context,
        private val itemClick: (PlaybackSpeedModelStudy) -> Unit,
) : RecyclerView.Adapter<PlaybackSpeedListingAdapterStudy.ViewHolder>() {

    var speeds: List<PlaybackSpeedModelStudy> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even if only one entry changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item_playback_speed, parent, false))
    }

    override fun getItemCount() = speeds.size

    // The title is bound, and a tap on the row hands its speed to itemClick.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            // The model is read per bind, and the listener below replaces any earlier one, so a
            // recycled row reports its new speed.
            val model = speeds[position]
            txtPlaybackSpeedTitle.text = model.playbackTitle
            setOnClickListener { itemClick(model) }
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
