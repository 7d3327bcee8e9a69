/*
 * Shows the custom alarm work-mode settings screen for the camera held by DeviceManager. Each
 * section is hidden or filled from capability bit masks in its CameraInfo and from current values
 * in its DeviceParams. onCreate sets the layout and calls runAfterLoad, which binds the views and
 * then runs onBeforeLoad; that order matters because onBeforeLoad writes to those lateinit views.
 * onBeforeLoad sets the visibility of the human detection, alarm frequency and record time
 * sections and builds their option lists for two ItemSelectAdapter lists. It then calls
 * updateHumanDetectionSwitches and updateAlarmViews, which read the visibility it just set, while
 * showSettingResult refreshes the frequency list and finish returns RESULT_OK after
 * setChanged(true).
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.DeviceManager
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.weeye.view.adapter.ItemSelectAdapter
import app.device.FileLogger as AppLogger
import app.device.CameraInfoUtils as DeviceCapabilityUtils

/**
 * Most view fields are lateinit and are assigned only in runAfterLoad, so any method that touches
 * them must run after it.
 */
class CameraCustomActivity : BaseActivity() {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLayoutRecordTime: LinearLayout
    /**
     * Copy of info.pds, used as the count of sensitivity levels; zero or below means the slider is
     * not supported, as read in onBeforeLoad.
     */
    var pds = 0
    private lateinit var info: CameraInfo
    private lateinit var mRecyclerViewAlarmFrequency: RecyclerView
    private lateinit var mLayoutAlarmFrequency: LinearLayout
    private var alarmFrequencyAdapter: ItemSelectAdapter? = null

    /**
     * Resolved on first access, which happens after setContentView, so these lazy lookups find
     * their views.
     */
    private val humanLevelContainer: LinearLayout by lazy { findViewById(R.id.layout_human_level) }
    val humanLevelSeekBar: SeekBar by lazy { findViewById(R.id.sb_human_level) }
    private val humanLevelLabels: LinearLayout by lazy { findViewById(R.id.layout_human_level_label) }

    val codeGetHumanDetV1 = 1009
    val codeSetHumanDetV1 = 1010
    val codeGetHumanDetDayV1 = 2011
    val codeSetHumanDetDayV1 = 2012
    val codeGetHumanDetV2 = 2005
    val codeSetHumanDetV2 = 2006
    val codeGetHumanDetDayV2 = 2007
    val codeSetHumanDetDayV2 = 2008
    val codeGetHumanDetNightV2 = 2009
    val codeSetHumanDetNightV2 = 2010
    val codeSetSdRecordV = 3010
    val codeSetAlarmFrequencyV = 3011
    /**
     * Current alarm frequency choice, filled from deviceParams (enable from pirDetEnable, value
     * from alarmFrequency) and handed to the adapter as its selected item.
     */
    var alarmFrequencyItem = SettingItemInfo()
    private val alarmFrequencyItems = ArrayList<SettingItemInfo>()
    lateinit var deviceParams: DeviceParams

    private var recordTimeAdapter: ItemSelectAdapter? = null
    /**
     * Current record time choice, with enable from getSdRecordType and value from
     * getSdRecordDuration; updateAlarmViews pushes it into the adapter as the selection.
     */
    var sdRecordItem: SettingItemInfo? = SettingItemInfo()
    private val recordTimeItems: ArrayList<SettingItemInfo>? = ArrayList()

    /**
     * Its callback returns false, so any message it gets still goes on to Handler.handleMessage.
     */
    val handler = Handler { false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before runAfterLoad, because its findViewById calls look up views
        // in this layout.
        setContentView(R.layout.activity_camera_custom)
        runAfterLoad()
    }

    override fun onBeforeLoad() {

        // Both are read once here; the update methods fetch deviceParams again so they see
        // DeviceManager's latest object.
        info = DeviceManager.getInstance().cameraInfo
        deviceParams = DeviceManager.getInstance().deviceParams
        // The frequency section shows whenever afq is positive, even below version 22, where the
        // option list built below stays empty.
        if (info.afq > 0) {
            mLayoutAlarmFrequency.visibility = View.VISIBLE
        } else {
            mLayoutAlarmFrequency.visibility = View.GONE
        }
        val pdt = info.pdt
        // From version 12 the pdt bit mask picks the human detection rows: 0x01 shows the
        // detection row, 0x04 the night row and 0x08 the day row, and either of the last two hides
        // the single detection switch. For pdt = 0x0D all three rows show and that switch is
        // hidden; pdt = -1 hides all three rows.
        if (info.ver >= 12) {
            if (pdt != -1 && 0x01 == (pdt.toInt() and 0x01)) {
                layoutHumanDetection.visibility = View.VISIBLE
            } else {
                layoutHumanDetection.visibility = View.GONE
            }
            if (pdt != -1 && 0x04 == (pdt.toInt() and 0x04)) {
                layoutHumanNight.visibility = View.VISIBLE
                switchHumanDetection.visibility = View.GONE
            } else {
                layoutHumanNight.visibility = View.GONE
            }
            if (pdt != -1 && 0x08 == (pdt.toInt() and 0x08)) {
                layoutHumanDay.visibility = View.VISIBLE
                switchHumanDetection.visibility = View.GONE
            } else {
                layoutHumanDay.visibility = View.GONE
            }
        } else {
            // Below version 12 the whole section hides, and the rows keep the visibility they have
            // in the layout.
            layoutHuman.visibility = View.GONE
        }

        // With no row left visible the parent hides too, which also makes
        // updateHumanDetectionSwitches treat the enabled count as zero.
        if (layoutHumanDetection.visibility == View.GONE && layoutHumanNight.visibility == View.GONE && layoutHumanDay.visibility == View.GONE) {
            layoutHuman.visibility = View.GONE
        }

        pds = info.pds
        // A positive pds marks the sensitivity slider as supported; the slider is still shown only
        // if a detection switch is on.
        if (pds.toInt() > 0) {
            humanDetectionSupported = true

            // Labels and the slider position are built only when params exist; the listener below
            // is attached either way.
            val params: DeviceParams? = DeviceManager.getInstance().deviceParams
            if (params != null) {
                val nLevel: Int = params.getHumanDetLevel()
                humanLevelLabels.removeAllViews()
                // The first label "1" has no weight, so it sits at the start, and each later label
                // takes an equal share of the rest with its text at the end of that share. For pds
                // = 5 the row holds "1" and then four weighted labels "2" to "5".
                var textView = TextView(this)
                textView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                textView.gravity = Gravity.END
                textView.text = "1"
                textView.setTextColor(resources.getColor(R.color.font_light))
                humanLevelLabels.addView(textView)

                // The slider has one step per level, so pds levels give pds - 1 gaps. For pds = 5
                // this gives 4 gaps, labels "1" to "5" and a step of 100 / 4 = 25. If pds is 1,
                // pds2 is 0 and the slider step is not set.
                val pds2: Int = pds.toInt() - 1
                for (i in 0 until pds2) {
                    textView = TextView(this)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )
                    textView.gravity = Gravity.END
                    textView.text = "" + (i + 2)
                    textView.setTextColor(resources.getColor(R.color.font_light))
                    humanLevelLabels.addView(textView)
                }
                if (pds2 > 0) {
                    // Receives nLevel, 1, the slider step (25 for pds = 5) and the slider itself.
                    OooOo00.OooOOO(nLevel, 1, 100 / pds2, this.humanLevelSeekBar)
                }
            }
            this.humanLevelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        } else {
            humanDetectionSupported = false
        }

        // Must run after the row visibility above is set, because it only counts switches whose
        // rows are visible.
        updateHumanDetectionSwitches()
        switchHumanDetection.setOnCheckedChangeListener { _, _ -> }
        switchHumanDay.setOnCheckedChangeListener { _, _ -> }
        switchHumanNight.setOnCheckedChangeListener { _, _ -> }

        val alarmFrequencyNames: Array<String> = resources.getStringArray(R.array.alarm_frequency_name)
        val alarmFrequencyValues: IntArray = resources.getIntArray(R.array.alarm_frequency_value)
        val alarmFrequencyDisName = ArrayList<String>()
        val alarmFrequencyDisValue = ArrayList<Int>()

        // From version 22 each afq bit adds the name and value at a fixed index of the two
        // resource arrays, in the order 0, 6, 1, 2, 3, 4, 5. For afq = 0x43 the list holds index
        // 0, then 6, then 1; bits above 0x40 add nothing.
        if (info.ver >= 22) {
            if (info.afq > 0) {
                val afq = info.afq.toInt()
                if (0x01 == (afq and 0x01)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[0])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[0])
                }

                if (0x40 == (afq and 0x40)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[6])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[6])
                }

                if (0x02 == (afq and 0x02)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[1])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[1])
                }

                if (0x04 == (afq and 0x04)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[2])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[2])
                }
                if (0x08 == (afq and 0x08)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[3])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[3])
                }

                if (0x10 == (afq and 0x10)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[4])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[4])
                }

                if (0x20 == (afq and 0x20)) {
                    alarmFrequencyDisName.add(alarmFrequencyNames[5])
                    alarmFrequencyDisValue.add(alarmFrequencyValues[5])
                }
                // The two lists grow together, so index i pairs a name with its value; every item
                // is enabled from pirDetEnable.
                for (i in alarmFrequencyDisName.indices) {
                    val itemInfo = SettingItemInfo()
                    itemInfo.setEnable(deviceParams.pirDetEnable)
                    itemInfo.setName(alarmFrequencyDisName[i])
                    itemInfo.setValue(alarmFrequencyDisValue[i])
                    this.alarmFrequencyItems.add(itemInfo)
                }
                this.alarmFrequencyItem.setEnable(deviceParams.pirDetEnable)
                this.alarmFrequencyItem.setValue(deviceParams.alarmFrequency)
            }
        }

        // The adapter, which showSettingResult uses, exists only when afq > 0; auto-measure lets
        // the list size itself to its items.
        if (info.afq > 0) {
            alarmFrequencyAdapter = ItemSelectAdapter(this, alarmFrequencyItem)
            mRecyclerViewAlarmFrequency.adapter = alarmFrequencyAdapter
            val layoutManager = LinearLayoutManager(this)
            layoutManager.isAutoMeasureEnabled = true
            mRecyclerViewAlarmFrequency.layoutManager = layoutManager
            alarmFrequencyAdapter?.setNewData(alarmFrequencyItems)
            alarmFrequencyAdapter?.setOnItemClickListener { _, _, _ -> }
        }


        // Runs before the record time adapter is created, so on this call its refresh of that
        // adapter is skipped by the safe calls.
        updateAlarmViews()

        val eventItemLowPowerName: Array<String> = resources.getStringArray(R.array.event_item_low_power_name)
        val eventItemLowPowerValue: IntArray = resources.getIntArray(R.array.event_item_low_power_value)

        val displayRecordTimeName = ArrayList<String>()
        val displayRecordTimeValue = ArrayList<Int>()


        val esd = info.esd.toInt()


        // Each esd bit adds one record time option in the array order 7, 0, 1, 2, 3, 4, 5, 6,
        // which is not the bit order. For esd = 0x07 the list holds indices 2, 4 and 5, in that
        // order.
        if (esd > 0) {
            if (0x80 == ((esd) and 0x80)) {
                displayRecordTimeName.add(eventItemLowPowerName[7])
                displayRecordTimeValue.add(eventItemLowPowerValue[7])
            }

            if (0x40 == ((esd) and 0x40)) {
                displayRecordTimeName.add(eventItemLowPowerName[0])
                displayRecordTimeValue.add(eventItemLowPowerValue[0])
            }

            if (0x10 == ((esd) and 0x10)) {
                displayRecordTimeName.add(eventItemLowPowerName[1])
                displayRecordTimeValue.add(eventItemLowPowerValue[1])
            }

            if (0x01 == ((esd) and 0x01)) {
                displayRecordTimeName.add(eventItemLowPowerName[2])
                displayRecordTimeValue.add(eventItemLowPowerValue[2])
            }

            if (0x20 == ((esd) and 0x20)) {
                displayRecordTimeName.add(eventItemLowPowerName[3])
                displayRecordTimeValue.add(eventItemLowPowerValue[3])
            }

            if (0x02 == ((esd) and 0x02)) {
                displayRecordTimeName.add(eventItemLowPowerName[4])
                displayRecordTimeValue.add(eventItemLowPowerValue[4])
            }

            if (0x04 == ((esd) and 0x04)) {
                displayRecordTimeName.add(eventItemLowPowerName[5])
                displayRecordTimeValue.add(eventItemLowPowerValue[5])
            }

            if (0x08 == ((esd) and 0x08)) {
                displayRecordTimeName.add(eventItemLowPowerName[6])
                displayRecordTimeValue.add(eventItemLowPowerValue[6])
            }
        } else {
            // If esd is zero or below, the options at indices 4, 5 and 6 are offered.
            displayRecordTimeName.add(eventItemLowPowerName[4])
            displayRecordTimeValue.add(eventItemLowPowerValue[4])
            displayRecordTimeName.add(eventItemLowPowerName[5])
            displayRecordTimeValue.add(eventItemLowPowerValue[5])
            displayRecordTimeName.add(eventItemLowPowerName[6])
            displayRecordTimeValue.add(eventItemLowPowerValue[6])

        }

        for (i in displayRecordTimeName.indices) {
            val itemInfo = SettingItemInfo()
            itemInfo.setName(displayRecordTimeName[i])
            itemInfo.setValue(displayRecordTimeValue[i])
            recordTimeItems?.add(itemInfo)
        }

        // The current selection comes from deviceParams, and setEnable gets the raw record type
        // value.
        sdRecordItem?.setEnable(deviceParams.getSdRecordType())
        sdRecordItem?.setValue(deviceParams.getSdRecordDuration())
        recordTimeAdapter = ItemSelectAdapter(this, this.sdRecordItem)
        mRecyclerView.adapter = recordTimeAdapter
        OooO0o_2.OooOoO0(mRecyclerView)
        recordTimeAdapter!!.setNewData(recordTimeItems)
        recordTimeAdapter!!.setOnItemClickListener { _, _, _ -> }

    }

    /**
     * Hides the loading indicator and reports a write result; on success it marks
     * alarmFrequencyItem as the selected frequency and redraws the list. It relies on the
     * frequency adapter, which is created only when afq > 0.
     */
    fun showSettingResult(isSuccess: Boolean) {
        dismissLoading()
        if (isSuccess) {
            alarmFrequencyAdapter!!.selectedSetting = alarmFrequencyItem
            alarmFrequencyAdapter!!.notifyDataSetChanged()
            showToastMessage(getString(R.string.toast_set_success))
        } else {
            showToastMessage(getString(R.string.toast_setting_fail))
        }
    }

    private lateinit var tv_alert: TextView
    private lateinit var switchHumanDetection: SwitchButton
    private lateinit var switchHumanNight: SwitchButton
    private lateinit var switchHumanDay: SwitchButton
    private lateinit var layoutHuman: LinearLayout
    private lateinit var layoutHumanDetection: RelativeLayout
    private lateinit var layoutHumanNight: RelativeLayout
    private lateinit var layoutHumanDay: RelativeLayout
    private var humanDetectionEnabledCount = 0
    private var humanDetectionSupported = false

    /**
     * Sets each visible switch from deviceParams and counts how many are on, then shows the
     * sensitivity slider only if that count is above zero and pds was positive. With the day and
     * night rows visible, day on and night off, the count is 1, so the slider shows when
     * supported. A hidden parent section resets the count to zero first.
     */
    fun updateHumanDetectionSwitches() {
        humanDetectionEnabledCount = 0
        deviceParams = DeviceManager.getInstance().deviceParams
        // The check is on the switch itself, which onBeforeLoad hides when a day or night row
        // exists, so those cases count only the day and night values.
        if (switchHumanDetection.visibility == View.VISIBLE) {

            setSwitchStateSilently(switchHumanDetection, deviceParams.humanDetEnable == 1)
            if (deviceParams.humanDetEnable == 1) humanDetectionEnabledCount++

        }
        if (layoutHumanDay.visibility == View.VISIBLE) {

            setSwitchStateSilently(switchHumanDay, deviceParams.getHumanDetDayEnable() == 1)
            if (deviceParams.getHumanDetDayEnable() == 1) humanDetectionEnabledCount++
        }
        if (layoutHumanNight.visibility == View.VISIBLE) {

            setSwitchStateSilently(switchHumanNight, deviceParams.humanDetNightEnable == 1)
            if (deviceParams.humanDetNightEnable == 1) humanDetectionEnabledCount++
        }
        AppLogger.logInfo("ss---", "$humanDetectionEnabledCount")
        if (layoutHuman.visibility == View.GONE) {
            humanDetectionEnabledCount = 0

        }
        AppLogger.logInfo("ss---2", "$humanDetectionEnabledCount")
        AppLogger.logInfo("ss---3", "$pds")
        // The sensitivity slider is only shown while at least one detection switch is on
        if (humanDetectionEnabledCount > 0 && humanDetectionSupported) {
            humanLevelContainer.visibility = View.VISIBLE
        } else {
            humanLevelContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the alert text when isPowerManaged(info) holds, and shows the record time section only
     * when needsExtraControl(info) holds, the record type is 0 and esd is positive. It then passes
     * sdRecordItem to the record time adapter as the selection.
     */
    fun updateAlarmViews() {
        if (DeviceCapabilityUtils.isPowerManaged(info)) {
            tv_alert.visibility = View.VISIBLE
        } else {
            tv_alert.visibility = View.GONE
        }
        deviceParams = DeviceManager.getInstance().deviceParams

        if (DeviceCapabilityUtils.needsExtraControl(info)) {
            // This esd check reads cameraInfo again from DeviceManager rather than using the
            // cached info.
            if (deviceParams.getSdRecordType() == 0 && DeviceManager.getInstance().cameraInfo.esd > 0) {
                mLayoutRecordTime.visibility = View.VISIBLE
            } else {
                mLayoutRecordTime.visibility = View.GONE
            }
        } else {
            mLayoutRecordTime.visibility = View.GONE
        }
        recordTimeAdapter?.selectedSetting = sdRecordItem
        recordTimeAdapter?.notifyDataSetChanged()
    }

    /**
     * Binds every lateinit view before onBeforeLoad, which reads and writes them; running
     * onBeforeLoad first would throw on the uninitialized properties.
     */
    override fun runAfterLoad() {
        title?.text = getString(R.string.device_setting_alarm_workmode_custom)
        mRecyclerView = findViewById(R.id.recyclerView)
        mLayoutRecordTime = findViewById(R.id.layout_record_time)
        mRecyclerViewAlarmFrequency = findViewById(R.id.recycler_view_alarm_frequency)
        mLayoutAlarmFrequency = findViewById(R.id.layout_alarm_frequency)
        layoutHuman = findViewById(R.id.layout_human)
        layoutHumanDetection = findViewById(R.id.layout_human_detection)
        layoutHumanDay = findViewById(R.id.layout_human_day)
        layoutHumanNight = findViewById(R.id.layout_human_night)
        switchHumanDetection = findViewById(R.id.switch_human_detection)
        switchHumanDay = findViewById(R.id.switch_human_day)
        switchHumanNight = findViewById(R.id.switch_human_night)
        tv_alert = findViewById(R.id.tv_alert)

        onBeforeLoad()
    }

    companion object {

        const val defaultMode = 0
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    private var changed = false

    /**
     * The only writer of changed; calling it with true makes finish report RESULT_OK.
     */
    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    /**
     * When nothing changed no result is set here, so the opener gets the activity's default result
     * code.
     */
    override fun finish() {
        if (changed) {
            setResult(RESULT_OK)
        }
        super.finish()
    }
}
