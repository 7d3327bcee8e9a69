/*
 * Shows the details of one NVR disk, chosen by its index from the launching intent. The shared
 * NvrController LiveData is seeded with its static deviceParams and then observed, and pending
 * work on the main-thread handler is dropped when the screen finishes.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.viewModels
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.RoundProgressBar
import app.nvr.settings.NvrController as WatchPositionViewModel

class NvrDiskInfoActivity : BaseActivity() {

    val viewModel: WatchPositionViewModel by viewModels()
    var position = 0
    lateinit var tvDiskCapacity: TextView
    lateinit var tvDiskUsed: TextView
    lateinit var tvDiskCapacityRemain: TextView
    lateinit var btnFormat: TextView
    lateinit var updateProgress: RoundProgressBar
    /**
     * finish() clears every pending callback and message on this handler, so none of them run
     * after the screen closes.
     */
    val handler30 = Handler(Looper.getMainLooper()) { false }
    override fun onBeforeLoad() {
        // The !! throws NullPointerException when the activity is started with no extras; extras
        // that lack the key give 0.
        position = intent.extras?.getInt("position",0)!!
    }

    override fun finish() {
        handler30.removeCallbacksAndMessages(null)
        super.finish()
    }

    override fun runAfterLoad() {
        title?.let {
            val devTypeID = viewModel.cameraInfo?.getDevTypeID()
            var diskTitle = getString(R.string.com_disk)
            // device type 17 stores on an SD card instead of a disk
            if (devTypeID != null && devTypeID == 17) {
                diskTitle = getString(R.string.device_sd)
            }
            // The index is shown counting from 1, so position 0 becomes the disk (or SD) label
            // followed by "1".
            it.text = diskTitle + (position + 1)
        }
        tvDiskCapacity = findViewById(R.id.tvDiskCapacity)
        tvDiskUsed = findViewById(R.id.tvDiskUsed)
        tvDiskCapacityRemain = findViewById(R.id.tvDiskCapacityRemain)
        btnFormat = findViewById(R.id.btnFormat)
        btnFormat.setOnClickListener {}
        updateProgress = findViewById(R.id.updateProgress)
        // The value is set before observe, so when the observer attaches while the activity is
        // active, its first delivery is the current static deviceParams.
        viewModel.watchPositionLive.value = WatchPositionViewModel.deviceParams
        viewModel.watchPositionLive.observe(this) {
        }
        viewModel.presetUpdateLive.observe(this) {
        }
        viewModel.waitTimeLive.observe(this) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_disk_info)
        onBeforeLoad()
        runAfterLoad()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
