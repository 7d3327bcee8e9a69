/*
 * Builds popups that slide in at the bottom of an activity. Both pickers go through
 * showPopupWindow, which dims the activity window to alpha 0.4 and attaches a dismiss listener
 * that is given the activity and an optional callback. showTimePicker fills hour and minute
 * pickers from an "H:M" string. showSwitchPicker sets up a two-option radio group. Each picker
 * then hands the shown window, its controls and the caller's callback to a click listener on the
 * ok view.
 */
package app.ui.popup

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.NumberPickerView
import com.fenrofen.scene.view.activity.SceneDialogClickListener2
import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import app.dispatch5.MultiModeCallback
import app.playback.ui.BaseAnimActivity
import com.fenrofen.scene.databinding.ItemPopwindowSceneStartTimeBinding
import app.encoding.ViewBindings as ViewFinder

object ScenePopups {

    fun showPopupWindow(
        popupView: LinearLayout,
        activity: Activity,
        parentLayout: View,
        function: Function0<Unit>?
    ): PopupWindow {
        // The last argument makes the popup focusable, so it receives key events such as back
        // while it is shown.
        val window = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        window.setOnDismissListener(PopupDismissAlphaListener(activity, function))
        //添加popupwindow的显示/消失动画
        window.animationStyle = R.style.popupwindow_anim_style
        //窗口背景色
        val window1 = activity.window
        val lp = window1.attributes
        // The alpha is set on the whole activity window, not on the popup. This method never sets
        // it back itself.
        lp.alpha = 0.4f// 设置透明度 。
        window1.attributes = lp// 立即生效 。
        // 在底部显示
        window.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0)
        // Callers pass the returned window to their confirm-button listeners.
        return window
    }

    /**
     * time must split on ":" into at least two integer parts, or toInt or the index throws. For
     * example, "07:30" gives hour 7 and minute 30.
     */
    fun showTimePicker(
        title: String,
        activity: Activity,
        parentLayout: View,
        time: String,
        function: (String) -> Unit
    ) {
        val dateTimePickBinding = ItemPopwindowSceneStartTimeBinding.inflate(LayoutInflater.from(activity))
        val popupView = dateTimePickBinding.root as LinearLayout
        // The popup is already on screen before the title and pickers are filled in.
        val window = showPopupWindow(popupView, activity, parentLayout, null)
        (dateTimePickBinding.tvTitle as TextView).text = title
        val hour = time.split(*arrayOf(":")).toTypedArray()[0].toInt()
        val minute = time.split(*arrayOf(":")).toTypedArray()[1].toInt()
        val hourPicker = dateTimePickBinding.pickerHour as NumberPickerView
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.value = hour
        val minutePicker = dateTimePickBinding.pickerMinute as NumberPickerView
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        // The ok listener receives the window, both pickers, the callback and the constant 4.
        minutePicker.value = minute
        //点击确认按钮的处理
        (dateTimePickBinding.ok as TextView).setOnClickListener(
            SceneDialogClickListener2(
                window,
                hourPicker,
                minutePicker,
                function,
                4
            )
        )
    }


    /**
     * list needs at least two entries: list[0] labels cbOpen and list[1] labels cbClose. function1
     * becomes the dismiss callback, and function goes to the ok listener.
     */
    fun showSwitchPicker(
        activity: BaseAnimActivity,
        parentLayout: View,
        value: Boolean?,
        list: Array<String>,
        function: (String) -> Unit,
        function1: () -> Unit
    ) {
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.item_scene_switch, null, false)
        // 依次查找子控件，缺少任一控件时抛出异常
        var missingId = R.id.cb_close
        // missingId always holds the id currently being looked up. If any lookup returns null,
        // control falls out of the nested ifs to the throw below with that id. For example, if
        // cb_close and cb_open are found but group is not, the message names group.
        val cbClose = ViewFinder.findChildViewById(R.id.cb_close, inflate) as RadioButton?
        if (cbClose != null) {
            missingId = R.id.cb_open
            val cbOpen = ViewFinder.findChildViewById(R.id.cb_open, inflate) as RadioButton?
            if (cbOpen != null) {
                missingId = R.id.group
                val group = ViewFinder.findChildViewById(R.id.group, inflate) as RadioGroup?
                if (group != null) {
                    missingId = R.id.ok
                    val ok = ViewFinder.findChildViewById(R.id.ok, inflate) as TextView?
                    if (ok != null) {
                        // This cast throws ClassCastException if the inflated root is not a
                        // LinearLayout.
                        val root = inflate as LinearLayout
                        val itemSceneSwitch = MultiModeCallback(root, cbClose, cbOpen, group, ok)
                        cbOpen.text = list[0]
                        cbClose.text = list[1]
                        val window = showPopupWindow(root, activity, parentLayout, function1)
                        // Clearing first removes any check the layout may preset. A null value
                        // then leaves both options unchecked, true checks open and false checks
                        // close.
                        group.clearCheck()
                        if (value != null) {
                            if (value) {
                                cbOpen.isChecked = true
                            } else {
                                cbClose.isChecked = true
                            }
                        }
                        //点击确认按钮的处理
                        ok.setOnClickListener(
                            ActionClickListener(
                               itemSceneSwitch, window, function, 28
                            )
                        )
                        // Returning here skips the throw, which runs only when some view was
                        // missing.
                        return
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form for the message.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
