/*
 * Routes touch events from several activities through one listener, picking a branch by type and
 * casting activity to the class it expects. Two branches end push-to-talk when the finger lifts or
 * the gesture is cancelled, and only while audio-recording permission is held. One branch feeds a
 * gesture detector and a scale detector. One keeps parents from intercepting a hold-to-record
 * press, and one snaps a MotionLayout to its nearer end. Only the type-0 branch consumes the
 * event.
 */
package com.dormelin.weeye.view.activity.device

import android.view.MotionEvent
import android.view.View
import com.fenrofen.base.base.activity.BaseActivity
import app.device.FileLogger

// type selects which activity this shared listener serves
class ActivityTouchListener(private val activity: BaseActivity, private val type: Int): View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val zaldaVoActivity = activity as ZaldaVoActivity
                motionEvent.action
                zaldaVoActivity.gestureDetector.onTouchEvent(motionEvent)
                zaldaVoActivity.scaleGestureDetector.onTouchEvent(motionEvent)
                // Returning true claims the gesture, so later move and up events keep reaching
                // both detectors.
                return true
            }
            1 -> {
                val cameraPlayActivity = activity as CameraPlayActivity
                // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so a cancelled press ends
                // talking just like a release. Returning false still lets the view handle the
                // event.
                if ((motionEvent.action == 1 || motionEvent.action == 3) && cameraPlayActivity.tokenReceiver.isGranted("android.permission.RECORD_AUDIO")) {
                    cameraPlayActivity.onSoundToggled(false)
                    cameraPlayActivity.deviceController.stopPreviewMode()
                    cameraPlayActivity.onMicChanged(true, false)
                    cameraPlayActivity.setTalkEnabled(false)
                }
                return false
            }
            2 -> {
                val musicSoothingActivity = activity as MusicSoothingActivity
                when (motionEvent.action) {
                    // On ACTION_DOWN the parent is told not to intercept, so a scrolling container
                    // cannot take over mid-press. The flag is cleared on up or cancel, but only up
                    // finishes the recording.
                    0 -> view.parent.requestDisallowInterceptTouchEvent(true)
                    1 -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        musicSoothingActivity.finishVoiceRecord()
                    }
                    3 -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
            3 -> {
                val playCoreActivity = activity as PlayCoreActivity
                FileLogger.logError("PlayCoreActivity", "setOnTouchListener motionEvent = ${motionEvent.action}")
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        val currentProgress = playCoreActivity.binding.motionLayout.progress
                        FileLogger.logError("PlayCoreActivity", "handleSlideCompletion currentProgress = $currentProgress")
                        // Snaps to the nearer end: progress 0.7 goes to the end, while 0.3 and
                        // exactly 0.5 go back to the start.
                        if (currentProgress > 0.5f) {
                            playCoreActivity.binding.motionLayout.transitionToEnd()
                        } else {
                            playCoreActivity.binding.motionLayout.transitionToStart()
                        }
                    }
                }
            }
            else -> {
                val singleVideoPlayActivity = activity as SingleVideoPlayActivity
                if ((motionEvent.action == 1 || motionEvent.action == 3) && singleVideoPlayActivity.tokenReceiver.isGranted("android.permission.RECORD_AUDIO")) {
                    singleVideoPlayActivity.onSoundToggled(false)
                    singleVideoPlayActivity.playController.stopPreviewMode()
                    singleVideoPlayActivity.updateTalkViews(true, false)
                    singleVideoPlayActivity.setTalkButtonPressed(false)
                }
            }
        }
        return false
    }
}
