/*
 * Shows the details of one time-lapse recording, passed in the intent extras under the key
 * "TimeLapseRecordingInfo". onCreate inflates the layout and looks up each required child by id,
 * building the o00Oo00_2 binding by hand. It throws with the name of the first id it cannot find.
 * Only when every lookup succeeds does it set the content view and call runAfterLoad, which writes
 * the name, interval, start and end times, duration and size into the bound TextViews. Without the
 * extra, the views keep their layout text.
 */
package com.dormelin.weeye.view.activity.setting.photography

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.o00Oo00_2
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding
import app.util6.LazyValue
import app.encoding.ViewBindings as ViewFinder
import app.photography.TimeLapseViewModel
import app.text2.StatusBarHelper
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import java.util.Locale

class PhotographyVideoInfoActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate only after every required view has been found; runAfterLoad relies on
     * that.
     */
    lateinit var binding: o00Oo00_2

    private val viewModel: TimeLapseViewModel by lazy {
        ViewModelProvider(this).get(TimeLapseViewModel::class.java)
    }

    override fun runAfterLoad() {
        setToolbarTitle(getString(R.string.device_photography_details))
        val bundle = intent.extras
        // Missing extras or a missing key leave the views untouched and skip the whole block.
        if (bundle != null) {
            // The value is read as Serializable and then cast, so a value of another type throws
            // ClassCastException.
            bundle.getSerializable("TimeLapseRecordingInfo")?.let {
                // The name drops every ".mp4" in the id, so "clip.mp4" shows as "clip". Times are
                // parsed with timeFormat and shown in displayFormat. Size is divided by 1024 and
                // printed with two decimals, so 2048 shows "2.00MB".
                val data = it as TimeLapseRecordingInfo
                (binding.Ooooo0o as TextView).text = data.id.replace(".mp4", "")
                //周期
                (binding.OoooOoO as TextView).text = CommonUtils.formatServiceDuration(
                    CommonUtils.indexToIntervalSeconds(data.interval), this
                )
                (binding.Ooooo00 as TextView).text = CommonUtils.formatEpochMillis(
                    CommonUtils.parseDateTimeOrZero(data.startTime, viewModel.timeFormat),
                    viewModel.displayFormat
                )
                (binding.OoooOOo as TextView).text = CommonUtils.formatEpochMillis(
                    CommonUtils.parseDateTimeOrZero(data.endTime, viewModel.timeFormat),
                    viewModel.displayFormat
                )
                //时长
                (binding.OoooOo0 as TextView).text = CommonUtils.formatServiceDuration(data.duration, this)
                (binding.OoooOoo as TextView).text = "${String.format(Locale.CHINA, "%.2f", (data.size.toDouble() / 1024))}MB"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparentStatus(this)
        // Inflated without a parent, so every view is looked up in this detached tree before
        // anything is shown.
        val view = layoutInflater.inflate(R.layout.activity_photography_video_info, null, false)
        // Bind every required view; the id of the first missing one is reported
        var missingId = R.id.layoutContent
        // layoutContent and layoutEmpty are only checked for presence; neither is passed into the
        // binding.
        if (ViewFinder.findChildViewById<LinearLayout>(R.id.layoutContent, view) != null) {
            missingId = R.id.layoutEmpty
            if (ViewFinder.findChildViewById<LinearLayout>(R.id.layoutEmpty, view) != null) {
                // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
                // before the remaining lookups run.
                val root = view as RelativeLayout
                missingId = R.id.tool_bar
                val toolBar = ViewFinder.findChildViewById<View>(R.id.tool_bar, view)
                if (toolBar != null) {
                    // The toolbar child is bound through the shared action bar binding before the
                    // TextViews are looked up.
                    ActionBarBinding.bind(toolBar)
                    missingId = R.id.tvDuration
                    val tvDuration = ViewFinder.findChildViewById<TextView>(R.id.tvDuration, view)
                    if (tvDuration != null) {
                        missingId = R.id.tvEndTime
                        val tvEndTime = ViewFinder.findChildViewById<TextView>(R.id.tvEndTime, view)
                        if (tvEndTime != null) {
                            missingId = R.id.tvInterval
                            val tvInterval = ViewFinder.findChildViewById<TextView>(R.id.tvInterval, view)
                            if (tvInterval != null) {
                                missingId = R.id.tvSize
                                val tvSize = ViewFinder.findChildViewById<TextView>(R.id.tvSize, view)
                                if (tvSize != null) {
                                    missingId = R.id.tvStartTime
                                    val tvStartTime = ViewFinder.findChildViewById<TextView>(R.id.tvStartTime, view)
                                    if (tvStartTime != null) {
                                        missingId = R.id.tvTaskName
                                        val tvTaskName = ViewFinder.findChildViewById<TextView>(R.id.tvTaskName, view)
                                        if (tvTaskName != null) {
                                            // Constructor arguments are positional, so their order
                                            // must match the o00Oo00_2 constructor, which differs
                                            // from the lookup order above.
                                            binding = o00Oo00_2(
                                                root, tvEndTime, tvDuration, tvInterval, tvSize, tvStartTime, tvTaskName
                                            )
                                            setContentView(root)
                                            // Returning here skips the throw below, which is
                                            // reached only when some lookup returned null.
                                            runAfterLoad()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tool_bar is absent, missingId still holds R.id.tool_bar and the message
        // names it in package:id/entry form rather than as a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
