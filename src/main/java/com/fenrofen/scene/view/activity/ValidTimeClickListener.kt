/*
 * Routes the buttons of the valid-time screen by action. Action 0 writes the period into the
 * activity's connectionKey and posts it on the event bus before finishing. Action 1 only finishes,
 * action 2 opens the repeat screen, and any other action opens a bottom popup with four time
 * pickers for a custom period. The popup is seeded from the activity's startTime and endTime,
 * which must be "HH:mm" strings. When it closes, the shown start, end and day label go to
 * CustomPeriodCallback, which stores them back on the activity, so a later save posts what the
 * popup left there.
 */
package com.fenrofen.scene.view.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.EventBus
import app.SettingsRef
import com.velrizo.smarteye.R
import com.fenrofen.scene.databinding.ItemSceneEditEffectivePeriodBinding
import app.model.ConnectionKey
import app.model.MqttSession
import app.ui.popup.DismissClickListener
import app.ui.popup.PopupDismissAlphaListener
import app.ui.popup.TimePickerListener
import java.util.TimeZone

/**
 * Handle click actions for buttons in [SceneValidTimeActivity].
 */
class ValidTimeClickListener(
    private val activity: SceneValidTimeActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The first save creates the key; later saves overwrite fields on the same object.
                if (activity.connectionKey == null) {
                    // Create a new ConnectionKey when none exists.
                    activity.connectionKey = ConnectionKey().also {
                        it.connection = MqttSession().apply {
                            key = activity.key
                            client = activity.startTime
                            connectOptions = activity.endTime
                            topic = activity.periodType
                            // Inside this apply, it is the ConnectionKey from the enclosing also,
                            // so this sets the ConnectionKey's key to "timeCheck", while key two
                            // lines up sets the session's key; the update branch below does not
                            // touch this field.
                            it.key = "timeCheck"
                            // The default time zone id is kept in the session's callback field,
                            // and is refreshed on every save.
                            this.callback = TimeZone.getDefault().id
                        }
                    }
                } else {
                    // Update existing ConnectionKey properties.
                    activity.connectionKey?.run {
                        connection.key = activity.key
                        connection.client = activity.startTime
                        connection.connectOptions = activity.endTime
                        connection.topic = activity.periodType
                        connection.callback = TimeZone.getDefault().id
                    }
                }
                // The key is wrapped in a SettingsRef and posted before the screen finishes.
                EventBus.getInstance().post(
                    SettingsRef().apply {
                        setting = activity.connectionKey
                    }
                )
                activity.finish()
            }

            1 -> activity.finish()
            2 -> SceneRepeatLauncher.launch(activity, activity.key, true)
            else -> {
                // The period type becomes custom as soon as the popup opens, before any time is
                // confirmed.
                activity.periodType = "custom"
                val start = activity.startTime
                val end = activity.endTime

                val binding = activity.binding
                val parentLayout = binding.parentLayout

                // The callback gets the times that were current when the popup opened, and the
                // popup's results when it is called.
                val callback = CustomPeriodCallback(
                    activity,
                    start,
                    end
                )

                val popupBinding = ItemSceneEditEffectivePeriodBinding.inflate(LayoutInflater.from(activity))
                val root = popupBinding.root
                val startHour = popupBinding.pickerStartHour
                val startMinute = popupBinding.pickerStartMinute
                val endHour = popupBinding.pickerEndHour
                val endMinute = popupBinding.pickerEndMinute
                val nextDayText = popupBinding.tvIsToday
                val startText = popupBinding.tvStart
                val endText = popupBinding.tvEnd

                // Hand the picked period back to the activity when the popup closes.
                val onDismiss = {
                    callback(
                        popupBinding.tvStart.text.toString(),
                        popupBinding.tvEnd.text.toString(),
                        popupBinding.tvIsToday.text.toString()
                    )
                }

                val matchParentWidth = ViewGroup.LayoutParams.MATCH_PARENT
                val wrapContentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                val focusable = true
                // The popup fills the width, wraps its height and takes input focus.
                val popupWindow = PopupWindow(root, matchParentWidth, wrapContentHeight, focusable)
                // onDismiss is passed to this listener along with the activity, so closing the
                // popup is how the picked values reach the activity.
                popupWindow.setOnDismissListener(PopupDismissAlphaListener(activity, onDismiss))
                popupWindow.animationStyle = R.style.popupwindow_anim_style

                // Dim the screen behind the popup.
                val activityWindow = activity.window
                // 0.4 dims the activity; assigning attributes back is what makes the window apply
                // the new alpha.
                activityWindow.attributes.alpha = 0.4F
                activityWindow.attributes = activityWindow.attributes
                popupWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0)

                // Parse time strings into hour/minute components for picker initialization.
                val startHm = start.split(":")
                // A time without a colon makes index 1 throw, and non-numeric parts make toInt
                // below throw.
                val startHour2 = startHm[0]
                val startMinute2 = startHm[1]
                val endHm = end.split(":")
                val endHour2 = endHm[0]
                val endMinute2 = endHm[1]

                // Set the text views to show the current start and end times.
                startText.text = start
                endText.text = end

                // Initialize start time pickers with the selected time values.
                startHour.minValue = 0
                startHour.maxValue = 23
                // toInt drops the leading zero, so "07" sets the picker to 7.
                startHour.value = startHour2.toInt()

                startMinute.minValue = 0
                startMinute.maxValue = 59
                startMinute.value = startMinute2.toInt()

                // Initialize end time pickers with the selected time values.
                endHour.minValue = 0
                endHour.maxValue = 23
                endHour.value = endHour2.toInt()

                endMinute.minValue = 0
                endMinute.maxValue = 59
                endMinute.value = endMinute2.toInt()

                // Calculate total minutes to determine whether end time crosses to next day.
                val startTotal = startHour.value * 60 + startMinute.value
                // For example, 22:00 gives 1320 and 06:30 gives 390; since 1320 > 390 the label
                // reads next day, and equal times read today.
                val endTotal = endHour.value * 60 + endMinute.value
                val nextDay =
                    if (startTotal > endTotal) activity.getString(
                        R.string.scene_next_day
                    ) else activity.getString(
                        R.string.scene_today
                    )
                nextDayText.text = nextDay

                // Attach listeners to pickers to receive value changes during scrolling.
                startHour.setOnValueChangeListenerInScrolling(
                    TimePickerListener(
                        binding = popupBinding,
                        context = activity,
                        kind = 0
                    )
                )

                // Kinds 0 to 3 match the picker each listener is attached to: start hour, start
                // minute, end hour, end minute.
                startMinute.setOnValueChangeListenerInScrolling(
                    TimePickerListener(
                        binding = popupBinding,
                        context = activity,
                        kind = 1
                    )
                )

                endHour.setOnValueChangeListenerInScrolling(
                    TimePickerListener(
                        binding = popupBinding,
                        context = activity,
                        kind = 2
                    )
                )

                endMinute.setOnValueChangeListenerInScrolling(
                    TimePickerListener(
                        binding = popupBinding,
                        context = activity,
                        kind = 3
                    )
                )

                // The ok button closes the popup, which runs onDismiss; the activity gets the text
                // of tvStart, tvEnd and tvIsToday, not the picker values.
                popupBinding.ok.setOnClickListener(DismissClickListener(popupWindow, 0))
            }
        }
    }
}
