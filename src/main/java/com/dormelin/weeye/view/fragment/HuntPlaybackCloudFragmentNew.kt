/*
 * Shows cloud playback for a hunt camera. Its parts are a swipe-to-refresh list of cloud alarm
 * messages and a row of cloud control views padded to five. setupRecyclerView creates
 * alarmMsgAdapter and alarmLoader, and refreshAlarmData needs both. createControlViews fills
 * controlViews, which refreshControlViews walks afterwards. Both refreshAlarmData and
 * setupRecyclerView fetch play mode 2 from playManager and cast it to PlaybackCloudControlMode.
 */
package com.dormelin.weeye.view.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.dormelin.weeye.view.newplaycontrol.NewDeleteVideoPlayCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewDeviceAlbumCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewEmptyCloudFeatureView
import com.dormelin.weeye.view.newplaycontrol.NewRecordVideoPlayCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewScreenShotPlayCloudControlView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import callback.CloudAlarmItemClickListener
import app.playback.MediaCaptureBase
import app.playback.PlaybackCloudControlMode
import app.control.view.PlayMode

class HuntPlaybackCloudFragmentNew : PlaybackCloudFragmentNew() {
    override fun refreshAlarmData() {
        // Nothing is loaded until setupRecyclerView has created the loader, or once the fragment
        // is detached.
        if (isDetached || alarmLoader == null) return
        var messageTypes: IntArray? = null
        val lastVideoId: Int = playManager!!.selectedFilter
        // -1 means no filter is selected, so messageTypes stays null and the query carries no
        // event types.
        if (lastVideoId != -1) {
            messageTypes = playManager!!.getCachedIntArray(lastVideoId)
        }
        var messageTypesDevice: IntArray? = null
        var tempId :IntArray? = null
        // Every element of objectList must be an Int, or the cast throws. An empty list leaves the
        // AI types null.
        if (playManager!!.objectList.isNotEmpty())
        {
            val curAiTypeList = playManager!!.objectList
            tempId  = curAiTypeList.map { it as Int }.toIntArray()

        }
        tempId?.let { messageTypesDevice = it }

        // A fresh filter (no date or time filter) with the cached event types and the AI types,
        // handed to the loader as the other cloud pages do through updatePageData.
        val pageArgs = AlarmQueryParams(false)
        pageArgs.eventTypes = messageTypes
        pageArgs.subEventTypes = messageTypesDevice
        alarmLoader!!.updatePageData(pageArgs)
        // The refresh spinner is shown before the load starts.
        swipeRefreshLayout!!.isRefreshing = true
        val playbackMode: MediaCaptureBase = playManager!!.getPlayModeAt(2)
        // Mode 2 is used while the cloud plays 20-minute segments, otherwise mode 1; the current
        // adapter data is handed to the loader.
        alarmLoader!!.refresh(
            if ((playbackMode as PlaybackCloudControlMode).is20MinSegments) 2 else 1,
            alarmMsgAdapter!!.data
        )
    }

    override fun stopPlayBackCloud() {
        playManager!!.showDatePickerFullscreen(playbackType)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_playback_cloud_hunt
    }

    override fun refreshControlViews() {
        super.refreshControlViews()
        // After the base refresh, only the album and delete controls stay usable. Screenshot,
        // recording and the empty padding view are disabled. Every other entry must be a
        // BasePlayControlView, or the cast throws.
        for (playControlView in controlViews) {
            if (playControlView is NewDeviceAlbumCloudControlView) {
                playControlView.showNormalState()
            } else if (playControlView is NewDeleteVideoPlayCloudControlView) {
                playControlView.showNormalState()
            } else {
                (playControlView as BasePlayControlView).showDisabledState()
            }
        }
    }

    override fun setupRecyclerView() {
        alarmMsgRecyclerView.layoutManager = LinearLayoutManager(context)
        val cameraInfo = playManager!!.cameraInfo
        // The adapter is created only once, but the empty view, listeners and loader below are set
        // up again on every call.
        if (alarmMsgAdapter == null) {
            val adapter = NewPlaybackCloudAlarmMsgAdapter(cameraInfo, playManager!!)
            adapter.useNewLayout()
            adapter.timeColors = intArrayOf(
                resources.getColor(R.color.white),
                resources.getColor(R.color.color_main)
            )
            adapter.typeNameColors = intArrayOf(
                resources.getColor(R.color.color_white_alpha_60),
                resources.getColor(R.color.color_main)
            )
            this.alarmMsgAdapter = adapter
        }
        // Shown by the adapter when the alarm list is empty.
        val emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        val tvEmptyViewTip = emptyView.findViewById<TextView>(R.id.tv_empty_view_tip)
        tvEmptyViewTip.setText(R.string.com_nodata)
        alarmMsgAdapter!!.emptyView = emptyView
        alarmMsgAdapter!!.bindToRecyclerView(alarmMsgRecyclerView)
        swipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.color_main))
        // Pull-to-refresh and load-more use separate HuntPlaybackRefreshListener instances bound
        // to this fragment.
        swipeRefreshLayout!!.setOnRefreshListener(HuntPlaybackRefreshListener(this))
        alarmMsgAdapter!!.setOnLoadMoreListener(HuntPlaybackRefreshListener(this), alarmMsgRecyclerView)
        alarmMsgAdapter!!.onItemClickListener = PlaybackAlarmItemClickListener2(this)
        // Each call replaces the previous loader with a new one keyed to the camera's evt, device
        // ID and NVR channel.
        alarmLoader =
            AlarmLoader(cameraInfo.evt, cameraInfo.deviceID, cameraInfo.nvrChannelId, AlarmMsgLoadListener(this))
        curAlarmMsgDateTv.setOnClickListener(ToolFragmentClickListener(this, 4))
        val playbackMode: MediaCaptureBase = playManager!!.getPlayModeAt(2)
        val cloudAdapter = (playbackMode as PlaybackCloudControlMode).adapter
        // The cloud mode's adapter may be null. Its colours are applied only while a context is
        // attached, but its click listener is set in either case.
        cloudAdapter?.let {
            it.useNewLayout()
            val ctx = context
            if (ctx != null) {
                val res = ctx.resources
                if (res != null) {
                    it.timeColors = intArrayOf(res.getColor(R.color.white), res.getColor(R.color.color_main))
                    it.typeNameColors = intArrayOf(res.getColor(R.color.color_white_alpha_60), res.getColor(R.color.color_main))
                }
            }
            it.onItemClickListener = CloudAlarmItemClickListener(
                it,
                this,
                playbackMode,
                10
            )
        }
    }

    override fun createControlViews(caller: PlaybackSdFragment) {
        val cameraInfo = playManager!!.cameraInfo
        // Device type 3 gets BABY_MONITOR mode; all other types get NORMAL.
        val mode =
            if (cameraInfo.devTypeID == 3) PlayMode.BABY_MONITOR else PlayMode.NORMAL
        controlViews = ArrayList<Any?>()
        controlViews.add(NewScreenShotPlayCloudControlView(context, "ScreenshotView", mode, caller))
        controlViews.add(
            NewRecordVideoPlayCloudControlView(context, "RecordVideoView", mode, caller)
                .also { it.selected = false }
        )
        controlViews.add(NewDeviceAlbumCloudControlView(context, "PictureVideoView", mode, caller))
        controlViews.add(
            NewDeleteVideoPlayCloudControlView(context, "DeleteVideo", mode, caller)
                .also { deleteControlView = it }
        )
        // With the four controls just added, 4 % 5 = 4, so one NewEmptyCloudFeatureView is
        // appended to make five.
        if (controlViews == null || controlViews.size == 0) return
        val emptyViewNum =
            if (controlViews.size % 5 == 0)
                0 else
                5 - controlViews.size % 5
        for (i in 0 until emptyViewNum) {
            controlViews.add(
                NewEmptyCloudFeatureView(
                    context,
                    "IntercomView",
                    PlayMode.NORMAL,
                    this
                )
            )
        }
        // One shared params object gives each view zero width and weight 1, so the five views
        // split cloudFeaturesLl evenly.
        val layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
        for (i in controlViews.indices) {
            cloudFeaturesLl!!.addView(controlViews[i] as View, layoutParams)
        }
    }

    override fun updateDateLabel(date: Date) {
        // The date is formatted as year-month-day in the device's default locale.
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        curAlarmMsgDateTv.text = dateStr
    }

    companion object
}
