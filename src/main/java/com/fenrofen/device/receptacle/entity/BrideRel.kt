/*
 * Holds an active flag, an optional weekday list, a list of actions and a name, and flattens them
 * into a Parcel in a fixed field order that any reader must follow.
 */
package com.fenrofen.device.receptacle.entity

import android.os.Parcel
import android.os.Parcelable

import parcel.ParcelCreator

data class BrideRel(
        val isActive: Boolean,
        var activeDayInWeek: List<Int>?,
        val act: ArrayList<BrideRelAct>,
        var name: String?
): Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BrideRel> = ParcelCreator(11) as Parcelable.Creator<BrideRel>

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest .writeInt(if (isActive) 1 else 0) //booleans
        // A 1/0 flag comes before the list so a reader knows whether a size and days follow; for
        // example, [1, 3] writes 1, 2, 1, 3.
        dest .writeInt(if (activeDayInWeek != null) 1 else 0) //nullables
        activeDayInWeek?.let { days ->
            dest .writeInt(days.size)
            days.forEach{
                dest .writeInt(it)
            }
        }
        dest .writeInt(act.size)
        act.forEach{
            // Each action writes its own fields inline, right after the count, with no marker of
            // its own.
            it.writeToParcel(dest,flags)
        }
        dest .writeString(name)
    }

}
