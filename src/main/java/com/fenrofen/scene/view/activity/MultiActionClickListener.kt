/*
 * Dispatches one click to one of three unrelated handlers, picked by the integer action given at
 * construction, with host and payload cast to the types that branch expects. Action 0 turns the
 * timing-setting screen's hour, minute and repeat into a timer condition and stores it in the
 * shared scene condition list. Action 1 closes the guide dialog on the video screen, records guide
 * flags and starts capture. Any other action removes the current operation banner page and
 * refreshes the pager or the home list. The sliding flag means something different in each branch,
 * and the casts throw ClassCastException if action, host and payload are not paired as the branch
 * expects.
 */
package com.fenrofen.scene.view.activity

import app.cache2.EventReporter
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.OperationPointInfo
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity
import com.dormelin.weeye.view.adapter.BannerViewHolder2
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter
import condition.TriggerCondition
import app.core.HomeDeviceHolder
import com.fenrofen.scene.util.SceneHelper
import app.core.ScheduleText
import com.fenrofen.sdk.scene.bean.SceneCondition as CameraMessage
import app.util.OperationPointHelper
import app.util.SettingsStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Handles click actions for several screens, chosen by [action].
 */
class MultiActionClickListener(
    private val action: Int,
    private val host: Any,
    private val payload: Any?,
    private val sliding: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val owner = host as SceneTimingSettingActivity
                // A non-null payload is the condition being edited; null means a new timer
                // condition is added.
                val source = payload as CameraMessage?
                val repeat = owner.repeat
                // Locale.US keeps the digits ASCII and zero-padded, so hour 7 and minute 5 give
                // "07:05".
                val time = String.format(Locale.US, "%02d:%02d", owner.hour, owner.minute)
                val calendar = Calendar.getInstance()
                // Today's date as eight digits, year then month then day, taken from the device
                // clock.
                val ymd = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.time)
                // The condition carries the default time zone id, the repeat value, the HH:mm time
                // and today's date, in that argument order.
                val timerCondition = TriggerCondition.createTimeCondition(
                    TimeZone.getDefault().id,
                    repeat,
                    time,
                    ymd
                )
                // The repeat text shown on screen becomes the condition's display expression, so
                // it should already match owner.repeat.
                val repeatText = owner.binding.repeatContent.text.toString()
                val name = owner.getString(R.string.device_tuya_setting_timing) + " " + time
                val camMsg = CameraMessage().apply {
                    entityId = "timer"
                    entityName = name
                    exprDisplay = repeatText
                    entityType = 6
                    entitySubIds = "timer"
                    // The cast assumes items is an ArrayList at runtime.
                    expr = timerCondition.items as ArrayList<Any?>
                }
                // When editing, the new condition takes the old id and the old entry is removed,
                // so the list gets a replacement rather than a second copy; removal depends on
                // equality with source.
                if (source != null) {
                    camMsg.id = source.id
                    SceneHelper.getSceneConditions().remove(source)
                }
                // Called before the condition is added to the shared list.
                ScheduleText.describeLoops(owner, camMsg)
                SceneHelper.getSceneConditions().add(camMsg)

                // Without sliding, the screen closes if offline mode is on or tasks already exist;
                // otherwise it continues to SceneCreateNextActivity so a task can be added.
                if (!sliding) {
                    if (
                        HomeDeviceHolder.offlineMode || SceneHelper.getSceneTasks().size > 0
                    ) {
                        owner.finish()
                    } else {
                        owner.startActivity(
                            Intent(
                                owner,
                                SceneCreateNextActivity::class.java
                            )
                        )
                    }
                } else owner.finish()
            }

            1 -> {
                val owner = host as SingleVideoPlayActivity
                val dian_dan_dialog = payload as Dialog
                dian_dan_dialog.dismiss()
                // With sliding both guide flags are written as true; without it only
                // open_preview_guide is.
                if (sliding) {
                    SettingsStore.preferences.edit()
                        .putBoolean("open_preview_guide", true).apply()
                    SettingsStore.preferences.edit()
                        .putBoolean("open_preview_guide_sliding", true).apply()
                } else {
                    SettingsStore.preferences.edit()
                        .putBoolean("open_preview_guide", true).apply()
                }
                // The guide is marked as no longer showing before capture starts.
                owner.isGuideShowing = false
                owner.onStartCapture()
            }

            else -> {
                val holder = host as BannerViewHolder2
                val adapter = payload as HomeSimplifyAdapter
                val indicatorContainer = holder.indicatorContainer
                val viewPager = holder.viewPager
                val imageUrls = holder.imageUrls

                // Nothing happens when imageUrls is null or the pager index is at or past the end
                // of the list.
                imageUrls?.let { list ->
                    val index = viewPager.getCurrentItem()
                    if (index < list.size) {
                        // Each entry is assumed to be an OperationPointInfo; it is closed and
                        // reported with type 3 before it leaves the list.
                        val item = list[index] as OperationPointInfo
                        OperationPointHelper.closePoint(item)
                        EventReporter.reportOperationSelType(3, item.id)

                        list.removeAt(index)

                        // When the last banner page is gone, a row is also removed from
                        // adapter.devices, if that list is non-empty.
                        if (list.isEmpty()) {
                            adapter.devices.takeIf { !it.isNullOrEmpty() }?.let { data ->
                                if (list.isEmpty()) {
                                    // With sliding the removed row is the first, and the range
                                    // change makes the rows after it rebind to their new
                                    // positions; without sliding the last row is removed.
                                    if (sliding) {
                                        data.removeAt(0)
                                        adapter.notifyItemRemoved(0)
                                        adapter.notifyItemRangeChanged(0, data.size)
                                    } else {
                                        val last = data.size - 1
                                        data.removeAt(last)
                                        adapter.notifyItemRemoved(last)
                                    }
                                } else {
                                    if (sliding) {
                                        adapter.notifyItemChanged(0)
                                    } else {
                                        adapter.notifyItemChanged(data.size - 1)
                                    }
                                }
                            }
                        } else {
                            // Pages remain: the pager is refreshed, one page hides the indicators,
                            // and more pages rebuild them for the new count and mark the current
                            // item.
                            holder.adapter?.notifyDataSetChanged()
                            when (list.size) {
                                1 -> indicatorContainer.visibility = View.GONE
                                else -> {
                                    indicatorContainer.visibility = View.VISIBLE
                                    holder.buildIndicators(list.size)
                                    holder.selectIndicator(viewPager.getCurrentItem())
                                }
                            }
                            // The slide is cancelled and then started again so it resumes over the
                            // shortened list.
                            holder.cancelSlide()
                            holder.startAutoScroll()
                        }
                    }
                }
            }
        }
    }
}
