/*
 * Countdown setting screen: a linked two-wheel picker, a list of common countdowns, a clickable
 * title for adding one, and a bottom action button. runAfterLoad sets all of these up against the
 * ReceptacleCountdownViewModel from createViewModel and the PlayerPanelBinding from createBinding,
 * including three LiveData observers and the list adapter. A UiActionRunnable is posted to the
 * list, so it runs later from the message queue rather than inside runAfterLoad. The configured
 * picker is kept in optionsPicker, and results of launched screens arrive through resultLauncher's
 * callback.
 */
package com.fenrofen.device.receptacle.ui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.device.receptacle.adapter.CommonCountdownAdapter
import com.dormelin.weeye.view.activity.debug.FunctionObserver

import app.device.callbacks.UiActionRunnable
import app.callback9.CallbackDispatcher
import contract.ResultContract
import app.receptacle.ui.CountdownItemClickListener
import app.receptacle.ui.CountdownUpdateCallback
import app.receptacle.ui.CountdownWheelListener
import app.receptacle.ui.ReceptacleCountdownViewModel
import app.ui.binding2.PlayerPanelBinding
import app.hunting.listener.ClickDispatcher
import app.encoding.ViewBindings as e7
import app.picker2.WheelOptionsHelper
import app.nvr.settings.ClickDispatcher as TitleClickDispatcher
import app.playback.ui.BaseViewBindingActivity
import app.util.DisplayUtils

class ReceptacleCountdownActivity: BaseViewBindingActivity()
{
    companion object{
        const val DEFAULT_INDEX: Int = 0
    }
    /**
     * Null until runAfterLoad has configured the picker; it is set only after its options and
     * listeners are in place.
     */
    var optionsPicker: WheelOptionsHelper? = null
    /**
     * Registered as a field initializer, that is during construction, which meets the AndroidX
     * rule that result callers be registered before the activity is started.
     */
    val resultLauncher = registerForActivityResult(ResultContract(), CallbackDispatcher(this, 21))
    override fun runAfterLoad() {
        setTitleRes(R.string.set_countdown)
        (binding as PlayerPanelBinding).titleText.apply {
            // Shows "+ " followed by the add-countdown string; a tap goes to TitleClickDispatcher
            // with code 8.
            text = "+ "+getString(R.string.add_common_countdown)
            setOnClickListener(TitleClickDispatcher(8, this@ReceptacleCountdownActivity, this))
        }
        (binding as PlayerPanelBinding).recyclerView.post(UiActionRunnable(this, 17))
        (binding as PlayerPanelBinding).dividerView.setForeground(getDrawable(R.drawable.bg_above_timepicker))
        // Same picker setup as on the add screen, but fed from the minutes and hours lists, which
        // must already hold lists or the casts throw.
        val picker = WheelOptionsHelper((binding as PlayerPanelBinding).dividerView)
        picker.linked = true
        picker.itemSpacing = DisplayUtils.getScreenHeight(hostActivity)
        picker.setTwoLevelOptions((viewModel as ReceptacleCountdownViewModel).minutes.value as ArrayList<*>,  (viewModel as ReceptacleCountdownViewModel).hours.value as ArrayList<*>,true)
        // 添加监听器
        val listener1 = CountdownWheelListener(picker, this, 1)
        // One listener, created with 1 where the add screen passes 0, handles changes on both
        // wheels.
        picker.hourWheel.addChangingListener(listener1)
        picker.minuteWheel.addChangingListener(listener1)
        // optionsPicker is assigned before the observers below are registered; those three
        // observers differ only in their CountdownUpdateCallback index, 0, 1 or 2, and all use
        // code 18.
        optionsPicker = picker
        (viewModel as ReceptacleCountdownViewModel).selectedCount.observe(this, FunctionObserver(CountdownUpdateCallback(this, 0), 18))
        // savedCountdowns is created lazily on first use, here at the latest.
        (viewModel as ReceptacleCountdownViewModel).savedCountdowns.observe(this, FunctionObserver(CountdownUpdateCallback(this, 1), 18))
        (viewModel as ReceptacleCountdownViewModel).items.observe(this, FunctionObserver(CountdownUpdateCallback(this, 2), 18))

        (binding as PlayerPanelBinding).actionButton.setOnClickListener(ClickDispatcher(this, 15))
        val rv = (binding as PlayerPanelBinding).recyclerView
        val commonCountdownAdapter = CommonCountdownAdapter()
        commonCountdownAdapter.bindToRecyclerView(rv)
        // Separate CountdownItemClickListener instances, each given the adapter, handle taps and
        // long presses; the adapter is stored in no field here.
        commonCountdownAdapter.setOnItemClickListener(CountdownItemClickListener(commonCountdownAdapter, this))
        commonCountdownAdapter.setOnItemLongClickListener(CountdownItemClickListener(commonCountdownAdapter, this))
        // LinearLayoutManager lays the list out vertically by default; here it is set after the
        // adapter is bound.
        rv.layoutManager = LinearLayoutManager(rv.context)

    }

    override fun createViewModel(): ReceptacleCountdownViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(ReceptacleCountdownViewModel::class.java)
    }

    override fun createBinding(): PlayerPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_receptacle_countdown, null, false)
        // id follows each lookup in turn, so the exception names the first of the ten ids not
        // found; for example, a layout lacking v_divider fails with that name after the other nine
        // were found.
        var id = R.id.btn_bottom
        val button = e7.findChildViewById(R.id.btn_bottom, view) as Button?
        if (button != null) {
            id = R.id.constraint
            val constraint = e7.findChildViewById(R.id.constraint, view) as ConstraintLayout?
            if (constraint != null) {
                id = R.id.ll
                val ll = e7.findChildViewById(R.id.ll, view) as LinearLayout?
                if (ll != null) {
                    id = R.id.optionspicker
                    val optionsPickerView: View? = e7.findChildViewById(R.id.optionspicker, view)
                    if (optionsPickerView != null) {
                        id = R.id.recycler_view_common_countdown
                        val recyclerView = e7.findChildViewById(R.id.recycler_view_common_countdown, view) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.toolbar
                            val toolbar: View? = e7.findChildViewById(R.id.toolbar, view)
                            if (toolbar != null) {
                                id = R.id.tv_add_common_countdown
                                val addCountdown = e7.findChildViewById(R.id.tv_add_common_countdown, view) as TextView?
                                if (addCountdown != null) {
                                    id = R.id.tv_common_countdown_title
                                    val countdownTitle = e7.findChildViewById(R.id.tv_common_countdown_title, view) as TextView?
                                    if (countdownTitle != null) {
                                        id = R.id.tv_current_time
                                        val currentTime = e7.findChildViewById(R.id.tv_current_time, view) as TextView?
                                        if (currentTime != null) {
                                            id = R.id.v_divider
                                            val divider: View? = e7.findChildViewById(R.id.v_divider, view)
                                            if (divider != null) {
                                                // Building the (binding as PlayerPanelBinding) needs every view found and
                                                // the root to be a LinearLayout; any missing id ends
                                                // in the NullPointerException below.
                                                return PlayerPanelBinding(view as LinearLayout, button, constraint, ll,
                                                        optionsPickerView, recyclerView, toolbar, addCountdown,
                                                        countdownTitle, currentTime, divider)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
