package parcel

import android.os.Parcel
import android.os.Parcelable
import com.fenrofen.device.receptacle.entity.BrideRel
import com.fenrofen.device.receptacle.entity.BrideRelAct

/**
 * The CREATOR of the receptacle's timer (kind 11, BrideRel): reads back what
 * BrideRel.writeToParcel wrote -- the active flag, the optional day list (a presence flag, the
 * count, the days), the act count and each act, then the name.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        val isActive = source.readInt() != 0
        var days: ArrayList<Int>? = null
        if (source.readInt() != 0) {
            val count = source.readInt()
            days = ArrayList(count)
            repeat(count) { days.add(source.readInt()) }
        }
        val actCount = source.readInt()
        val acts = ArrayList<BrideRelAct>(actCount)
        repeat(actCount) { acts.add(BrideRelAct.CREATOR.createFromParcel(source)) }
        return BrideRel(isActive, days, acts, source.readString())
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<BrideRel>(size) as Array<Any?>
}
