/*
 * Dispatches three clicks on the scene timing screen by type code. Code 0 closes the activity,
 * code 1 opens the repeat picker with the current repeat value, and any other code opens a bottom
 * popup with hour and minute pickers. The popup dims the window to 0.4 alpha while it is shown and
 * sets PopupDismissAlphaListener for its dismissal. It passes both pickers to
 * SceneDialogClickListener2 so that the OK button can apply the chosen time.
 */
package com.fenrofen.scene.view.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.fenrofen.scene.databinding.ItemPopwindowSceneStartTimeBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.NumberPickerView
import app.ui.popup.PopupDismissAlphaListener

class SceneTimingClickListener : View.OnClickListener {
    // Selects which click handler onClick runs.
    @JvmField
    val type: Int
    @JvmField
    val activity: SceneTimingSettingActivity

    constructor(activity: SceneTimingSettingActivity, type: Int) : super() {
        this.activity = activity
        this.type = type
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                SceneRepeatLauncher.launch(activity, activity.repeat, false)
            }
            else -> {
                val defaultPopup = ItemPopwindowSceneStartTimeBinding.inflate(LayoutInflater.from(activity))
                val popupView = defaultPopup.root as LinearLayout
                val binding = activity.binding
                val parentLayout = binding.parentLayout as LinearLayout
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; focusable true lets
                // the popup take key and touch input.
                val popupWindow = PopupWindow(popupView, -1, -2, true)
                popupWindow.setOnDismissListener(PopupDismissAlphaListener(activity, null))
                popupWindow.setAnimationStyle(R.style.popupwindow_anim_style)
                val window = activity.getWindow()
                val attributes = window.attributes
                // The window is dimmed before showAtLocation, so the popup opens over an already
                // darkened screen.
                attributes.alpha = 0.4f
                window.setAttributes(attributes)
                popupWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0)
                val hourPicker = defaultPopup.pickerHour as NumberPickerView
                hourPicker.setMinValue(0)
                // Hour picker spans 0–23 and starts at the picked hour; that value must fall in this
                // range.
                hourPicker.setMaxValue(23)
                hourPicker.setValue(activity.hour)
                val minutePicker = defaultPopup.pickerMinute as NumberPickerView
                minutePicker.setMinValue(0)
                // Minute picker spans 0–59 and starts at the picked minute.
                minutePicker.setMaxValue(59)
                minutePicker.setValue(activity.minute)
                val confirmText = defaultPopup.ok as TextView
                // Action code 1 selects how SceneDialogClickListener2 treats the popup and the two
                // pickers.
                confirmText.setOnClickListener(
                    SceneDialogClickListener2(popupWindow, activity, hourPicker, minutePicker, 1)
                )
            }
        }
    }
}
