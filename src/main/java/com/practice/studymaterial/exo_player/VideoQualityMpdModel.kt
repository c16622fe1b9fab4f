/*
 * Same shape as VideoQualityModel, except that a variant is identified by an integer index rather
 * than its own URL. It parcels as three strings and then an int.
 */
package com.practice.studymaterial.exo_player

import android.os.Parcel
import android.os.Parcelable

data class VideoQualityMpdModel(
    val qName: String,
    val qQuality: String,
    val definition: String?,
    val qIndex: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qName)
        dest.writeString(qQuality)
        dest.writeString(definition)
        dest.writeInt(qIndex)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoQualityMpdModel> =
            object : Parcelable.Creator<VideoQualityMpdModel> {
                // The read order matches writeToParcel. The !! on qName and qQuality throws if
                // either comes back null, while definition may stay null.
                override fun createFromParcel(src: Parcel): VideoQualityMpdModel =
                    VideoQualityMpdModel(
                        src.readString()!!,
                        src.readString()!!,
                        src.readString(),
                        src.readInt()
                    )

                override fun newArray(size: Int): Array<VideoQualityMpdModel?> = arrayOfNulls(size)
            }
    }
}
