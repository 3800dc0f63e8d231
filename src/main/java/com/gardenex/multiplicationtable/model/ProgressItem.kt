/*
 * Carries a position and a total across an Android Parcel, where createFromParcel reads the two
 * ints in the same order writeToParcel writes them, position then total.
 */
package com.gardenex.multiplicationtable.model

import android.os.Parcel
import android.os.Parcelable

data class ProgressItem(val position: Int, val total: Int): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressItem> = object : Parcelable.Creator<ProgressItem> {
            override fun createFromParcel(parcel: Parcel): ProgressItem
                = ProgressItem(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<ProgressItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(total)
    }
}
