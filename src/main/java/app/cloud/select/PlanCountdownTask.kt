package app.cloud.select

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import app.util.DialogUtils
import app.util.CommonUtils
import app.chime.DialogActionHandler
import planbinding.PlanContentBinding
import java.util.Locale

/**
 * 云服务 Plan2 倒计时更新
 */
class PlanCountdownTask(
    private val activity: CloudServicePlan2Activity,
    private val index: Int
) : Runnable {
    /**
     * Index 0 shows the refund tips dialog; any other index redraws the countdown once per call.
     */
    override fun run() {
        when (index) {
            0 -> {
            DialogUtils.showConfirmDialogWithResult(
                activity,
                "",
                activity.getString(R.string.service_google_pay_refund_tips),
                "",
                "",
                DialogActionHandler(17),
                null
            )
            }
            else -> {
                val endTime = activity.viewModel.countdownLiveData.value ?: 0L
                if (endTime > System.currentTimeMillis()) {
                    val countdownText = (activity.binding.OoooOoO as PlanContentBinding).tvCountdown as TextView
                    // Remaining time is read a second time, so it can be a few milliseconds
                    // smaller than the value checked above.
                    val millisInFuture = (activity.viewModel.countdownLiveData.value ?: 0L) - System.currentTimeMillis()
                    // For example 90,000,000 ms gives 1 day and a remainder of 3,600,000 ms
                    // formatted as the clock part.
                    val days = (millisInFuture / (24 * 60 * 60 * 1000L)).toInt()
                    val time = millisInFuture % (24 * 60 * 60 * 1000L)

                    // Plural and singular strings differ; under one day the days part is empty and
                    // the text starts with a space.
                    val daysStr = when {
                        days > 1 -> String.format(Locale.CHINA, activity.getString(R.string.cloud_service_days), days)
                        days == 1 -> String.format(Locale.CHINA, activity.getString(R.string.cloud_service_day), days)
                        else -> ""
                    }
                    val timeStr = CommonUtils.formatMillisToClock(time)
                    countdownText.text = "$daysStr $timeStr"
                } else {
                    ((activity.binding.OoooOoO as PlanContentBinding).llCountdown as LinearLayout).visibility = View.GONE
                    activity.viewModel.setCountdownFinished(true)
                }
            }
        }
    }
}
