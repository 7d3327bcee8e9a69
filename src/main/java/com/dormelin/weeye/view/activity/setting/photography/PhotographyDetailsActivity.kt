/*
 * Shows the first unfinished time-lapse recording held by TimeLapseViewModel. It uses a waiting
 * layout for status 0 and a filming layout for status 1, and hides both when there is no
 * recording. onCreate inflates the binding and then calls runAfterLoad, which fills the views,
 * wires the action buttons to PhotographyDetailsClickListener and registers observers owned by
 * this activity. In the filming case it also starts the view model's timer, loads a thumbnail and
 * checks whether the end time has passed; onDestroy cancels that timer.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dormelin.weeye.databinding.ActivityPhotographyDetailsBinding
import app.cloud.callback.FunctionObserver
import app.core.RecordThumbnailUtils
import app.util6.LazyValue
import app.photography.PhotographyDetailsClickListener
import app.photography.PhotographyDetailsResultFunction
import app.photography.TimeLapseViewModel
import contract.ResultContract
import app.text2.StatusBarHelper
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo

class PhotographyDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Index of the recording shown; only the first entry of unfinishedRecordings is ever read.
         */
        const val DEFAULT_FLAG = 0
    }


    lateinit var binding: ActivityPhotographyDetailsBinding

    /**
     * Each time an activity launched through this contract returns, the camera status is reloaded,
     * whatever result it carries.
     */
    val resultLauncher = registerForActivityResult(ResultContract()) {
        viewModel.refreshCameraStatus()
    }

    val viewModel: TimeLapseViewModel by lazy {
        ViewModelProvider(this).get(TimeLapseViewModel::class.java)
    }

    override fun runAfterLoad() {
        setToolbarTitle(getString(R.string.com_time_lapse_photography))
        // With no unfinished recording, both layouts are hidden and no listener, observer or timer
        // is set up.
        if (viewModel.unfinishedRecordings.isNotEmpty()) {
            val bean =
                viewModel.unfinishedRecordings[DEFAULT_FLAG] as TimeLapseRecordingInfo
            if (bean.status == 0) {
                binding.layoutWaitEffect.visibility = View.VISIBLE
                binding.layoutFilming.visibility = View.GONE
                binding.tvTaskName.text = bean.id
                binding.tvStartTime.text = bean.startTime
                binding.tvEndTime.text = bean.endTime
                // interval is stored as an index, so it is turned into seconds before being
                // formatted as a duration.
                binding.tvIntervalTime.text = CommonUtils.formatServiceDuration(
                    CommonUtils.indexToIntervalSeconds(bean.interval), this@PhotographyDetailsActivity
                )
                binding.tvVideoDuration.text = CommonUtils.formatServiceDuration(
                    bean.duration, this@PhotographyDetailsActivity
                )
                // Cancel, modify and end share one listener class and differ only by the code 0, 1
                // or 2 passed along with the recording.
                binding.btnCancelTask.setOnClickListener(
                    PhotographyDetailsClickListener(
                        this@PhotographyDetailsActivity, bean, 0
                    )
                )
                binding.btnModifyTask.setOnClickListener(
                    PhotographyDetailsClickListener(
                        this@PhotographyDetailsActivity, bean, 1
                    )
                )
            } else if (viewModel.unfinishedRecordings[DEFAULT_FLAG].status == 1) {
                binding.layoutWaitEffect.visibility = View.GONE
                binding.layoutFilming.visibility = View.VISIBLE
                binding.tvTaskName2.text = bean.id
                binding.tvDuration.text = CommonUtils.formatServiceDuration(
                    bean.duration, this@PhotographyDetailsActivity
                )
                binding.btnEnd.setOnClickListener(
                    PhotographyDetailsClickListener(
                        this@PhotographyDetailsActivity, bean, 2
                    )
                )
                viewModel.startTimer()
                // The observer is registered with this activity as lifecycle owner, so it stops
                // receiving updates once the activity is destroyed.
                viewModel.statusData.observe(
                    this, FunctionObserver(PhotographyDetailsResultFunction(this, 0), 8)
                )
                val endTime = CommonUtils.parseDateTimeOrZero(
                    viewModel.unfinishedRecordings[0].endTime,
                    viewModel.timeFormat
                )
                // Once the current time passes the parsed end time, the filming label switches to
                // its second text; before that, the layout's own text stays.
                if (System.currentTimeMillis() > endTime) {
                    binding.tvFilming.text = getString(R.string.com_during_the_filming2)
                }
                // The thumbnail address is built from the id, start time and end time; the safe
                // calls pass null if the item is null.
                val item = viewModel.unfinishedRecordings[0] as TimeLapseRecordingInfo?
                val imgPath = RecordThumbnailUtils.buildUrl(item?.id, item?.startTime, item?.endTime)
                viewModel.loadThumbnail(this@PhotographyDetailsActivity, binding.ivTask, imgPath)
            }
            // Registered for any status in a non-empty list, including statuses other than 0 and
            // 1, for which neither layout's visibility is changed here.
            viewModel.startTimeUnused.observe(
                this, FunctionObserver(PhotographyDetailsResultFunction(this, 1), 8)
            )
        } else {
            binding.layoutWaitEffect.visibility = View.GONE
            binding.layoutFilming.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparentStatus(this)
        binding = ActivityPhotographyDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // runAfterLoad reads binding, so it must run after inflation; calling it earlier would
        // throw because binding is lateinit.
        runAfterLoad()
    }

    override fun onDestroy() {
        // The timer started by startTimer is stopped here, before the base class tears down.
        viewModel.timer?.cancel()
        viewModel.timer = null
        super.onDestroy()
    }
}
