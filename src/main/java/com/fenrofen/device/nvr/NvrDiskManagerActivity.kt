/*
 * Builds the storage management screen for the current camera. runAfterLoad first binds all views
 * through onAfterLoad and hides the disk and recording layouts. It then names two disk entries
 * from the device-type label plus "1" and "2", shows the first one, and attaches listeners and
 * LiveData observers. Clicks on the timed-recording row go to ClickDispatcher with index 0 and the
 * DeviceManager camera. The all-day switch reports to SwitchCheckedListener with 8.
 */
package com.fenrofen.device.nvr

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import app.callback11.DeviceManager
import app.core.NvrChannelBuilder
import app.device.callbacks.SwitchCheckedListener
import app.nvr.settings.ClickDispatcher
import app.nvr.settings.DiskItem
import app.nvr.settings.NvrController as WatchPositionViewModel

class NvrDiskManagerActivity : BaseActivity() {

    /**
     * Filled in runAfterLoad with two entries; index 0 is the one shown first.
     */
    val diskItems = ArrayList<DiskItem>()
    private lateinit var tvSelectDiskName: TextView
    private lateinit var tvDiskName: TextView
    private lateinit var tvDiskName1: TextView
    private lateinit var tvDiskName2: TextView
    lateinit var layoutDisk1: View
    lateinit var layoutDisk2: View
    lateinit var layoutAllDayRecord: View
    lateinit var layoutTimingRecord: View
    lateinit var switchAllDayRecord: SwitchButton
    lateinit var tvEmpty: TextView

    val viewModel: WatchPositionViewModel by viewModels()


    var dialog: Dialog? = null

    override fun onAfterLoad() {
        tvSelectDiskName = findViewById(R.id.tvSelectDiskName)
        layoutDisk1 = findViewById(R.id.layoutDisk1)
        layoutDisk2 = findViewById(R.id.layoutDisk2)
        tvDiskName = findViewById(R.id.tvDiskName)
        tvDiskName1 = findViewById(R.id.tvDiskName1)
        tvDiskName2 = findViewById(R.id.tvDiskName2)
        layoutAllDayRecord = findViewById(R.id.layoutAllDayRecord)
        layoutTimingRecord = findViewById(R.id.layoutTimingRecord)
        switchAllDayRecord = findViewById(R.id.switchAllDayRecord)
        tvEmpty = findViewById(R.id.tvEmpty)
    }

    override fun runAfterLoad() {
        // This must come before the code below, because reading any lateinit view before it is
        // assigned throws UninitializedPropertyAccessException.
        onAfterLoad()
        title?.text = getString(R.string.device_setting_storage_management)
        // All four sections start hidden.
        layoutDisk1.visibility = View.GONE
        layoutDisk2.visibility = View.GONE
        layoutAllDayRecord.visibility = View.GONE
        layoutTimingRecord.visibility = View.GONE
        val devTypeID = viewModel.cameraInfo?.getDevTypeID()
        // For example, a type label L gives "L1" here and "L2" on the next line.
        tvDiskName1.text = NvrChannelBuilder.getDiskTypeName(this, devTypeID) + "1"
        tvDiskName2.text = NvrChannelBuilder.getDiskTypeName(this, devTypeID) + "2"
        diskItems.add(DiskItem(NvrChannelBuilder.getDiskTypeName(this, devTypeID) + "1", true))
        diskItems.add(
            DiskItem(
                NvrChannelBuilder.getDiskTypeName(this, devTypeID) + "2",
                false
            )
        )
        // Shows the first entry, the one created with true.
        showSelectedDisk(diskItems[0])
        val cameraInfo = DeviceManager.getInstance().cameraInfo

        layoutTimingRecord.setOnClickListener(ClickDispatcher(0, this, cameraInfo))
        findViewById<View>(R.id.layoutSelectDisk).setOnClickListener {
        }
        layoutDisk1.setOnClickListener {
        }
        layoutDisk2.setOnClickListener {
        }
        // Observed with this activity as lifecycle owner, so updates arrive only while the screen
        // is at least started.
        viewModel.fetchWatchPositions().observe(this) {
        }
        switchAllDayRecord.setOnCheckedChangeListener(SwitchCheckedListener(this, 8))
        viewModel.progressLive.observe(this) {
        }
    }

    /**
     * Writes the same disk name to both the selector label and the disk header.
     */
    fun showSelectedDisk(disk: DiskItem) {
        tvSelectDiskName.text = disk.diskName
        tvDiskName.text = disk.diskName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_disk_manager)
        runAfterLoad()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
