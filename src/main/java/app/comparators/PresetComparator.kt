/*
 * Compares two untyped items by an ordering chosen from the integer kind fixed at construction, so
 * one Comparator class serves many sort call sites. compare switches on kind, and each branch
 * casts both arguments to the type it expects and returns a negative, zero or positive result. A
 * kind with no branch falls through to the File modification-time comparison at the end.
 */
package app.comparators

import android.view.View
import androidx.core.view.ViewCompat
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.FileInfo
import com.fenrofen.sdk.bean.PatrolBean
import com.fenrofen.sdk.bean.ValviViaListData
import com.fenrofen.sdk.bean.PrefabricationPointBean
import java.io.File

/**
 * Each kind picks one ordering, and the casts in its branch fix the element type, so items of any
 * other type throw ClassCastException. Kinds not listed fall through to the File ordering at the
 * end. Kinds 0, 1 and 26 to 28, which no file constructs and whose element types exist nowhere,
 * stand in the second copy under src/main/java-extra.
 */
class PresetComparator(val kind: Int) : Comparator<Any?> {
  override fun compare(p1: Any?, p2: Any?): Int {
    when (kind) {
      // Views with a higher Z come first
      2 -> {
        val z = ViewCompat.getZ(p1 as View)
        val z1 = ViewCompat.getZ(p2 as View)
        return if (z > z1) -1 else if (z < z1) 1 else 0
      }
      // Orders int arrays by their first element only, so an empty array throws an index
      // exception.
      3 -> return (p1 as IntArray)[0] - (p2 as IntArray)[0]
      // Shorter byte arrays come first, and the contents are not compared.
      4 -> return (p1 as ByteArray).size - (p2 as ByteArray).size
      // Uses the natural order of p1, which must implement Comparable.
      5 -> return (p1 as Comparable<Any?>).compareTo(p2)
      // Ascending uid. Kinds 6, 7, 13, 14, 16 and 17 all use this same ordering.
      6 -> return (p1 as PrefabricationPointBean).getUid() - (p2 as PrefabricationPointBean).getUid()
      7 -> return (p1 as PrefabricationPointBean).getUid() - (p2 as PrefabricationPointBean).getUid()
      // Ascending idx. Kinds 8, 9, 15, 18 and 22 all use this same ordering.
      8 -> return (p1 as PrefabricationPointBean).getIdx() - (p2 as PrefabricationPointBean).getIdx()
      9 -> return (p1 as PrefabricationPointBean).getIdx() - (p2 as PrefabricationPointBean).getIdx()
      // Strips colons and compares the rest as integers, so "08:30" becomes 830 and sorts before
      // "12:05" (1205). A non-numeric remainder throws NumberFormatException. Kind 11 is
      // identical.
      10 -> return (p1 as PatrolBean).getT().replace(":", "").toInt() - (p2 as PatrolBean).getT()
          .replace(":", "").toInt()
      11 -> return (p1 as PatrolBean).getT().replace(":", "").toInt() - (p2 as PatrolBean).getT()
          .replace(":", "").toInt()
      // Newest change time first. Equal times give 0.
      12 -> {
        // The difference is reduced to its sign. For example, if p2 is newer by 500, the result is
        // 1 and p1 sorts after p2.
        val diff = (p2 as FileInfo).getChangeTime() - (p1 as FileInfo).getChangeTime()
        return if (diff > 0) 1 else if (diff < 0) -1 else 0
      }
      13 -> return (p1 as PrefabricationPointBean).getUid() - (p2 as PrefabricationPointBean).getUid()
      14 -> return (p1 as PrefabricationPointBean).getUid() - (p2 as PrefabricationPointBean).getUid()
      15 -> return (p1 as PrefabricationPointBean).getIdx() - (p2 as PrefabricationPointBean).getIdx()
      16 -> return (p1 as PrefabricationPointBean).getUid() - (p2 as PrefabricationPointBean).getUid()
      17 -> return (p1 as PrefabricationPointBean).getUid() - (p2 as PrefabricationPointBean).getUid()
      18 -> return (p1 as PrefabricationPointBean).getIdx() - (p2 as PrefabricationPointBean).getIdx()
      // Newest first; equal dates never compare as equal
      19 -> {
        val first = p1 as DeviceAlarmMessage
        val compareTo = (p2 as DeviceAlarmMessage).getCreateDate().compareTo(first.getCreateDate())
        return if (compareTo != 0) compareTo else 1
      }
      // This gives later times first because p2 is parsed on the left. With p1 = "09:00" (900) and
      // p2 = "10:15" (1015), the result is positive, so p1 sorts after p2.
      20 -> return Integer.parseInt(
        (p2 as ValviViaListData).getTime().replace(
          ":",
          "",
          false
        )
      ).compareTo(
        Integer.parseInt(
          (p1 as ValviViaListData).time.replace(
            ":",
            "",
            false
          )
        )
      )

      // Descending videoDate. compareValues treats null as smallest, and since the arguments are
      // swapped here, a null date sorts last.
      21 -> return compareValues(
        (p2 as VlogListBean.TimeTrajectoryDTO).getVideoDate(),
        (p1 as VlogListBean.TimeTrajectoryDTO).getVideoDate()
      )

      22 -> return (p1 as PrefabricationPointBean).getIdx() - (p2 as PrefabricationPointBean).getIdx()
      23 -> {
        val first = p1 as DeviceAlarmMessage
        // Kind 19's newest-first ordering, repeated unchanged, ties included.
        val compareTo = (p2 as DeviceAlarmMessage).getCreateDate().compareTo(first.getCreateDate())
        return if (compareTo != 0) compareTo else 1
      }
      // Ascending by Int key of a map entry, with a null key first. A key that is not an Int
      // throws ClassCastException. Kind 25 is identical.
      24 -> return compareValues(
        (p1 as Map.Entry<*, *>).key as Int?,
        (p2 as Map.Entry<*, *>).key as Int?
      )

      25 -> return compareValues(
        (p1 as Map.Entry<*, *>).key as Int?,
        (p2 as Map.Entry<*, *>).key as Int?
      )

      else -> {}
    }
    // Reached for every kind outside 2 to 25, with the oldest modification time first. A missing
    // file reports 0, so it sorts first.
    val lastModified = (p1 as File).lastModified()
    val lastModified1 = (p2 as File).lastModified()
    return if (lastModified < lastModified1) -1 else if (lastModified == lastModified1) 0 else 1
  }
}
