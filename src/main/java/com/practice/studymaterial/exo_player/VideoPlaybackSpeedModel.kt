/*
 * Pairs a display label with a playback-speed multiplier and parcels them as a string followed by
 * a float. The companion also supplies the fixed set of speeds a player can offer.
 */
package com.practice.studymaterial.exo_player

import android.os.Parcel
import android.os.Parcelable

data class VideoPlaybackSpeedModel(
    val pSpeed: String,
    val speedValue: Float
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pSpeed)
        dest.writeFloat(speedValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlaybackSpeedModel> =
            object : Parcelable.Creator<VideoPlaybackSpeedModel> {

                // Reads the string and then the float, matching the write order. The !! throws if
                // the label comes back null.
                override fun createFromParcel(src: Parcel): VideoPlaybackSpeedModel =
                    VideoPlaybackSpeedModel(src.readString()!!, src.readFloat())

                override fun newArray(size: Int): Array<VideoPlaybackSpeedModel?> =
                    arrayOfNulls(size)

            }

        /**
         * Builds a new list on every call. It runs from "Normal" at 1.0 up to "2X" at 2.0, so
         * callers never share or change each other's copy.
         */
        fun getPlaybackSpeeds(): List<VideoPlaybackSpeedModel> =
            mutableListOf(
                VideoPlaybackSpeedModel(pSpeed = "Normal", speedValue = 1.0f),
                VideoPlaybackSpeedModel(pSpeed = "1.2X", speedValue = 1.2f),
                VideoPlaybackSpeedModel(pSpeed = "1.5X", speedValue = 1.5f),
                VideoPlaybackSpeedModel(pSpeed = "1.7X", speedValue = 1.7f),
                VideoPlaybackSpeedModel(pSpeed = "2X", speedValue = 2f)
            )
    }
}
