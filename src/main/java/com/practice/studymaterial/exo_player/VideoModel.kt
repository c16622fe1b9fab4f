/*
 * Carries one video's name, URL, extension, server-type number and optional list of quality
 * variants so it can be passed through an Android Parcel. writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in exactly that order, so the two must change together.
 * Each quality variant is written inline by VideoQualityModel.writeToParcel and read back by
 * VideoQualityModel.CREATOR.
 */
package com.practice.studymaterial.exo_player

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VideoModel(
    var name: String? = "",
    var url: String? = "",
    var extension: String? = "mpd",
    var videoServerType: Int,
    var qualityModels: List<VideoQualityModel>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(extension)
        dest.writeInt(videoServerType)
        // presence flag, then size and items
        val models = qualityModels
        // A null list is written as the flag 0 alone. Any other list is written as 1, then its
        // size, then each item. An empty list becomes 1, 0, so it is restored as an empty list,
        // not as null.
        if (models == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(models.size)
            for (model in models) {
                model.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        private const val TAG = "VideoModel"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoModel> = object : Parcelable.Creator<VideoModel> {

            override fun createFromParcel(src: Parcel): VideoModel {
                val mName = src.readString()
                val mUrl = src.readString()
                val mExt = src.readString()
                val type = src.readInt()
                // Flag 0 ends the list without reading further. Flag 1 means a count follows, then
                // that many VideoQualityModel records.
                val qualityModels: List<VideoQualityModel>? = if (src.readInt() == 0) {
                    null
                } else {
                    val count = src.readInt()
                    val list = ArrayList<VideoQualityModel>(count)
                    for (i in 0 until count) {
                        list.add(VideoQualityModel.CREATOR.createFromParcel(src))
                    }
                    list
                }
                // The constructor defaults apply only when a caller leaves an argument out. Here
                // every value is passed as read, so an extension that was written as null comes
                // back null, not "mpd".
                return VideoModel(mName, mUrl, mExt, type, qualityModels)
            }

            override fun newArray(size: Int): Array<VideoModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
