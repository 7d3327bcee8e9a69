/*
 * Routes the activity's dialog, list-picker and activity-result callbacks into its view model and
 * bindings. One instance is built per action code, and each listener method branches on that code.
 * Choices and picks write the start time, interval or end time into the view model's LiveData,
 * update the visible text and close the picker that produced them. A returned activity result
 * fills in the task name and the recording id.
 */
package app.photography

import android.content.DialogInterface
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.result.ActivityResultListener
import app.list.OnItemSelectListener
import app.util.ChoiceDialogListener
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity

/**
 * The action code is fixed at construction, so one listener object serves exactly one dialog or
 * picker, and the same code is read by all three callbacks.
 */
class PhotographyTaskCallback(
    private val activity: AddPhotographyTaskActivity,
    private val action: Int
) : ChoiceDialogListener, OnItemSelectListener, ActivityResultListener {

    /**
     * Action 4 takes the time popup's pick; every other action sets the start to now and marks it
     * as current time.
     */
    override fun onChoice(dialog: DialogInterface?, vararg texts: String) {
        // Action 0 and the else branch run identical steps, so only code 4 behaves differently
        // here.
        when (action) {
            0 -> {
                activity.viewModel.setStartTime(System.currentTimeMillis())
                activity.viewModel.useCurrentTimeData.value = true
                activity.binding.startTimeText.text = activity.getString(R.string.com_start_now)
                dialog?.dismiss()
            }

            // texts[0] must be present, so an empty vararg throws here; unlike the start-now
            // branches, this branch leaves the dialog open.
            4 -> {
                // The time popup's submit: the picked moment in the view model's timeFormat. The
                // popup edits the start while the task is enabled, the end otherwise.
                val picked = CommonUtils.parseDateTimeOrZero(texts[0], activity.viewModel.timeFormat)
                if (activity.viewModel.isEnabled) {
                    activity.viewModel.setStartTime(picked)
                    activity.viewModel.useCurrentTimeData.value = false
                } else {
                    activity.viewModel.endTimeDataLive.value = picked
                }
            }

            else -> {
                activity.viewModel.setStartTime(System.currentTimeMillis())
                activity.viewModel.useCurrentTimeData.value = true
                activity.binding.startTimeText.text = activity.getString(R.string.com_start_now)
                dialog?.dismiss()
            }
        }
    }

    override fun onItemSelected(item: BaseItemInfo) {
        when (action) {
            // Interval picker: the item's int value becomes the interval and its name is shown,
            // then computeDuration runs with the new interval.
            1 -> {
                activity.viewModel.intervalData.value = item.getIntValue()
                activity.binding.intervalText.text = item.getName()
                activity.timePickerA?.dismiss()
                activity.computeDuration()
            }

            else -> {
                activity.timePickerB?.dismiss()
                activity.computeDuration()
                if (item.getIntValue() == 0) {
                    activity.viewModel.setStartTime(System.currentTimeMillis())
                    activity.viewModel.useCurrentTimeData.value = true
                    activity.binding.startTimeText.text = activity.getString(R.string.com_start_now)
                } else if (item.getIntValue() == 1) {
                    activity.showTimePopup()
                }
            }
        }
    }

    override fun onActivityResult(result: Any) {
        // Any result that is not an ActivityResult throws ClassCastException at this cast.
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == AppCompatActivity.RESULT_OK) {
            val intent = activityResult.data
            if (intent != null) {
                val bundle = intent.extras
                // A missing bundle and a missing key both become the empty string, so the check
                // below keeps the previously shown name and id.
                val taskName = bundle?.getString("taskName", "") ?: ""
                if (!TextUtils.isEmpty(taskName)) {
                    activity.binding.tvTaskName.text = taskName
                    activity.viewModel.recordingIdData.value = taskName
                }
            }
        }
    }
}
