/*
 * Parcelable pair of an int id and an optional string; writeToParcel writes id then str, and
 * createFromParcel reads them back in that same order.
 */
package com.practice.studymaterial.exo_player

import android.os.Parcel
import android.os.Parcelable

data class SelectionDialogModel(val id:Int,val str:String?="") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(str)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android's Parcelable machinery find this factory.
     */
    companion object CREATOR : Parcelable.Creator<SelectionDialogModel> {
        override fun createFromParcel(parcel: Parcel): SelectionDialogModel {
            return SelectionDialogModel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SelectionDialogModel?> {
            return arrayOfNulls(size)
        }
    }

}
