package timepicker

import android.content.Context
import android.graphics.Color
import picker.OnTimeSelectListener
import picker.TimeSelector

/**
 * Settings of a [TimeSelector]: which fields it shows ([displayTypes]: 0 year, 1 month, 2 day,
 * 3 hour, 4 minute, 5 second), the time it opens on ([endTimeMillis]; now when 0), the latest time
 * that can be picked ([beginTimeMillis]; no limit when 0), its title, colours and confirm button.
 */
class TimePickerBuilder(@JvmField val context: Context) {
    @JvmField var displayTypes: List<Int> = listOf(3, 4)
    @JvmField var beginTimeMillis: Long = 0
    @JvmField var endTimeMillis: Long = 0
    @JvmField var textColor: Int = Color.BLACK
    @JvmField var title: String? = null
    @JvmField var confirmText: String? = null
    @JvmField var confirmListener: OnTimeSelectListener? = null

    fun build(): TimeSelector = TimeSelector(this)
}
