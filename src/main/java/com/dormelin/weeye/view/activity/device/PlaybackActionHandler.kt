/*
 * Turns callbacks for several screens into actions on one held object, with a type code choosing
 * the action for accept. accept casts target to the class its type expects: it fades out the tour
 * tip for type 1, dismisses a dialog for 2, hides snapshot views for 4, and forwards the value to
 * ActivationCodeAdapter for the rest. onFilterConfirmed applies an alarm filter to
 * HuntVideoPlayActivity and setCurrentPage moves a PairVideoPlayBackActivity pager; both cast
 * without checking type.
 */
package com.dormelin.weeye.view.activity.device

import android.animation.ObjectAnimator
import android.view.View
import app.alarm.ui.FilterConfirmCallback
import app.util.function.ValueConsumer
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.MessageDialog

class PlaybackActionHandler(
    val target: Any,
    val type: Int
) : ValueConsumer, FilterConfirmCallback {

    /**
     * Casts regardless of type, so it throws ClassCastException unless target is a
     * PairVideoPlayBackActivity.
     */
    fun setCurrentPage(page: Int) {
        (target as PairVideoPlayBackActivity).mViewPager.currentItem = page
    }

    override fun onFilterConfirmed(
        classId: Int,
        objectIds: ArrayList<Any?>?,
        actionIds: ArrayList<Any?>?,
        list: List<*>?
    ) {
        target as HuntVideoPlayActivity
        target.playController.selectedFilter = classId
        target.playController.objectList = objectIds
        // With no filter options loaded, detection results load first, and the filter icon is
        // hidden if none were detected.
        if (target.playController.aiFilterOptions.size == 0) {
            target.playController.loadDetectResults()
            if (target.playController.detectedObjects.size == 0){
                target.ivSelectType?.visibility = View.GONE
            }
        }
        val count = target.playController.aiFilterOptions.size
        target.playController.loadDetectResults()
        // Example: 0 options plus 1 detected object sums to 1, so the icon is hidden.
        if (count + target.playController.detectedObjects.size == 1){
            target.ivSelectType?.visibility = View.GONE
        }
        target.newPlaybackCloudFragmentNew.refreshAlarmData()
        // White icon only when the filter is fully cleared, classId -1 and all three lists null or
        // empty; any other selection shows green.
        target.ivSelectType?.setImageResource(
            if (classId == -1 && (objectIds == null || objectIds.isEmpty()) && (actionIds == null || actionIds.isEmpty()) && (list == null || list.isEmpty()))
                R.mipmap.ic_alarm_message_filter_white
            else R.mipmap.ic_alarm_message_filter_green
        )
    }

    override fun accept(value: Any?) {
        when(type){
            7 ->{
                target as ActivationCodeAdapter
                target.handleValue(value)
            }
            6 ->{
                target as ActivationCodeAdapter
                target.handleValue(value)
            }
            5 ->{
                target as ActivationCodeAdapter
                target.handleValue(value)
            }
            //Hunt
            4 ->{
                target as HuntingPlayActivity
                // Hides the snapshot thumbnail and its video badge that subscribeResult showed.
                target.screenShotView.visibility = View.GONE
                target.screenShotVideoView.visibility = View.GONE
            }
            // fades out the tour tip
            1 ->{
                target as PairPreviewCallback
                val animator = ObjectAnimator.ofFloat(target.activity.tv_tour_tip, "alpha", 1f, 0f)
                animator.duration = 300
                animator.start()
                // GetDeviceConfigRetry gets the animation lifecycle callbacks of the 300 ms fade
                // from opaque to transparent.
                animator.addListener(GetDeviceConfigRetry(target))
            }
            2 ->{
                target as MessageDialog
                target.dismiss()
            }
            else ->{
                target as ActivationCodeAdapter
                target.handleValue(value)
            }
        }
    }
}
