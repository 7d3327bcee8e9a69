/*
 * Reacts to results delivered to the time-lapse screen, with the branch chosen by the kind given
 * at construction. For the recording list, it clears the loading state. On success it switches
 * between the empty card layout and the record panels, filling the in-progress panel from the
 * first unfinished recording and the finished panel from the finished recording with the latest
 * end time. Both recordings come from the activity's view model, not from the event's list. On
 * failure it shows a toast and keeps the earlier panels if a non-empty list was shown before. For
 * SD card info it may show a dialog whose confirmation closes the screen.
 */
package app.photography

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.SDCardInfo
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity
import app.cloud.callback.FunctionObserver
import app.core.RecordThumbnailUtils
import app.encoding.StringFormatter
import app.timelapse.TimeLapseEndAction
import app.util.CommonUtils
import app.util.DialogUtils

/**
 * Result handler for the time-lapse screen: kind 0 handles the recording list,
 * any other kind handles the SD card status.
 */
class TimeLapseDataHandler(val activity: TimeLapsePhotographyActivity, val kind: Int) : (Any?) -> Unit {

    /**
     * The event is cast without a check, so the kind must match what is delivered: a list result
     * for kind 0, an SD card result for any other kind; a mismatch throws ClassCastException.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val nonNull = event as BaseData<List<TimeLapseRecordingInfo>>

                // Loading is dismissed before the success check, so it also disappears when the
                // request fails.
                activity.dismissLoading()
                if (nonNull.isSuccess) {
                    // A successful result with null data throws here because of the non-null
                    // assertion.
                    val timelapseData = nonNull.data!!
                    // An empty list shows only the card layout; the record panels stay hidden and
                    // the view model's recording flag keeps its previous value.
                    if (timelapseData.isEmpty()) {
                        activity.binding.layout4gOld.visibility = View.GONE
                        activity.binding.layoutCard.visibility = View.VISIBLE
                    } else {
                        // Setting this flag lets a later failed reload keep these panels instead
                        // of falling back to the card layout.
                        activity.viewModel.recordingActive = true
                        activity.binding.layout4gOld.visibility = View.VISIBLE
                        activity.binding.layoutCard.visibility = View.GONE
                        if (activity.viewModel.unfinishedRecordings.isEmpty()) {
                            (activity.binding.tipsLayout as View).visibility = View.GONE
                        } else {
                            (activity.binding.tipsLayout as View).visibility = View.VISIBLE
                            // Only the first unfinished recording is shown; its start and end
                            // strings are parsed with the view model's time format and then
                            // formatted again with the display format.
                            val firstRecord = activity.viewModel.unfinishedRecordings[0]
                            val startTime = CommonUtils.parseDateTimeOrZero(firstRecord.startTime, activity.viewModel.timeFormat)
                            val timeFormat = activity.viewModel.displayFormat
                            val start = CommonUtils.formatEpochMillis(startTime, timeFormat)
                            val finishTime = CommonUtils.parseDateTimeOrZero(firstRecord.endTime, activity.viewModel.timeFormat)
                            val end = CommonUtils.formatEpochMillis(finishTime, activity.viewModel.displayFormat)
                            // Status 0 shows the waiting text and hides the copy icon and
                            // secondary list. Any other status shows the filming text, starts the
                            // view model timer and observes status data with an end action that
                            // carries this record's end time.
                            if (firstRecord.status == 0) {
                                (activity.binding.recyclerView as TextView).text = activity.getString(R.string.com_wait_to_take_effect)
                                activity.binding.copyIcon.visibility = View.GONE
                                activity.binding.secondaryList.visibility = View.GONE
                            } else {
                                StringFormatter.setConcatText(
                                    activity.getString(R.string.com_during_the_filming),
                                    "...",
                                    activity.binding.recyclerView as TextView
                                )
                                activity.binding.copyIcon.visibility = View.VISIBLE
                                activity.binding.secondaryList.visibility = View.VISIBLE
                                activity.viewModel.startTimer()
                                activity.viewModel.statusData.observe(activity, FunctionObserver(
                                    TimeLapseEndAction(activity, 3, finishTime), 9
                                ))
                            }
                            // This check runs after the status branch, so once the current
                            // epoch-millisecond time passes the parsed end time, both status cases
                            // end with the second filming text and the third text in the secondary
                            // list. For example, an end time of 1000 with the current time at 1500
                            // takes this path.
                            if (System.currentTimeMillis() > finishTime) {
                                StringFormatter.setConcatText(
                                    activity.getString(R.string.com_during_the_filming2),
                                    "...",
                                    activity.binding.recyclerView as TextView
                                )
                                (activity.binding.secondaryList as TextView).text = activity.getString(R.string.com_during_the_filming3)
                            }
                            (activity.binding.expandIcon as TextView).text = firstRecord.id.replace(".mp4", "", false)
                            (activity.binding.toServiceIcon as TextView).text = "$start -- $end"
                            // The thumbnail address is built from the record's id and its raw time
                            // strings, not the display-formatted ones, and is loaded into the
                            // empty-layout view.
                            val thumbnailUrl = RecordThumbnailUtils.buildUrl(
                                firstRecord.id,
                                firstRecord.startTime,
                                firstRecord.endTime
                            )
                            activity.viewModel.loadThumbnail(activity, activity.binding.emptyLayout as SimpleDraweeView, thumbnailUrl)
                        }
                        // The finished panel is hidden entirely when there are no finished
                        // recordings.
                        if (activity.viewModel.finishedRecordings.isEmpty()) {
                            activity.binding.basicCloudLayout.visibility = View.GONE
                        } else {
                            activity.binding.basicCloudLayout.visibility = View.VISIBLE
                            // This block picks the finished recording with the latest parsed end
                            // time. The loop compares the running result with each next entry from
                            // index 1 to the last one. On equal times the later entry wins because
                            // the test is strict. For example, end times 10, 30, 20 give entry 1.
                            val rangerStart = activity.viewModel.finishedRecordings
                            val r = if (rangerStart.isEmpty()) {
                                null as TimeLapseRecordingInfo?
                            } else {
                                if (rangerStart.size != 1) {
                                    val latest = rangerStart.size
                                    var index = 0
                                    var result: TimeLapseRecordingInfo? = activity.viewModel.finishedRecordings[0]
                                    // The running result keeps the entry with the later end time
                                    while (index < latest && index <= activity.viewModel.finishedRecordings.size - 2) {
                                        val nextTime = CommonUtils.parseDateTimeOrZero(result?.endTime, activity.viewModel.timeFormat)
                                        val currentTime = CommonUtils.parseDateTimeOrZero(activity.viewModel.finishedRecordings[index + 1].endTime, activity.viewModel.timeFormat)
                                        result = if (nextTime > currentTime) {
                                            result
                                        } else {
                                            activity.viewModel.finishedRecordings[index + 1]
                                        }
                                        index += 1
                                    }
                                    result
                                } else {
                                    // A single finished recording is used directly, without
                                    // parsing or comparing.
                                    activity.viewModel.finishedRecordings[0]
                                }
                            }
                            val startTime2 = CommonUtils.parseDateTimeOrZero(r?.startTime, activity.viewModel.timeFormat)
                            val timeFormat2 = activity.viewModel.displayFormat
                            val start2 = CommonUtils.formatEpochMillis(startTime2, timeFormat2)
                            val finishTime2 = CommonUtils.parseDateTimeOrZero(r?.endTime, activity.viewModel.timeFormat)
                            val end2 = CommonUtils.formatEpochMillis(finishTime2, activity.viewModel.displayFormat)
                            activity.binding.trafficDateText.text = "$start2 -- $end2"
                            // The duration is formatted as a clock string, with 0 used when no
                            // record was picked.
                            activity.binding.totalDataText.text = CommonUtils.formatSecondsToClock(if (r == null) 0 else r.duration)
                            val thumbnailUrl2 = if (activity.viewModel.finishedRecordings.size > 0) {
                                RecordThumbnailUtils.buildUrl(r?.id, r?.startTime, r?.endTime)
                            } else {
                                ""
                            }
                            activity.viewModel.loadThumbnail(activity, activity.binding.cardLayout as SimpleDraweeView, thumbnailUrl2)
                        }
                        // The service date and tips texts appear only when nothing is in progress
                        // and at least one finished recording exists.
                        if (activity.viewModel.unfinishedRecordings.isEmpty() && activity.viewModel.finishedRecordings.isNotEmpty()) {
                            activity.binding.serviceDateText.visibility = View.VISIBLE
                            activity.binding.tipsText.visibility = View.VISIBLE
                            if (activity.viewModel.unfinishedRecordings.size >= 10) {
                                activity.binding.tipsText.visibility = View.GONE
                            }
                        } else {
                            activity.binding.serviceDateText.visibility = View.GONE
                            activity.binding.tipsText.visibility = View.GONE
                        }
                        // The residual text needs both an in-progress recording and a finished
                        // recording to be shown.
                        if (activity.viewModel.unfinishedRecordings.isEmpty() || activity.viewModel.finishedRecordings.isEmpty()) {
                            activity.binding.residualDataText.visibility = View.GONE
                        } else {
                            activity.binding.residualDataText.visibility = View.VISIBLE
                        }
                    }
                    // Click listeners are attached on every successful load, whether the list is
                    // empty or not. Each listener instance gets a distinct index from 0 to 4.
                    activity.binding.tipsText.setOnClickListener(TimeLapsePhotographyClickListener(activity, 1))
                    activity.binding.cardNumText.setOnClickListener(TimeLapsePhotographyClickListener(activity, 2))
                    activity.binding.usedDataText.setOnClickListener(TimeLapsePhotographyClickListener(activity, 3))
                    activity.binding.serviceNameText.setOnClickListener(TimeLapsePhotographyClickListener(activity, 4))
                    activity.binding.basicCloudLayout.setOnClickListener(TimeLapsePhotographyClickListener(activity, 0))
                } else {
                    // A failed load switches back to the card layout only if no non-empty list has
                    // been shown, so earlier panels stay after a failed refresh.
                    if (!activity.viewModel.recordingActive) {
                        activity.binding.layout4gOld.visibility = View.GONE
                        activity.binding.layoutCard.visibility = View.VISIBLE
                    }
                    activity.showToast(R.string.toast_fail)
                }
            }

            else -> {
                // An SD card status other than 1 shows a tip dialog whose confirm callback
                // finishes the activity. Status 1 does nothing, and null data throws at the
                // assertion.
                val nonNull = event as BaseData<SDCardInfo>
                if (nonNull.data!!.sdStatus != 1) {
                    DialogUtils.showTipDialogWithNotice(
                        activity,
                        activity.getString(R.string.alert_tips),
                        activity.getString(R.string.com_sdcard_check_tip),
                        activity.getString(R.string.com_ok),
                        TimeLapseResultCallback(activity)
                    )
                }
            }
        }
    }
}
