/*
 * Lists a device's message records for one chosen day. The selected day lives in the view model's
 * curMsgTime, which starts at the current time. Each change to it rewrites the header and asks the
 * view model for that day's messages. Picking a date in the wheel picker sets curMsgTime again, so
 * the reload repeats. Results arrive through dataList: a list fills the adapter, and null empties
 * it and reveals the empty view. The launching intent must carry the device ID under the deviceID
 * key.
 */
package com.fenrofen.device.jingle4.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.view.pickerview.builder.TimePickerBuilder
import com.fenrofen.base.view.pickerview.view.TimePickerView
import com.fenrofen.base.view.recyclerview.divider.DividerMiddleItemDecoration
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityJingle4MsgBinding
import com.fenrofen.device.jingle4.adapter.Jingle4MsgAdapter
import com.fenrofen.device.jingle.ui.JingleMsgViewModel as Jingle4MsgViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Jingle4MsgActivity :
    BaseViewBindingModelActivity<ActivityJingle4MsgBinding, Jingle4MsgViewModel>() {

    /**
     * Created in initAdapter and used by initView, so initAdapter has to run first or the lateinit
     * access throws.
     */
    private lateinit var adapter: Jingle4MsgAdapter
    /**
     * Built on the first tap of the date row and then reused.
     */
    private var timePicker: TimePickerView? = null

    override fun getViewBinding(): ActivityJingle4MsgBinding {
        return ActivityJingle4MsgBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): Jingle4MsgViewModel {
        val viewModel = ViewModelLazy(
            Jingle4MsgViewModel::class,
            { this.viewModelStore },
            {
                defaultViewModelProviderFactory
            }).value
        // Seeding the current date lets the curMsgTime observer load that day's records as soon as
        // it becomes active.
        viewModel.curMsgTime.value = Date()
        return viewModel
    }

    override fun initData() {
        geDeviceId()
        initAdapter()
    }

    private fun geDeviceId() {
        // A missing intent or extra stops the screen with IllegalArgumentException rather than
        // querying with no ID.
        val deviceID = intent?.getStringExtra("deviceID") ?: throw IllegalArgumentException("未获取到id")
        viewModel.deviceId = deviceID
    }

    private fun initAdapter() {
        adapter = Jingle4MsgAdapter()
    }

    override fun initView() {
        setTitle(getString(R.string.records))
        val azure = LinearLayoutManager(this)
        viewBinding.recyclerview.layoutManager = azure
        // 1 = vertical orientation
        val dividerItem =
            DividerMiddleItemDecoration(this, 1).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        this@Jingle4MsgActivity, R.drawable.shape_list_divider_line
                    )!!
                )
            }
        viewBinding.recyclerview.addItemDecoration(dividerItem)
        adapter.bindToRecyclerView(viewBinding.recyclerview)

        // Non-null data hides the empty view and replaces the whole adapter list.
        viewModel.dataList.observe(this) {
            if (it != null) {
                viewBinding.vEmpty.visibility = View.GONE
                adapter.setNewData(it)
            } else {
                // The list is cleared at once, and the empty view appears 20 ms later through a
                // post on that view.
                adapter.emptyList()
                viewBinding.vEmpty.postDelayed({ viewBinding.vEmpty.visibility = View.VISIBLE }, 20)
            }
        }

        viewModel.curMsgTime.observe(this) {
            // The header pattern comes from a string resource, so its format can differ per
            // translation.
            viewBinding.dateTitle.text = SimpleDateFormat(
                getString(R.string.com_format_time),
                Locale.getDefault()
            ).format(it)
            // Each date change, including the initial one, triggers a new request.
            viewModel.getMsgList(it)
        }
        viewBinding.llSelectDate.setOnClickListener {
            showTimePiker()
        }
    }

    private fun createTimePiker(): TimePickerView =
        TimePickerBuilder(this) { date, _ ->
            viewModel.curMsgTime.value = date
        }.setCancelText(getString(R.string.com_cancel)).setSubmitText(getString(R.string.com_ok))
            .setSubmitColor(this.let { ContextCompat.getColor(it, R.color.font_main) })
            .setCancelColor(Color.parseColor("#777777"))
            .setLabel("", "", "", "", "", "").setItemVisibleCount(5).setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setTextColorCenter(this.let { ContextCompat.getColor(it, R.color.font_main) })
            .setTextColorOut(Color.parseColor("#777777")).setLineSpacingMultiplier(2.0f).apply {
                // Calendar months are zero-based, so the earliest selectable day is 1 January
                // 1900. The latest is the moment the picker is built, which happens once per
                // screen.
                val startCalendar = Calendar.getInstance().apply { set(1900, 0, 1) }
                val endCalendar = Calendar.getInstance()
                setRangDate(startCalendar, endCalendar)
                // Attaching to the content root places the picker over this activity's layout.
                setDecorView(findViewById(android.R.id.content))
                // The wheels start at the build-time date; later openings reuse the same picker
                // rather than rebuilding it.
                setDate(Calendar.getInstance())
            }.build()

    private fun showTimePiker() {
        // Lazy creation avoids building the picker until the date row is tapped.
        if (timePicker == null) {
            timePicker = createTimePiker()
        }
        timePicker!!.show()
    }
}
