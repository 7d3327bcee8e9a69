/*
 * Screen for adding a common countdown: a linked hour and minute wheel picker fed from
 * CountdownViewModel lists, plus two buttons that are dimmed while the chosen total is not above
 * zero. runAfterLoad wires the picker, its change listener and both button listeners to the view
 * model and binding that createViewModel and createBinding supply. It casts both to their concrete
 * types, so they must be built before it runs.
 */
package com.fenrofen.device.receptacle.ui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.velrizo.smarteye.R

import app.receptacle.ui.CountdownAddClickListener
import app.receptacle.ui.CountdownViewModel
import app.receptacle.ui.CountdownWheelListener
import app.ui.binding2.DeviceItemBinding
import app.encoding.ViewBindings as e7
import app.picker2.WheelOptionsHelper
import app.playback.ui.BaseViewBindingActivity
import app.util.DisplayUtils

class ReceptacleCommonCountdownAddActivity: BaseViewBindingActivity() {
    companion object{
        const val DEFAULT_INDEX: Int = 0
    }
    override fun runAfterLoad() {
        setTitleRes(R.string.add_common_countdown)

        (binding as DeviceItemBinding).dividerView.setForeground(getDrawable(R.drawable.bg_above_timepicker))
        val optionsPicker = WheelOptionsHelper((binding as DeviceItemBinding).dividerView)
        optionsPicker.linked = true
        optionsPicker.itemSpacing = DisplayUtils.getScreenHeight(hostActivity)
        // Both LiveData values must already hold lists when this runs; a null value or another
        // type makes the cast throw.
        optionsPicker.setTwoLevelOptions((viewModel as CountdownViewModel).resetEvent.value as ArrayList<*>,  (viewModel as CountdownViewModel).timeEvent.value as ArrayList<*>,true)
        // 添加监听器
        val listener1 = CountdownWheelListener(optionsPicker, this, 0)
        // One listener instance serves both wheels, so a change on either wheel goes to the same
        // handler.
        optionsPicker.hourWheel.addChangingListener(listener1)
        optionsPicker.minuteWheel.addChangingListener(listener1)
        (viewModel as CountdownViewModel).totalMinutes.observe(this, Observer<Int> {
            // Any total above zero makes both buttons fully opaque, while 0 or less leaves them at
            // half opacity. Only alpha changes, so clicks still reach the listeners.
            if (it>0){
                (binding as DeviceItemBinding).firstButton.alpha = 1f
                (binding as DeviceItemBinding).secondButton.alpha = 1f
            }else{
                (binding as DeviceItemBinding).firstButton.alpha = 0.5f
                (binding as DeviceItemBinding).secondButton.alpha = 0.5f
            }
        })
        (binding as DeviceItemBinding).firstButton.apply {
            // The index, 0 or 1, is all that tells the two button listeners apart.
            setOnClickListener(CountdownAddClickListener(this@ReceptacleCommonCountdownAddActivity, 0))
        }
        (binding as DeviceItemBinding).secondButton.apply {
            setOnClickListener(CountdownAddClickListener(this@ReceptacleCommonCountdownAddActivity, 1))
        }
    }

    override fun createViewModel(): CountdownViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(CountdownViewModel::class.java)
    }

    override fun createBinding(): DeviceItemBinding {
        val view = layoutInflater.inflate(R.layout.activity_receptacle_common_countdown_add, null, false)
        // id tracks the lookup in progress, so if, say, the toolbar is missing, the message names
        // R.id.toolbar; a root that is not a LinearLayout throws ClassCastException instead.
        var id = R.id.btn_bottom
        val button = e7.findChildViewById(R.id.btn_bottom, view) as Button?
        if (button != null) {
            id = R.id.btn_bottom_cancel
            val cancelButton = e7.findChildViewById(R.id.btn_bottom_cancel, view) as Button?
            if (cancelButton != null) {
                id = R.id.optionspicker
                val optionsPickerView: View? = e7.findChildViewById(R.id.optionspicker, view)
                if (optionsPickerView != null) {
                    id = R.id.toolbar
                    val toolbar: View? = e7.findChildViewById(R.id.toolbar, view)
                    if (toolbar != null) {
                        id = R.id.tv_current_time
                        val currentTime = e7.findChildViewById(R.id.tv_current_time, view) as TextView?
                        if (currentTime != null) {
                            return DeviceItemBinding(view as LinearLayout, button, cancelButton, optionsPickerView,
                                    toolbar, currentTime)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
