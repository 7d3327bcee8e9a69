/*
 * Provides function observers for the details screen. Action 0 refreshes the auto-exit text with
 * the remaining time. Any other action reacts to an operation result wrapped in BaseData: it
 * closes the screen on success or shows a toast on failure.
 */
package app.photography

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.encoding.StringFormatter as NoSignalReporter
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity
import java.util.Locale
import kotlin.Unit

class PhotographyDetailsResultFunction(
    private val activity: PhotographyDetailsActivity,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // The remaining time is the only format argument. It is formatted with
                // Locale.CHINA into the com_auto_exit string and set on tvAutoExit, and the input
                // value is ignored.
                NoSignalReporter.setFormattedText(arrayOf(activity.viewModel.getRemainingTime(activity)), 1, Locale.CHINA, activity.getString(R.string.com_auto_exit), activity.binding.tvAutoExit)
            }
            else -> {
                // A null value returns at once, which leaves the loading indicator showing.
                val data = p1 as BaseData<*>? ?: return
                activity.dismissLoading()
                // On success the caller gets RESULT_OK with updateList set to true, and the screen
                // closes. On failure the screen stays open and shows a toast.
                if (data.isSuccess()) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("updateList", true)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_fail))
                }
                // Posting null after either outcome resets startTimeUnused for its observers.
                activity.viewModel.startTimeUnused.postValue(null)
            }
        }
    }
}
