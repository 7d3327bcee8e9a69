/*
 * Runs timed progress and polling loops for five setting screens, choosing behaviour by mode and
 * casting the stored activity to the one class that mode serves. Modes 0 and 3 advance a fake
 * percentage kept on the activity. When it reaches 100, or time runs out, they clear the
 * activity's countDownTimer field and replace the loading views with a button. Mode 1 hands the
 * remaining time to the activity. Mode 2 and any other mode count ticks, posting message 1005
 * until a limit, then ask the activity to check its recordings.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.CountDownTimer
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

class SettingCountDownTimer private constructor(
    val activity: BaseActivity,
    val mode: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * The public constructors set mode, length and interval for each screen. This one ticks every
     * 100 ms with a caller-chosen mode. The others tick every second: 100 s for
     * IntercomSettingActivity (mode 0), 600 s for PetVlogActivity (mode 3), and a caller-chosen
     * length for AllowDiscoverActivity (mode 1).
     */
    constructor(activity: BaseActivity, millisInFuture: Long, mode: Int) : this(activity, mode, millisInFuture, 100)
    constructor(act: AllowDiscoverActivity, millisInFuture: Long) : this(act, 1, millisInFuture, 1_000)
    constructor(act: IntercomSettingActivity) : this(act, 0, 100_000, 1_000)
    constructor(act: PetVlogActivity) : this(act, 3, 600_000, 1_000)

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                val act = activity as IntercomSettingActivity
                // Returns early while the activity is closing, so the views of a finishing screen
                // are not touched.
                if (act.isFinishingOrDestroyed()) return
                // Adds a whole number from 1 to 5, because Math.random() is below 1 and toInt
                // truncates; for example 0.7 gives 1 + 3.5 = 4.5, which becomes 4.
                act.progressStep += (1 + Math.random() * 5).toInt()
                if (act.progressStep >= 100) {
                    val timer = act.countDownTimer
                    if (timer != null) {
                        // Cancelling stops further ticks and onFinish, and nulling the field
                        // records that no countdown is running.
                        timer.cancel()
                        act.countDownTimer = null
                    }
                    act.loading_view.visibility = View.GONE
                    act.tvProgress.visibility = View.GONE
                    act.tvReconnectionDes.visibility = View.GONE
                    act.btn_refresh.visibility = View.VISIBLE
                } else {
                    act.tvProgress.text =
                        act.getString(R.string.video_play_state_2_desc) + " " + act.progressStep + "%"
                }
            }
            1 -> {
                val act = activity as AllowDiscoverActivity
                act.updateCountdown(millisUntilFinished)
            }
            2 -> {
                val act = activity as ValviViaSoundActivity
                // The limit counts ticks, not seconds: with maxRetryCount 3, ticks 1 to 30 post
                // message 1005, and every tick from 31 on calls checkRecordResult.
                act.recordSeconds++
                if (act.recordSeconds <= act.maxRetryCount * 10) {
                    act.uiHandler.sendEmptyMessage(1005)
                } else {
                    act.checkRecordResult()
                }
            }
            3 -> {
                val act = activity as PetVlogActivity
                if (act.isFinishingOrDestroyed()) return
                // While the download is still running, the bar is held at 99 once it passes 95. A
                // finished download jumps it to 100. Otherwise it grows by 1 to 3 per tick. For
                // example, 94 plus 3 gives 97, the next tick sets 99, and it stays at 99 until
                // isDownloading becomes false.
                if (act.isDownloading && act.loadProgress < 100 && act.loadProgress > 95) {
                    act.loadProgress = 99
                } else if (!act.isDownloading) {
                    act.loadProgress = 100
                } else {
                    act.loadProgress += (1 + Math.random() * 3).toInt()
                }
                if (act.loadProgress >= 100) {
                    val timer = act.countDownTimer
                    if (timer != null) {
                        timer.cancel()
                        act.countDownTimer = null
                    }
                    act.loadingView.stopAnimation()
                    act.loadingView.visibility = View.GONE
                    act.loadingProgressText.visibility = View.GONE
                    act.pauseButton.isEnabled = true
                    act.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_pause)
                    act.pauseButton.tag = "0"
                } else {
                    act.loadingProgressText.text =
                        act.getString(R.string.alert_loading) + " " + act.loadProgress + "%"
                }
            }
            else -> {
                val act = activity as SoundLightAlarmDingActivity
                act.retryCount++
                if (act.retryCount <= act.recordMaxSeconds * 10) {
                    act.handler.sendEmptyMessage(1005)
                } else {
                    act.checkRecordFiles()
                }
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            // Running out of time ends with the same views as reaching 100 in onTick; the timer
            // has already finished, so only the field is cleared.
            0 -> {
                val act = activity as IntercomSettingActivity
                if (act.isFinishingOrDestroyed()) return
                act.countDownTimer = null
                act.loading_view.visibility = View.GONE
                act.tvProgress.visibility = View.GONE
                act.tvReconnectionDes.visibility = View.GONE
                act.btn_refresh.visibility = View.VISIBLE
            }
            1 -> {
                val act = activity as AllowDiscoverActivity
                act.layoutCountdown.visibility = View.GONE
                act.setSwitchStateSilently(act.switchAllowDiscover, false)
            }
            2 -> {
                val act = activity as ValviViaSoundActivity
                act.checkRecordResult()
            }
            3 -> {
                val act = activity as PetVlogActivity
                if (act.isFinishingOrDestroyed()) return
                act.countDownTimer = null
                act.loadingView.stopAnimation()
                act.loadingView.visibility = View.GONE
                act.loadingProgressText.visibility = View.GONE
                act.pauseButton.isEnabled = true
                // Completion in onTick shows the pause icon with tag "0", whereas a timeout shows
                // the play icon with tag "1".
                act.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_play)
                act.pauseButton.tag = "1"
            }
            else -> {
                val act = activity as SoundLightAlarmDingActivity
                act.checkRecordFiles()
            }
        }
    }
}
