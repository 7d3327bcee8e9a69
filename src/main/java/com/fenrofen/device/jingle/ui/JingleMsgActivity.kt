package com.fenrofen.device.jingle.ui

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.device.viewmodel.DeviceViewModel
import app.device.viewmodel.JingleMsgDataHandler
import app.device.viewmodel.JingleMsgViewModelProvider
import app.hunting.listener.ClickDispatcher
import app.playback.ui.BaseViewBindingActivity
import app.ui.MessageViewModel
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.fenrofen.base.view.pickerview.view.TimePickerView
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityJingleMsgBinding
import com.fenrofen.device.jingle.adapter.JingleMsgAdapter
import java.util.Date

/**
 * The chime's message list: the messages of one day, newest first, the day picked from the date
 * row. The device comes in the "deviceID" extra.
 */
class JingleMsgActivity : BaseViewBindingActivity() {

    val adapter = JingleMsgAdapter()

    /** The date picker, built on the first tap of the date row. */
    var picker: TimePickerView? = null

    override fun createBinding(): ViewBinding {
        return ActivityJingleMsgBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): MessageViewModel {
        return ViewModelProvider(
            JingleMsgViewModelProvider(this, 1)() as ViewModelStore,
            JingleMsgViewModelProvider(this, 0)() as ViewModelProvider.Factory,
            JingleMsgViewModelProvider(this, 2)() as CreationExtras
        )[DeviceViewModel::class.java]
    }

    override fun onBeforeLoad() {
        (getViewModel() as DeviceViewModel).label = intent.getStringExtra("deviceID")
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.records))
        val binding = binding as ActivityJingleMsgBinding
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(binding.recyclerview)
        binding.llSelectDate.setOnClickListener(ClickDispatcher(this, 10))
        val model = getViewModel() as DeviceViewModel
        (model.dataSource.value as MutableLiveData<*>).observe(this, FunctionObserver<Any?>(JingleMsgDataHandler(this, 0), 4))
        // Each day set here (today now, later the picked one) loads that day's messages.
        model.statusLiveData.observe(this, FunctionObserver<Any?>(JingleMsgDataHandler(this, 1), 4))
        model.statusLiveData.value = Date()
    }
}
