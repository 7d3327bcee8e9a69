/*
 * Orders growth records newest first by comparing their parsed times with the arguments swapped.
 */
package app.baby

import com.fenrofen.sdk.bean.BabyGrowthRecord
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import java.util.Comparator

/**
 * 成长记录按时间倒序排序的比较器（时间越新排在越前）。
 */
internal class RecordTimeComparator(
    val activity: BabyGrowthRecordListActivity,
    val kind: Int
) : Comparator<Any> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when (kind) {
            // Because rhs comes first, the record with the larger parsed time sorts earlier. Both
            // branches are identical. Any element that is not a BabyGrowthRecord makes the cast
            // throw ClassCastException.
            0 -> compareValues(
                activity.parseTime((rhs as BabyGrowthRecord).time),
                activity.parseTime((lhs as BabyGrowthRecord).time)
            )

            else -> compareValues(
                activity.parseTime((rhs as BabyGrowthRecord).time),
                activity.parseTime((lhs as BabyGrowthRecord).time)
            )
        }
    }
}
