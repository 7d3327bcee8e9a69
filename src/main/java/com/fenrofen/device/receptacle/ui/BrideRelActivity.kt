/*
 * Hosts the timer list screen. It reads a required serial number and an optional timer list from
 * the launching intent into a TimerAddViewModel, then passes both to a BrideRelFragment through
 * its arguments. It also wires the toolbar buttons to TimerClickListener. runAfterLoad reads the
 * view model values that onBeforeLoad stores, so onBeforeLoad has to run first. Edit mode is
 * shared with the fragment: setEditMode updates the view model and the label and can post a
 * BooleanWrapper on the event bus, while the fragment calls back into it with posting turned off.
 */
package com.fenrofen.device.receptacle.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.velrizo.smarteye.R
import app.encoding.ViewBindings as ViewLookup
import app.playback.ui.BaseViewBindingActivity
import app.receptacle.ui.TimerClickListener
import app.receptacle.ui.TimerAddViewModel
import app.callback9.CallbackDispatcher
import com.fenrofen.device.databinding.ActivityBrideRelBinding as ActivityReceptacleTimerBinding
import colors.ColorHelper
import com.fenrofen.base.common.RxBus as EventHub
import renrera.BooleanWrapper

class BrideRelActivity : BaseViewBindingActivity() {

    lateinit var fragment: BrideRelFragment

    override fun onBeforeLoad() {
        // A missing "snNum" extra stops startup with IllegalArgumentException. The "data" list on
        // the next line may be null, and the fragment then shows no items.
        intent?.getStringExtra("snNum")?.also { (viewModel as TimerAddViewModel).text = it } ?: throw IllegalArgumentException("no sn!")
        (viewModel as TimerAddViewModel).timers = intent?.getParcelableArrayListExtra<Parcelable>("data")
    }

    override fun runAfterLoad() {
        setTitleRes(R.string.timer)
        val tintList: ColorStateList = ColorHelper.getColorStateList(R.color.black, this)
        ivSubmit?.apply {
            this.imageTintList = tintList
            this.isVisible = true
            this.setOnClickListener(TimerClickListener(this@BrideRelActivity, 0))
        }
        rightText?.apply {
            this.setText(R.string.com_edit)
            this.setTextColor(tintList)
            this.isVisible = true
            this.setOnClickListener(TimerClickListener(this@BrideRelActivity, 1))
        }
        // The edit label starts hidden, because the fragment's loadData shows it only once the
        // loaded list is non-empty.
        rightText?.isVisible = false

        val sn = (viewModel as TimerAddViewModel).text
        val timerList = (viewModel as TimerAddViewModel).timers
        // The keys "data" and "sn" must match the ones read in BrideRelFragment.initData, or the
        // fragment starts with no timers and no serial.
        val bundle = Bundle().apply { putParcelableArrayList("data", timerList as ArrayList<out Parcelable>?); putString("sn", sn) }
        this.fragment = BrideRelFragment().apply { this.arguments = bundle }
        // This is set before the transaction commits, so loadData can reach this activity through
        // the dispatcher's target and toggle rightText.
        this.fragment.activityCallback = CallbackDispatcher(this, 22)
        supportFragmentManager.beginTransaction().also {
            val fragment_ = this.fragment
            it.replace(R.id.container, fragment_, null)
        }.commit()
    }

    override fun createViewModel(): TimerAddViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TimerAddViewModel::class.java]
    }

    override fun createBinding(): ActivityReceptacleTimerBinding {
        val view = layoutInflater.inflate(R.layout.activity_receptacle_timer, null, false)
        // Fails at once, naming the resource, when the layout lacks the container that
        // runAfterLoad replaces the fragment into.
        if (ViewLookup.findChildViewById(R.id.container, view) as FrameLayout? == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ActivityReceptacleTimerBinding.bind(view)
    }

    override fun onBackClick(view: View) = onBackPressedDispatcher.onBackPressed()

    /**
     * The fragment's setEditing passes test as false, so a change that started in the fragment is
     * not posted back to it on the bus.
     */
    fun setEditMode(enabled: Boolean, test: Boolean) {
        (viewModel as TimerAddViewModel).changed = enabled
        rightText?.setText(if (enabled) R.string.com_done else R.string.com_edit)
        if (test) EventHub.getInstance().post(BooleanWrapper(enabled))
    }
}
