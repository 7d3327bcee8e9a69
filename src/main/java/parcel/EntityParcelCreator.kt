package parcel

import android.os.Parcel
import android.os.Parcelable
import com.fenrofen.device.receptacle.entity.BrideRelAct

/**
 * The CREATOR of one timer action (kind 12, BrideRelAct): reads the active flag, the type and
 * the time in the order BrideRelAct.writeToParcel wrote them.
 */
class EntityParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        val isActive = source.readInt() != 0
        val type = source.readInt()
        val time = source.readString() ?: ""
        return BrideRelAct(type, time, isActive)
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<BrideRelAct>(size) as Array<Any?>
}
