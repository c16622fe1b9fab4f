/*
 * Describes one selectable quality of a video: a name, a quality label, an optional definition and
 * the URL to stream for that quality. It parcels as four strings in declaration order. VideoModel
 * nests these records inside its own parcel. The companion holds the label strings used for names,
 * resolutions and standards.
 */
package com.practice.studymaterial.exo_player

import android.os.Parcel
import android.os.Parcelable

data class VideoQualityModel(
    val qName: String,
    val qQuality: String,
    val definition: String?,
    val videoUrl: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qName)
        dest.writeString(qQuality)
        // Parcel.writeString accepts null, which lets the nullable definition be written like the
        // other fields.
        dest.writeString(definition)
        dest.writeString(videoUrl)
    }

    companion object {

        const val QUALITY_NAME_LOW = "Low"
        const val QUALITY_NAME_MEDIUM = "Medium"
        const val QUALITY_NAME_HIGH = "High"

        const val QUALITY_240_p: String = "240p"
        const val QUALITY_360_P: String = "360p"
        const val QUALITY_480_p: String = "480p"

        /* standard */
        const val QUALITY_SD: String = "SD"
        const val QUALITY_HD: String = "HD"
        const val QUALITY_UHD: String = "UHD"

        /* resolutions */
        const val QUALITY_720_P: String = "720p"
        const val QUALITY_1080_P: String = "1080p"


        @JvmField
        val CREATOR: Parcelable.Creator<VideoQualityModel> =
            object : Parcelable.Creator<VideoQualityModel> {
                // Reads back in write order. Only definition may be null. The other three use !!,
                // so a null in their slots throws instead of building the model.
                override fun createFromParcel(src: Parcel): VideoQualityModel =
                    VideoQualityModel(
                        src.readString()!!,
                        src.readString()!!,
                        src.readString(),
                        src.readString()!!
                    )

                override fun newArray(size: Int): Array<VideoQualityModel?> = arrayOfNulls(size)
            }

    }
}
