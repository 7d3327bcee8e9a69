/*
 * Takes the result of an alarm-message list load and pushes it into two adapters: the fragment's
 * alarmMsgAdapter and the adapter of the play mode at index 2 of playManager, cast to
 * PlaybackCloudControlMode. On failure, both adapters get loadMoreFail and the message is shown as
 * a toast. On success, the fragment adapter's data list is cleared and refilled, and that same
 * list is handed to the play-mode adapter through setNewData. Both adapters get the same load-more
 * decision, made from hasNextFile, isSuccess and whether handleMsgs returned fewer items.
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import app.AppSession
import app.device.CameraInfoUtils
import app.device.Logger2
import app.playback.PlaybackCloudControlMode
import com.dormelin.weeye.view.fragment.AlarmQueryParams as AiSummaryListFragmentCallback

class AlarmMsgLoadListener(val fragment: HuntPlaybackCloudFragmentNew) : SdFileCallback {
    override fun onDeviceResult(
        errorCanRetry: Boolean,
        dataType: AiSummaryListFragmentCallback,
        status: Int,
        msg: String
    ) {
        fragment.swipeRefreshLayout.isRefreshing = false
        fragment.alarmMsgAdapter!!.loadMoreFail()
        fragment.showToast(msg)
        // The play-mode adapter may be null, so it is reached through a safe call, while the
        // fragment adapter is dereferenced with !!.
        val player = fragment.playManager!!.getPlayModeAt(2) as PlaybackCloudControlMode
        val alarmMsgAdapter = player.adapter
        alarmMsgAdapter?.loadMoreFail()
    }

    override fun onListResult(
        hasNextFile: Boolean,
        isSuccess: Boolean,
        data: AiSummaryListFragmentCallback,
        dataList: List<*>
    ) {
        // The callback delivers an untyped list, so the cast is unchecked and a wrong element type
        // only fails when an element is read as DeviceAlarmMessage.
        @Suppress("UNCHECKED_CAST") val dataList = dataList as List<DeviceAlarmMessage>
        fragment.swipeRefreshLayout.isRefreshing = false
        // These start as hasNextFile and isSuccess and may both be forced to true below; at the
        // end true/true calls loadMoreEnd, true/false calls loadMoreComplete, and a false
        // loadMoreStatus calls resetLoadMore whatever isLoadMoreEnd holds.
        var loadMoreStatus: Boolean = hasNextFile
        var isLoadMoreEnd: Boolean = isSuccess
        // 加载更多
        val oldData = fragment.alarmMsgAdapter!!.data
        val player = fragment.playManager!!.getPlayModeAt(2) as PlaybackCloudControlMode
        Logger2.logWarn("alarmMsgLoader onSuccess:", dataList.size.toString() + " " + hasNextFile + " " + isSuccess + " " + player.is20MinSegments)
        if (player.is20MinSegments) {
            oldData.clear()
            val messages: List<DeviceAlarmMessage> = dataList
            if (dataList.size > messages.size) {
                loadMoreStatus = true
                isLoadMoreEnd = true
            }
            oldData.addAll(messages)
        } else {
            oldData.clear()
            var resultAlarmMessages: List<DeviceAlarmMessage> = dataList
            // Outside segment mode, when getNvrDiskNumber over the session room list reports fewer
            // than one disk, messages with imageAlertType 6 are dropped; an empty list skips the
            // check.
            if (dataList.isNotEmpty() && CameraInfoUtils.getNvrDiskNumber(
                    fragment.playManager.getCameraInfo(), AppSession.getInstance().roomList as List<CameraInfo>
                ) < 1
            ) {
                val filteredMessages = ArrayList<DeviceAlarmMessage>()
                for (i in dataList.indices) {
                    Logger2.logWarn("handleMsgs2", dataList[i].createDate + " " + dataList[i].imageAlertType)
                    if (dataList[i].imageAlertType != 6) {
                        filteredMessages.add(dataList[i])
                    }
                }
                resultAlarmMessages = filteredMessages
            }

            // The size is taken after filtering, so only items removed by handleMsgs count; for
            // example 20 filtered messages returned as 15 force both flags true and end load-more.
            val oldSize = resultAlarmMessages.size
            val depackMsgs = fragment.handleMsgs(resultAlarmMessages)
            if (oldSize > depackMsgs.size) {
                loadMoreStatus = true
                isLoadMoreEnd = true
            }
            oldData.addAll(depackMsgs as List<DeviceAlarmMessage>)
        }
        fragment.alarmMsgAdapter!!.notifyDataSetChanged()
        if (loadMoreStatus) {
            if (isLoadMoreEnd) {
                fragment.alarmMsgAdapter!!.loadMoreEnd()
            } else {
                fragment.alarmMsgAdapter!!.loadMoreComplete()
            }
        } else {
            fragment.alarmMsgAdapter!!.resetLoadMore()
        }
        // The play-mode adapter receives the very list object the fragment adapter holds, then
        // gets the same load-more branching as above.
        val alarmMsgAdapter = player.adapter
        if (alarmMsgAdapter != null) {
            alarmMsgAdapter.setNewData(oldData)
            alarmMsgAdapter.notifyDataSetChanged()
            if (loadMoreStatus) {
                if (isLoadMoreEnd) {
                    alarmMsgAdapter.loadMoreEnd()
                } else {
                    alarmMsgAdapter.loadMoreComplete()
                }
            } else {
                alarmMsgAdapter.resetLoadMore()
            }
        }
    }
}
