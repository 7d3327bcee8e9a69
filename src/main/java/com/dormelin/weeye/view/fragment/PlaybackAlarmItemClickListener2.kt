/*
 * Handles a tap on an alarm message row by seeking the cloud playback mode to the time of day in
 * the message's createDate. Items with an empty imageUrl1 open showActionDialog instead. In
 * 20-minute segment mode, items with no videoUrl and a storageType other than "1" are ignored.
 * Otherwise the stream is switched with onStreamChanged(0), the player seeks, and the adapter's
 * selectedRecord becomes a VideoTimeRecord with that start time so the list can redraw its
 * highlight.
 */
package com.dormelin.weeye.view.fragment

import android.view.View
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.VideoTimeRecord
import app.playback.PlaybackCloudControlMode
import android.text.TextUtils

class PlaybackAlarmItemClickListener2(val fragment: HuntPlaybackCloudFragmentNew) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击播放录像或加载录像
        val msgBean = fragment.alarmMsgAdapter.getItem(position)
        // Items without an image URL open the action dialog and never seek the player.
        if (TextUtils.isEmpty(msgBean!!.imageUrl1)) {
            fragment.showActionDialog(position)
            return
        }

        val player = fragment.playManager.getPlayModeAt(2) as PlaybackCloudControlMode
        // A null or empty videoUrl counts as missing; storageType "1" still allows the seek
        // without one.
        if ((player.is20MinSegments
                    && (msgBean.videoUrl == null || msgBean.videoUrl!!.isEmpty()) && msgBean.storageType != "1")
        ) {
            return
        }
        val createDate = msgBean.createDate
        try {
            // The part after the first space is read as hours, minutes and seconds: a time part of
            // 08:05:30 gives hour 8, minute 5 and second 30, and a createDate with no space does
            // nothing.
            val split = createDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size >= 2) {
                val time = split[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val hour = time[0].toInt()
                val minute = time[1].toInt()
                val second = time[2].toInt()
                // Parsing finishes before this call, so a malformed time throws before the stream,
                // the player or the selection is touched.
                fragment.playbackListener.onStreamChanged(0)
                player.seek(hour, minute, second)
                val record = VideoTimeRecord()
                record.StartHour = hour
                record.StartMinute = minute
                record.StartSecond = second
                val alarmMsgAdapter = fragment.alarmMsgAdapter
                alarmMsgAdapter.selectedRecord = record
                alarmMsgAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Parse errors, such as a missing seconds field or a non-numeric part, are only
            // printed, so the tap has no visible effect.
            e.printStackTrace()
        }
    }
}
