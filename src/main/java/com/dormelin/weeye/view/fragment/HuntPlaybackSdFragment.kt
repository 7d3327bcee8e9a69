/*
 * Sets up a playback screen that lays its control buttons out in pages of five, on top of the
 * shared PlaybackSdFragment. initView fixes the order of work: it wires the alarm list first, then
 * initFeatureViews fills controlViews and builds controlViews2, and only then are initIndicator
 * (sized from controlViews2) and initViewPager called. controlViews is shared with the parent
 * class, and refreshControlViews and activationCommonView walk it later to switch button states.
 * The download panel is always shown or hidden together with the ruler's enabled flag.
 */
package com.dormelin.weeye.view.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o000OOo_2
import androidx.viewpager.widget.ViewPager

import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntCalendarOpenView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeviceAlbumView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntRecordVideoView
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter
import com.dormelin.weeye.view.adapter.AlarmRecordAdapter
import app.util.DisplayUtils
import app.control.view.PlayControlCallback
import app.control.view.PlayControlViews

class HuntPlaybackSdFragment : PlaybackSdFragment() {

    //recyclerview 设置的布局管理器
    var layoutManager: LinearLayoutManager? = null


    override fun downloadSdRecord() {
        // Returns early when the panel is already open, so its views are not initialised a second
        // time.
        if (isDownloadPanelShowing()) return

        // Views are prepared and the ruler enabled before the panel becomes visible;
        // hideDownloadPanel undoes the last two steps.
        initDownloadViews()
        setRulerEnabled(true)
        downloadLayout.visibility = View.VISIBLE
    }

    override fun stopPlayBackCloud() {
        // Stopping cloud playback in this subclass only opens the full-screen date picker for the
        // current playbackType.
        playManager.showDatePickerFullscreen(playbackType)
    }

    override fun activationCommonView() {
        // Only BaseHuntPlayControlView entries are reset to normal; any other entry in
        // controlViews is left untouched.
        controlViews.forEach() { item ->
            if (item is BaseHuntPlayControlView) {
                item.showNormalState()
            }

        }
    }

    override fun initFeatureViews(inflater: LayoutInflater, callback: PlayControlCallback) {
        // The cast requires the callback to be a BasePlayFragment; any other PlayControlCallback
        // throws ClassCastException here.
        controlViews = PlayControlViews.createHuntControlViews(
            context,
            playManager.getCameraInfo(),
            PlayControlViews.calendarSdViewTags,
            callback as BasePlayFragment
        )
        // controlViews2 holds one inflated page per five controls and is rebuilt from scratch on
        // every call.
        controlViews2 = ArrayList<View>()
        when {
            !controlViews.isNullOrEmpty() -> {
                //填充数据
                var less = 0
                // Pads the list up to a multiple of five: 7 controls give 7 % 5 = 2, so 3 empty
                // views are added and the list becomes 10, while 10 controls add none.
                less =
                    if (controlViews.size % 5 == 0) 0 else (5 - controlViews.size % 5) //需要填充的空白视图的个数
                for (i in 0 until less) {
                    controlViews.add(
                        EmptyFeatureView(
                            context,
                            this,
                            R.layout.item_hunt_play_control
                        )
                    )
                }
                // Rounds up when dividing by five; after padding the size is already a multiple of
                // five, so 10 controls give (10 + 4) / 5 = 2 pages.
                var pageSize = (controlViews.size + 4) / 5 //总页数
                for (i in 0 until pageSize) {
                    controlViews2.add(
                        inflater.inflate(
                            R.layout.layout_play_control_hunt,
                            null
                        )
                    )
                }

                // 将 View 分配到各个页面中
                for (i in controlViews.indices) {
                    // Control i goes to page i / 5, so indices 0–4 fill page 0 and 5–9 fill page
                    // 1; the bounds check skips any index whose page was not inflated.
                    val pageIndex = i / 5
                    if (pageIndex < controlViews2.size) {
                        val pageContent = controlViews2[pageIndex] as View
                        val tagLayout =
                            pageContent.findViewById<LinearLayout>(R.id.ll_common_features)
                        // Every entry, padding views included, goes through this cast, so a view
                        // of any other type would throw here.
                        val view = controlViews[i] as BasePlayControlView
                        //设置布局参数
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            gravity = Gravity.CENTER
                            // With weight 1 on every child, the five views on a page share the
                            // layout's space equally, so padding keeps the slots on the last page
                            // the same size as the others.
                            weight = 1f
                        }
                        view.layoutParams = layoutParams
                        tagLayout.addView(view)
                        pageContent.setBackgroundColor(resources.getColor(R.color.white))
                    }
                }
            }
        }
    }

    /**
     *  初始化告警列表、功能栏、指示器和分页
     * */
    override fun initView(inflater: LayoutInflater, callback: PlayControlCallback) {
        layoutManager = LinearLayoutManager(activity)
        layoutManager?.orientation = (RecyclerView.VERTICAL)
        rv_alarm_list.layoutManager = layoutManager
        // The third argument falls back to false when playManager is null.
        recordAdapter = AlarmRecordAdapter(
            activity,
            this,
            playManager?.isPwmDevice() ?: false, false
        )
        rv_alarm_list.overScrollMode = View.OVER_SCROLL_NEVER
        rv_alarm_list.adapter = recordAdapter
        rv_alarm_list.layoutManager = layoutManager
        rv_alarm_list.addOnScrollListener(
            o000OOo_2(
                this,
                5
            )
        )
        // initFeatureViews has to run before initIndicator, because the dot count is the number of
        // pages it put into controlViews2.
        initFeatureViews(inflater, callback)
        initIndicator(controlViews2.size)
        initViewPager()
    }


    override fun initViewPager() {

        val adapter = GuidePagerAdapter(this, 7)
        val vp_playback = rootView.findViewById<ViewPager>(R.id.vp_playback)
        vp_playback.adapter = adapter
        vp_playback.addOnPageChangeListener(
            IndicatorPageListener(
                this,
                5
            )
        )
    }

    override fun hideDownloadPanel() {
        // Returns early when the panel is already hidden, so the ruler is disabled only once per
        // opened panel.
        if (!isDownloadPanelShowing()) return
        setRulerEnabled(false)
        downloadLayout.visibility = View.GONE
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_playback_hunt
    }

    override fun refreshControlViews() {
        // After the parent's refresh, the calendar and album views return to normal and the record
        // view has recording stopped. Every other control, padding included, is disabled through a
        // cast that throws for anything that is not a BasePlayControlView.
        super.refreshControlViews()
        controlViews.forEachIndexed { index, item ->
            if (item is HuntCalendarOpenView) {
                item.showNormalState()
            } else if (item is HuntDeviceAlbumView) {
                item.showNormalState()
            } else if (item is HuntRecordVideoView) {
                item.onStopRecording()
            } else {
                (item as BasePlayControlView).showDisabledState()
            }
        }
    }

    override fun initIndicator(count: Int) {
        // The indicator layout is looked up even when there is a single page, but then no dots are
        // added; a count of 0 also adds none.
        indicatorLayout = rootView.findViewById(R.id.indicator)
        if (count == 1) {
            return
        }
        // 创建指示器点
        for (i in 0 until count) {
            val dot = ImageView(context)
            val params: LinearLayout.LayoutParams
            // The first dot starts highlighted with the white shape; the others use the gray shape
            // and a 6 px left margin to space them apart.
            if (i == 0) {
                // apply sets the background, then run gives the dot new WRAP_CONTENT params and
                // returns them cast back, so the size set below edits the dot's own params.
                params = dot.apply {
                    setBackgroundResource(R.drawable.shape_rectangle_white_radius3)
                }.run {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams as LinearLayout.LayoutParams
                }
                // Each dot is a bar of 16 × 3 dp, converted to pixels.
                params.width = DisplayUtils.dpToPx(context, 16F)
                params.height = DisplayUtils.dpToPx(context, 3F)
            } else {
                params = dot.apply {
                    setBackgroundResource(R.drawable.shape_rectangle_gray_radius3)
                }.run {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams as LinearLayout.LayoutParams
                }
                params.width = DisplayUtils.dpToPx(context, 16F)
                params.height = DisplayUtils.dpToPx(context, 3F)
                // 设置左边距
                params.setMargins(6, 0, 0, 0)
            }
            dot.layoutParams = params
            indicatorDots.add(dot)
            indicatorLayout?.addView(dot)
        }
    }

    companion object

}
