/*
 * One timed action with a type, a time string and an active flag, written into a Parcel as an int
 * flag, then the type, then the time.
 */
package com.fenrofen.device.receptacle.entity

import android.os.Parcel
import android.os.Parcelable

import parcel.EntityParcelCreator

data class BrideRelAct(
        val type: Int,
        var time: String,
        var isActive: Boolean
): Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BrideRelAct> = EntityParcelCreator(12) as Parcelable.Creator<BrideRelAct>

    }

    // toString and hashCode take isActive first, then type and time
    override fun toString(): String {
        return "BrideRelAct(isActive=$isActive, type=$type, time=$time)"
    }

    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The write order is isActive, type, time, which differs from the constructor order, so a
     * reader must read in this order; for example, an inactive action of type 2 writes 0, then 2,
     * then the time.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isActive) 1 else 0)
        dest .writeInt(type)
        dest.writeString(time)
    }
}
