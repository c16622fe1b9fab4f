/*
 * Holds an optional audio title and description and flattens them into a Parcel; the companion
 * creator rebuilds an instance from one.
 */
package com.practice.studymaterial.exo_player

import android.os.Parcel
import android.os.Parcelable

data class AudioModelStudy(val audioTitle : String? = null, val audioDescription : String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioTitle)
        parcel.writeString(audioDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioModelStudy> {
        override fun createFromParcel(parcel: Parcel): AudioModelStudy {
            // Reads follow the write order, title then description; swapping either side would
            // swap the two fields.
            return AudioModelStudy(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AudioModelStudy?> {
            return arrayOfNulls(size)
        }
    }
}
