package com.fenrofen.device.receptacle.ui

import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.o000O00O_2
import com.velrizo.smarteye.R
import com.fenrofen.base.view.SwitchButton
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import app.playback.ui.BaseViewBindingActivity
import app.receptacle.ui.SwitchCheckedListener
import app.receptacle.ui.TimerAddCallbacks
import app.receptacle.ui.TimerAddClickListener
import app.receptacle.ui.TimerAddUiUpdater
import app.receptacle.ui.TimerViewModel
import app.ui.binding2.SettingsSwitchBinding
import contract.ResultContract

/**
 * Adds one timer of a receptacle (BrideRelActivity and BrideRelFragment start it for its result):
 * the on and off times with their switches, the repeat days and a title; saving returns the
 * built BrideRel under "data".
 */
class BrideRelAddActivity : BaseViewBindingActivity() {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /** The screen itself, read by its click listener and label updater. */
    @JvmField
    val context: BrideRelAddActivity = this

    /** Hours 00..23 of the time wheel. */
    val firstOptions: Lazy<ArrayList<String>> = lazy {
        ArrayList((0..23).map { String.format("%02d", it) })
    }

    /** For each hour, its minutes 00..59. */
    val secondOptions: Lazy<ArrayList<ArrayList<String>>> = lazy {
        ArrayList((0..23).map { ArrayList((0..59).map { minute -> String.format("%02d", minute) }) })
    }

    /** 0 when the picker edits the on time, 1 for the off time. */
    var selectedPicker = DEFAULT_INDEX

    /**
     * The time wheel (o000O00O_2 kind 16 builds a picker.OptionsPicker over both option lists,
     * a dialog like picker.TimeSelector), built on first use.
     */
    val timePicker: Dialog by lazy { o000O00O_2(this, 16).invoke() as Dialog }

    /** Opens the title editor; its result lands in the view model's title. */
    @JvmField
    val recordLayout = registerForActivityResult(ResultContract(), TimerAddCallbacks(this))

    override fun runAfterLoad() {
        setTitleRes(R.string.timer)
        val binding = binding as SettingsSwitchBinding
        val viewModel = getViewModel() as TimerViewModel
        viewModel.firstTime.observe(this, FunctionObserver(TimerAddUiUpdater(this, 0), 2))
        viewModel.secondEnabled.observe(this, FunctionObserver(TimerAddUiUpdater(this, 1), 2))
        viewModel.secondTime.observe(this, FunctionObserver(TimerAddUiUpdater(this, 2), 2))
        viewModel.timerList.observe(this, FunctionObserver(TimerAddUiUpdater(this, 3), 2))
        viewModel.title.observe(this, FunctionObserver(TimerAddUiUpdater(this, 4), 2))
        viewModel.firstEnabled.observe(this, FunctionObserver(TimerAddUiUpdater(this, 5), 2))
        binding.secondItem.setOnClickListener(TimerAddClickListener(this, 1))
        binding.thirdItem.setOnClickListener(TimerAddClickListener(this, 2))
        binding.firstItem.setOnClickListener(TimerAddClickListener(this, 3))
        binding.actionButton.setOnClickListener(TimerAddClickListener(this, 4))
        binding.secondSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this, 0))
        binding.firstSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this, 1))
    }

    /** Shows the time wheel under [title]. */
    fun showTimePicker(title: String) {
        timePicker.setTitle(title)
        timePicker.show()
    }

    /** Edits the time of act [index]: 0 the on time, 1 the off time. */
    fun editAct(index: Int) {
        selectedPicker = index
        showTimePicker(getString(if (index == 0) R.string.receptacle_timer_on else R.string.receptacle_timer_off))
    }

    override fun createViewModel(): TimerViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TimerViewModel::class.java]
    }

    override fun createBinding(): SettingsSwitchBinding {
        val view = layoutInflater.inflate(R.layout.activity_receptacle_timer_add, null, false)
        return SettingsSwitchBinding(
            view as LinearLayout,
            view.findViewById<Button>(R.id.btn_save),
            view.findViewById<RelativeLayout>(R.id.rl_close),
            view.findViewById<RelativeLayout>(R.id.rl_comment),
            view.findViewById<RelativeLayout>(R.id.rl_open),
            view.findViewById<RelativeLayout>(R.id.rl_repeat),
            view.findViewById<SwitchButton>(R.id.switch_time_close),
            view.findViewById<SwitchButton>(R.id.switch_time_open),
            view.findViewById<TextView>(R.id.tv_comment),
            view.findViewById<TextView>(R.id.tv_repeat),
            view.findViewById<TextView>(R.id.tv_time_close),
            view.findViewById<TextView>(R.id.tv_time_open)
        )
    }
}
