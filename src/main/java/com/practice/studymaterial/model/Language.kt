/*
 * Language is passed between screens as a hand-written Parcelable, so writeToParcel and
 * createFromParcel must keep the same field order: id, name, code, isSelect. isSelect travels as 1
 * or 0 and is read back as true only when the int equals 1.
 */
package com.practice.studymaterial.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A course language from app-configuration; isSelect is set only on the client. */
data class Language(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("code")
    var code: String?,
    var isSelect: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel) =
            Language(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<Language>(size)
    }
}
