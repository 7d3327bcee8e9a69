/*
 * Builds the screen for creating or editing a timed photography task. onCreate inflates the
 * layout, checks that the required child views exist, wraps the main views in binding, then calls
 * runAfterLoad and onBeforeLoad before reading any edit extras. runAfterLoad wires the title, save
 * button and row click listeners and defaults the start time to now. onBeforeLoad fills the
 * interval and start-type option lists and builds the date and time label tables behind the two
 * pickers of timePopup. showTimePopup picks an initial date and time from viewModel and moves both
 * pickers' wheels to it, and computeDuration derives a duration from the start time, end time and
 * interval held in that same view model.
 */
package com.dormelin.weeye.view.activity.setting.photography

import app.cloud.callback.ProviderSupplier
import app.cloud.callback.ServiceCallbackHandler
import com.dormelin.weeye.view.pop.PopupClickListener
import com.bumptech.glide.DeviceSyncManager
import com.google.android.material.datepicker.CountFunc
import app.text2.StatusBarHelper
import contract.ResultContract
import app.util6.LazyValue
import logging.LogHelper
import app.nvr.settings.ObserverFunctionAdapter
import app.photography.AddPhotographyClickListener
import app.photography.PhotographyTaskCallback
import app.photography.TimeLapseViewModel
import app.dialog2.ItemPickerDialog
import app.popup.TabClickListener
import app.popup.TimeSetPopup
import app.popup.WheelChangeListener
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.util.AppUtils
import app.util.CommonUtils
import app.util.DialogUtils
import app.encoding.ViewBindings as ViewLookup
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.wheelview.WheelViewNew
import com.velrizo.smarteye.R
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * AddPhotographyTaskActivity - 添加/编辑拍摄任务
 */
class AddPhotographyTaskActivity : BaseActivity() {

    /**
     * Resolved on first use through LazyValue; the viewModel getter casts the stored value on
     * every access, so a value of another type would throw ClassCastException there.
     */
    private val viewModelLazy = LazyValue(ProviderSupplier(this, 16))
    val viewModel: TimeLapseViewModel get() = viewModelLazy.value as TimeLapseViewModel

    /**
     * Assigned in onCreate before runAfterLoad runs, because runAfterLoad and the edit-mode branch
     * both write to its text views.
     */
    lateinit var binding: DeviceSyncManager

    /**
     * Created and configured in onBeforeLoad; showTimePopup returns early while it is still null.
     */
    var timePopup: TimeSetPopup? = null
    /**
     * Filled in onBeforeLoad; edit mode in onCreate looks up the saved interval's display name
     * here by matching intValue.
     */
    val intervalItems = ArrayList<BaseItemInfo>()
    val startTypeItems = ArrayList<BaseItemInfo>()
    /**
     * Set by computeDuration; stays 0 until that method runs with an interval and both times set.
     */
    var duration: Long = 0
    var timePickerA: ItemPickerDialog? = null
    var timePickerB: ItemPickerDialog? = null

    /**
     * The tables below are built once in onBeforeLoad: yearLabels, monthLabels and dayListsByMonth
     * feed the start picker, hourLabels and minuteGroups the end picker.
     */
    val dayLabels = ArrayList<String>()
    val hourListsByDay = ArrayList<Any>()
    val minuteListsByHour = ArrayList<Any>()
    val yearLabels = ArrayList<String>()
    val monthLabels = ArrayList<Any>()
    val dayListsByMonth = ArrayList<Any>()
    val hourLabels = ArrayList<String>()
    val minuteGroups = ArrayList<Any>()
    /**
     * Set by computeCurrentTime; the year wheel runs from this year to 30 years later.
     */
    var currentYear = 0

    /**
     * Registered in a property initializer, so registration happens during construction, which
     * registerForActivityResult requires before the activity reaches the started state.
     */
    val resultLauncher = registerForActivityResult(ResultContract(), PhotographyTaskCallback(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
        val root = layoutInflater.inflate(R.layout.activity_add_photography_task, null, false)

        // 逐个查找必需的子视图，缺失时抛出异常
        fun requireView(id: Int): View {
            val found: View? = ViewLookup.findChildViewById(id, root)
            // The message includes the resource name, so a layout lacking the view fails
            // immediately in onCreate with the missing ID spelled out.
            return found ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        // These calls discard their result and only assert that the layout contains the views;
        // onCreate throws before setContentView if any is absent.
        requireView(R.id.iv_right_arrow)
        requireView(R.id.iv_right_arrow_interval)
        requireView(R.id.iv_right_arrow_repeat)
        requireView(R.id.iv_right_arrow_task_name)
        requireView(R.id.layoutContent)
        val layoutEndTime = requireView(R.id.layoutEndTime) as RelativeLayout
        val layoutSetInterval = requireView(R.id.layoutSetInterval) as RelativeLayout
        val layoutStartTime = requireView(R.id.layoutStartTime) as RelativeLayout
        val layoutTaskName = requireView(R.id.layoutTaskName) as RelativeLayout
        val rootLayout = root as RelativeLayout
        // The toolbar is bound but the binding object is not stored.
        ActionBarBinding.bind(requireView(R.id.tool_bar))
        val tvEndTime = requireView(R.id.tvEndTime) as TextView
        val tvIntervalTime = requireView(R.id.tvIntervalTime) as TextView
        val tvStartTime = requireView(R.id.tvStartTime) as TextView
        val tvTaskName = requireView(R.id.tvTaskName) as TextView
        requireView(R.id.tv_time)
        val tvVideoDuration = requireView(R.id.tvVideoDuration) as TextView
        requireView(R.id.tvVideoSize)

        binding = DeviceSyncManager(
            rootLayout,
            layoutEndTime,
            layoutSetInterval,
            layoutStartTime,
            layoutTaskName,
            tvEndTime,
            tvIntervalTime,
            tvStartTime,
            tvTaskName,
            tvVideoDuration,
            5
        )
        setContentView(rootLayout)
        // binding must exist before this call, which writes durationText and startTimeText.
        // onBeforeLoad runs second and fills intervalItems, so the edit branch below can recover
        // the interval name only after it.
        runAfterLoad()
        onBeforeLoad()

        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // A non-empty id switches the screen into edit mode; missing extras or an empty id
                // leave the new-task defaults from runAfterLoad in place.
                val recordingId = bundle.getString("id", "")
                if (recordingId.isNotEmpty()) {
                    viewModel.recordingIdData.value = recordingId
                    viewModel.intervalData.value = bundle.getInt("interval")
                    // This runs after runAfterLoad, so the saved start time replaces the
                    // current-time default set there; both time strings are parsed with
                    // timeFormat.
                    viewModel.setStartTime(CommonUtils.parseDateTimeOrZero(bundle.getString("startTime"), viewModel.timeFormat))
                    viewModel.endTimeDataLive.value = CommonUtils.parseDateTimeOrZero(bundle.getString("endTime"), viewModel.timeFormat)
                    binding.tvTaskName.text = viewModel.recordingIdData.value ?: ""
                    binding.startTimeText.text = CommonUtils.formatEpochMillis(viewModel.getStartTime(), viewModel.displayFormat)
                    binding.endTimeText.text = CommonUtils.formatEpochMillis(viewModel.getEndTime2(), viewModel.displayFormat)
                    // The loop keeps the last item whose intValue equals the interval; if none
                    // matches, the interval row is left blank.
                    var matchedName = ""
                    for (item in intervalItems) {
                        if (item.intValue == viewModel.interval) {
                            matchedName = item.name
                        }
                    }
                    binding.intervalText.text = matchedName
                    setTitle2(getString(R.string.device_modify_photo_task))
                }
            }
        }
    }

    override fun onBeforeLoad() {
        computeCurrentTime()

        // The intValue, 2 to 7 here, is what edit mode compares against the saved interval to
        // recover the label.
        intervalItems.add(BaseItemInfo("20s", 2, true))
        intervalItems.add(BaseItemInfo("30s", 3, false))
        intervalItems.add(BaseItemInfo("1min", 4, false))
        intervalItems.add(BaseItemInfo("5min", 5, false))
        intervalItems.add(BaseItemInfo("10min", 6, false))
        intervalItems.add(BaseItemInfo("60min", 7, false))

        startTypeItems.add(BaseItemInfo(getString(R.string.com_start_now), 0, true))
        startTypeItems.add(BaseItemInfo(getString(R.string.com_timed_start), 1, false))
        startTypeItems.add(BaseItemInfo(getString(R.string.com_cancel), 2, false))

        // Building blocks for the picker tables; the same minutes and hours list objects are added
        // by reference many times, so every entry points at one shared list.
        val minutes = ArrayList<String>()
        val minuteLists = ArrayList<Any>()
        val hours = ArrayList<String>()
        val dayLists29 = ArrayList<Any>()
        val dayLists30 = ArrayList<Any>()
        val months = ArrayList<String>()

        // Labels are zero-padded to two digits, for example 7 becomes 07, so for hours and minutes
        // a wheel index equals its numeric value.
        for (i in 0..59) {
            minutes.add(String.format(Locale.CHINA, "%02d", i))
        }
        for (i in 0..23) {
            hours.add(String.format(Locale.CHINA, "%02d", i))
            minuteLists.add(minutes)
            hourLabels.add(String.format(Locale.CHINA, "%02d", i))
            minuteGroups.add(minutes)
        }
        for (m in 1..12) {
            months.add(String.format(Locale.CHINA, "%02d", m))
            // days is the normal-year month length and daysLeap the leap-year length; they differ
            // only for month 2, 28 against 29.
            var days = 31
            var daysLeap = 31
            when (m) {
                4, 6, 9, 11 -> {
                    days = 30
                    daysLeap = 30
                }
                2 -> {
                    days = 28
                    daysLeap = 29
                }
            }
            val daysList = ArrayList<String>()
            val daysLeapList = ArrayList<String>()
            for (d in 1..days) daysList.add(String.format(Locale.CHINA, "%02d", d))
            for (d in 1..daysLeap) daysLeapList.add(String.format(Locale.CHINA, "%02d", d))
            // dayLists29 receives the normal-year lists and dayLists30 the leap-year lists, each
            // holding 12 month lists.
            dayLists29.add(daysList)
            dayLists30.add(daysLeapList)
        }
        // One pass appends 31 entries to each table; entry i belongs to year currentYear + i.
        for (i in 0..30) {
            dayLabels.add(String.format(Locale.CHINA, "%02d", i))
            hourListsByDay.add(hours)
            minuteListsByHour.add(minuteLists)
            val year = currentYear + i
            yearLabels.add(String.format(Locale.CHINA, "%04d", year))
            monthLabels.add(months)
            val leapCandidate = currentYear + i
            // Gregorian leap rule: a year not divisible by 100 is leap when divisible by 4,
            // otherwise only when divisible by 400. Example: 2028 % 100 is 28 > 0 and 2028 % 4 ==
            // 0, so leap; 2100 % 100 is 0 and 2100 % 400 is 100, so not leap.
            if (if (leapCandidate % 100 > 0) leapCandidate % 4 == 0 else leapCandidate % 400 == 0) {
                dayListsByMonth.add(dayLists30)
            } else {
                dayListsByMonth.add(dayLists29)
            }
        }

        timePopup = TimeSetPopup(this)
        timePopup!!.host = this
        timePopup!!.wheelLinked = true
        // -1 is MATCH_PARENT, so the popup spans the full window width and height.
        timePopup!!.width = -1
        timePopup!!.height = -1
        timePopup!!.setBackgroundDrawable(BitmapDrawable())
        timePopup!!.isOutsideTouchable = true
        timePopup!!.isFocusable = true
        timePopup!!.animationStyle = R.style.timepopwindow_anim_style
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_time_options_double, null)
        timePopup!!.popupView = contentView
        timePopup!!.btnSubmit = contentView.findViewById(R.id.btnSubmit)
        // Both buttons share the popup itself as click listener and differ only by these tags.
        timePopup!!.btnSubmit.tag = "submit"
        timePopup!!.btnCancel = contentView.findViewById(R.id.btnCancel)
        timePopup!!.btnCancel.tag = "cancel"
        timePopup!!.btnSubmit.setOnClickListener(timePopup)
        timePopup!!.btnCancel.setOnClickListener(timePopup)
        timePopup!!.optionsPicker1 = contentView.findViewById(R.id.optionspicker)
        val rlTop = contentView.findViewById<View>(R.id.rl_top)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        timePopup!!.startCounter = CountFunc(timePopup!!.optionsPicker1, 2)
        rlTop.setOnClickListener(PopupClickListener(timePopup!!, 3))
        val endTimeTitle = contentView.findViewById<View>(R.id.layoutDoubleTitle)
        val endTimeView = contentView.findViewById<View>(R.id.layoutDoubleLine)
        endTimeTitle.visibility = View.VISIBLE
        endTimeView.visibility = View.VISIBLE
        timePopup!!.optionsPicker2 = contentView.findViewById(R.id.optionspicker2)
        val params1 = timePopup!!.optionsPicker1!!.layoutParams as RelativeLayout.LayoutParams
        // Margins are in pixels: 60 on the right of the first picker, 100 on the right of the
        // second.
        params1.setMargins(0, 0, 60, 0)
        timePopup!!.optionsPicker1!!.layoutParams = params1
        val params2 = timePopup!!.optionsPicker2!!.layoutParams as RelativeLayout.LayoutParams
        params2.setMargins(0, 0, 100, 0)
        timePopup!!.optionsPicker2!!.layoutParams = params2

        timePopup!!.endCounter = CountFunc(timePopup!!.optionsPicker2, 2)

        timePopup!!.tvTime1 = contentView.findViewById(R.id.tvTime1)
        timePopup!!.tvTime2 = contentView.findViewById(R.id.tvTime2)
        // Each tab label gets its own TabClickListener; showTimePopup resets the view to the first
        // tab on every opening.
        timePopup!!.tvTime1!!.setOnClickListener(TabClickListener(timePopup!!, this, 0))
        timePopup!!.tvTime2!!.setOnClickListener(TabClickListener(timePopup!!, this, 1))

        timePopup!!.contentView = contentView

        // The start picker cascades year, month, day: year i selects monthLabels[i], and month j
        // of that year selects dayListsByMonth[i][j], so February shows 29 days only in leap
        // years. The end picker has two levels, hour then minutes, and passes null for the third.
        timePopup!!.startCounter.setData(yearLabels, monthLabels, dayListsByMonth)
        timePopup?.endCounter?.setData(hourLabels, minuteGroups, null)
        timePopup?.startCounter?.let { c ->
            (c.wheelA as WheelViewNew).setLabel("")
            (c.wheelB as WheelViewNew).setLabel("")
            (c.wheelC as WheelViewNew).setLabel("")
        }

        timePopup?.endCounter?.let { c ->
            (c.wheelA as WheelViewNew).setLabel("")
            (c.wheelB as WheelViewNew).setLabel("")
        }

        timePopup?.callback = PhotographyTaskCallback(this, 4)
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.device_add_photo_task))

        val titleTv = title
        if (titleTv != null) {
            titleTv.setTypeface(null, Typeface.BOLD)
            // Wrapping the width shrinks the title view to its text, so the trailing drawable sits
            // beside the words instead of at the far edge.
            val lp = titleTv.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            titleTv.layoutParams = lp
            titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_question_line), null)
            titleTv.setOnClickListener(AddPhotographyClickListener(this, 0))
        }

        viewModel.refreshCameraStatus()
        binding.durationText.text = "--" + getString(R.string.com_second)

        rightText?.text = getString(R.string.com_save)
        rightText?.setTextColor(resources.getColor(R.color.color_main, null))
        rightText?.textSize = 16f
        rightText?.setPadding(0, 0, 40, 0)
        rightText?.visibility = View.VISIBLE
        rightText?.setOnClickListener(AddPhotographyClickListener(this, 1))

        // New tasks default to starting now; the edit branch in onCreate runs later and overrides
        // this start time.
        viewModel.setStartTime(System.currentTimeMillis())
        viewModel.useCurrentTimeData.value = true
        binding.startTimeText.text = getString(R.string.com_start_now)

        binding.layoutTaskName.setOnClickListener(AddPhotographyClickListener(this, 2))
        binding.layoutSetInterval.setOnClickListener(AddPhotographyClickListener(this, 3))
        binding.layoutStartTime.setOnClickListener(AddPhotographyClickListener(this, 4))
        binding.layoutEndTime.setOnClickListener(AddPhotographyClickListener(this, 5))

        // Results posted to resultLive reach ServiceCallbackHandler only while this activity's
        // lifecycle is at least started.
        viewModel.resultLive.observe(this, ObserverFunctionAdapter(ServiceCallbackHandler(this, 6) as (Any?) -> Unit, 19))
    }

    fun computeDuration() {
        // Returns with no change unless an interval and both times are set; duration and
        // durationText then keep their previous values.
        if (viewModel.interval <= 0 || viewModel.getStartTime() == 0L || viewModel.getEndTime2() == 0L) return

        // Milliseconds become whole seconds, then are divided by the interval length in seconds;
        // both Long divisions truncate. If indexToIntervalSeconds returned 20, a one-hour span of
        // 3,600,000 ms would give 3600 / 20 = 180 frames.
        val frameCount = ((viewModel.getEndTime2() - viewModel.getStartTime()) / 1000 /
            CommonUtils.indexToIntervalSeconds(viewModel.interval)).toString()
        // The frame count goes in as a decimal string; the result is converted with toLong and
        // stored in duration.
        val rawDuration = AppUtils.divideDecimal(0, frameCount, 5, "15")
        duration = rawDuration.toLong()

        val startTime = viewModel.getStartTime()
        val endTime = viewModel.getEndTime2()
        val durationSeconds = duration
        LogHelper.log("tag", "--->computerDuration-: start: $startTime; end: $endTime; duration: $durationSeconds")
        binding.durationText.text = CommonUtils.formatServiceDuration(duration.toInt(), this)
        // Above 300 a tip dialog is shown, but the value is still stored and displayed.
        if (duration.toInt() > 300) {
            DialogUtils.showTipDialogWithNotice(this, getString(R.string.alert_tips), getString(R.string.com_no_more_than_five), getString(R.string.com_i_see), null)
        }
    }

    fun computeCurrentTime() {
        // Only YEAR is kept in currentYear; the other fields are read without being stored.
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)
        calendar.get(Calendar.DAY_OF_MONTH)
        calendar.get(Calendar.HOUR_OF_DAY)
        calendar.get(Calendar.MINUTE)
        calendar.get(Calendar.SECOND)
    }

    fun showTimePopup() {
        computeCurrentTime()
        // Nothing happens until onBeforeLoad has built the popup, and a call while it is already
        // open is ignored.
        if (timePopup == null || timePopup!!.isShowing) return

        val year: Int
        val month: Int
        val day: Int
        val hour: Int
        val minute: Int
        // When isEnabled is true, the wheels start from the start time, or from now if none is
        // set. Otherwise they start from the end time.
        if (viewModel.isEnabled) {
            val time = if (viewModel.getStartTime() == 0L) {
                CommonUtils.formatEpochMillis(System.currentTimeMillis(), viewModel.timeFormat)
            } else {
                CommonUtils.formatEpochMillis(viewModel.getStartTime(), viewModel.timeFormat)
            }
            // timeFormat output is read by position, so it must give at least 14 digits ordered
            // year(4), month, day, hour, minute, second; 20240315093000 yields 2024, 3, 15, 9 and
            // 30. Seconds are parsed but not kept.
            year = time.substring(0, 4).toInt()
            month = time.substring(4, 6).toInt()
            day = time.substring(6, 8).toInt()
            hour = time.substring(8, 10).toInt()
            minute = time.substring(10, 12).toInt()
            time.substring(12, 14).toInt()
        } else if (viewModel.getEndTime2() == 0L) {
            val time = if (viewModel.getStartTime() == 0L) {
                CommonUtils.formatEpochMillis(System.currentTimeMillis() + 30 * 60 * 1000, viewModel.timeFormat)
            } else {
                CommonUtils.formatEpochMillis(viewModel.getStartTime() + 30 * 60 * 1000, viewModel.timeFormat)
            }
            year = time.substring(0, 4).toInt()
            month = time.substring(4, 6).toInt()
            day = time.substring(6, 8).toInt()
            hour = time.substring(8, 10).toInt()
            minute = time.substring(10, 12).toInt()
            time.substring(12, 14).toInt()
        } else {
            val time = CommonUtils.formatEpochMillis(viewModel.getEndTime2(), viewModel.timeFormat)
            year = time.substring(0, 4).toInt()
            month = time.substring(4, 6).toInt()
            day = time.substring(6, 8).toInt()
            hour = time.substring(8, 10).toInt()
            minute = time.substring(10, 12).toInt()
            time.substring(12, 14).toInt()
        }

        if (timePopup != null) {
            // The anchor view only supplies the window; with Gravity.BOTTOM and zero offsets the
            // popup sits at the bottom of the screen.
            timePopup!!.showAtLocation(binding.intervalText, Gravity.BOTTOM, 0, 0)
        }

        // 切换到第一个页签
        if (timePopup != null) {
            // Each opening returns to the first tab: start picker visible, end picker gone, first
            // tab in the main color.
            val popup = timePopup!!
            val host = popup.host
            val picker2 = popup.optionsPicker2
            val tabEnd = popup.tvTime2
            val tabStart = popup.tvTime1
            if (tabStart != null && tabEnd != null) {
                val picker1 = popup.optionsPicker1
                if (picker1 != null && picker2 != null) {
                    picker1.visibility = View.VISIBLE
                }
            }
            // These lines use !! outside the null checks above, so optionsPicker2, tvTime1 and
            // tvTime2 must already be set, which onBeforeLoad does.
            picker2!!.visibility = View.GONE
            tabStart!!.setTextColor(host.resources.getColor(R.color.color_main))
            tabEnd!!.setTextColor(host.resources.getColor(R.color.font_new_dark))
        }

        if (timePopup != null) {
            val counter = timePopup!!.startCounter
            // yearLabels are zero-padded to four digits, so a four-digit year matches directly;
            // indexOf gives -1 for a year outside the 31 entries. Month and day are 1-based, hence
            // the minus one: 15 March gives month index 2 and day index 14.
            val yearIndex = yearLabels.indexOf(year.toString())
            val monthIndex = month - 1
            val dayIndex = day - 1
            (counter.wheelA as WheelViewNew).setCurrentItem(yearIndex)
            (counter.wheelB as WheelViewNew).setCurrentItem(monthIndex)
            (counter.wheelC as WheelViewNew?)?.setCurrentItem(dayIndex)
            // wheelLinked was set true in onBeforeLoad; the linking and change listener are
            // reapplied on every opening.
            if (timePopup!!.wheelLinked) {
                timePopup!!.linkWheels(1, yearIndex, monthIndex, dayIndex)
                counter.wheelChangeListener = WheelChangeListener(timePopup!!, 1, 0)
            }
        }

        if (timePopup != null) {
            val counter = timePopup!!.endCounter
            (counter.wheelA as WheelViewNew).setCurrentItem(hour)
            (counter.wheelB as WheelViewNew).setCurrentItem(minute)
            if (timePopup!!.wheelLinked) {
                timePopup!!.linkWheels(2, hour, minute, 0)
                counter.wheelChangeListener = WheelChangeListener(timePopup!!, 2, 1)
            }
        }
    }
}
