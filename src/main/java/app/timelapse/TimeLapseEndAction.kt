package app.timelapse

import android.widget.TextView
import app.encoding.StringFormatter
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity
import com.velrizo.smarteye.R
import java.util.Locale

/**
 * Tick observer of the time-lapse screen's recording in progress (kind 3, which TimeLapseDataHandler
 * builds with the recording's end time and hands to the view model's statusData): each tick before
 * the end time shows the time left, as the details screen's tick does (PhotographyDetailsResultFunction
 * kind 0); on the first tick after the end time, the texts change to those that TimeLapseDataHandler
 * shows on load for a recording past its end, so a screen left open doesn't keep saying the
 * recording is filming.
 */
class TimeLapseEndAction(
    val activity: TimeLapsePhotographyActivity,
    kind: Int,
    val finishTime: Long
) : (Any?) -> Unit {

    override fun invoke(tick: Any?) {
        if (System.currentTimeMillis() > finishTime) {
            StringFormatter.setConcatText(
                activity.getString(R.string.com_during_the_filming2),
                "...",
                activity.binding.recyclerView as TextView
            )
            (activity.binding.secondaryList as TextView).text = activity.getString(R.string.com_during_the_filming3)
        } else {
            StringFormatter.setFormattedText(arrayOf(activity.viewModel.getRemainingTime(activity)), 1, Locale.CHINA,
                activity.getString(R.string.com_auto_exit), activity.binding.secondaryList as TextView)
        }
    }
}
