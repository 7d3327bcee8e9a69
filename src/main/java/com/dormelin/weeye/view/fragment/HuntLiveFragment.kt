/*
 * Builds the live page for a hunt camera. It creates the feature controls for the current camera
 * and pads them to a multiple of five. It lays them out five per page in a ViewPager, with a row
 * of bar indicators under it, and keeps the map, weather, motion and intercom icons in step with
 * the host HuntVideoPlayActivity's PTZ and door panels. onCreateView must run first, because it
 * sets rootView, playType, controlViews and viewList, which the other overrides read. Most
 * overrides find a control by its feature tag through PlayControlViews.findViewByFeaturesTag and
 * reach the host through a safe cast, so the host calls are skipped when another activity hosts
 * the fragment.
 */
package com.dormelin.weeye.view.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.velrizo.smarteye.R
import com.fenrofen.base.route_name.route_interface.AppInterface
import com.fenrofen.base.view.NoScrollViewPager
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntBellIntercomView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeviceAlbumView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntIntercomView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntMapView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntMotionAlarmView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntRecordVideoView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntTimeLapsePhotographyView
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntWeatherView
import com.dormelin.weeye.view.activity.device.HuntVideoPlayActivity
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter
import com.dormelin.weeye.view.activity.setting.MotionActivity
import com.dormelin.weeye.view.activity.setting.PirActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity
import app.control.view.PlayControlViews
import app.device.CameraInfoUtils
import app.util.CommonUtils3
import app.util.DisplayUtils

class HuntLiveFragment : LiveFragment() {
    /**
     * Holds the indicator images made by initIndicators, in page order. Entries are only appended,
     * so each call to initIndicators adds a full new set.
     */
    val indicatorViews2 = ArrayList<ImageView>()

    override fun onPageLoaded() {
        // The map icon is reset, and the PTZ panel is turned off, only when a HuntMapView is
        // present. The door panel is turned on in every case.
        val mapView = PlayControlViews.findViewByFeaturesTag("map", controlViews as List<BasePlayControlView>)
        if (mapView != null && mapView is HuntMapView) {
            mapView.setIconState(true, false)
            (activity as? HuntVideoPlayActivity)?.onPtzStateChanged(false)
        }
        (activity as? HuntVideoPlayActivity)?.onDoorStateChanged(true)
    }

    override fun getPageView(): ViewPager {
        return rootView.findViewById(R.id.vp_play)
    }

    /**
     * This mirrors onPageLoaded. The door panel is closed only when a weather control exists, but
     * PTZ is turned back on in every case.
     */
    override fun onMapStop() {
        val weatherView =
            PlayControlViews.findViewByFeaturesTag("weather", controlViews as List<BasePlayControlView>)
        if (weatherView != null && weatherView is HuntWeatherView) {
            weatherView.setIconState(true, false)
            (activity as? HuntVideoPlayActivity)?.onDoorStateChanged(false)
        }
        (activity as? HuntVideoPlayActivity)?.onPtzStateChanged(true)
    }

    /**
     * Unlike onPageLoaded, PTZ is turned off even when there is no map control.
     */
    override fun onMapStart() {
        val mapView = PlayControlViews.findViewByFeaturesTag("map", controlViews as List<BasePlayControlView>)
        if (mapView != null && mapView is HuntMapView) {
            mapView.setIconState(true, false)
        }
        (activity as? HuntVideoPlayActivity)?.onPtzStateChanged(false)
    }

    override fun onTimeLapseStart() {
        startActivity(Intent(activity, TimeLapsePhotographyActivity::class.java))
    }

    override fun onPlayBackSdStart() {
        // Picks the host tab for playback: tab 2 when cloud storage is active for this camera,
        // otherwise tab 1.
        if (CameraInfoUtils.isCloudActive(presenter!!.cameraInfo)) {
            (activity as? HuntVideoPlayActivity)?.selectTab(2, true)
        } else {
            (activity as? HuntVideoPlayActivity)?.selectTab(1, true)
        }
    }

    override fun closeWeather() {
        val weatherView =
            PlayControlViews.findViewByFeaturesTag("weather", controlViews as List<BasePlayControlView>)
        // The weather icon is reset only when the control exists, but the door panel is always
        // closed, so the host is updated even without a weather control.
        if (weatherView != null && weatherView is HuntWeatherView) {
            weatherView.setIconState(true, false)
        }
        (activity as? HuntVideoPlayActivity)?.onDoorStateChanged(false)
    }

    override fun initIndicators(size: Int) {
        indicatorLayout = rootView.findViewById(R.id.indicator)
        // A single page gets no indicator. For 0 the loop would not run anyway. For example, size
        // 3 gives one white 16x3 dp bar followed by two gray bars.
        if (size != 1) {
            for (i in 0 until size) {
                val indicator = ImageView(context)
                if (i == 0) {
                    val lp = LinearLayout.LayoutParams(-2, -2)
                    indicator.setImageResource(R.drawable.shape_rectangle_white_radius3)
                    lp.width = DisplayUtils.dpToPx(context, 16f)
                    lp.height = DisplayUtils.dpToPx(context, 3f)
                    indicator.layoutParams = lp
                } else {
                    val lp = LinearLayout.LayoutParams(-2, -2)
                    indicator.setImageResource(R.drawable.shape_rectangle_gray_radius3)
                    lp.width = DisplayUtils.dpToPx(context, 16f)
                    lp.height = DisplayUtils.dpToPx(context, 3f)
                    // setMargins takes pixels, not dp, so this gap changes with screen density
                    // while the bar size does not.
                    lp.setMargins(6, 0, 0, 0)
                    indicator.layoutParams = lp
                }
                indicatorViews2.add(indicator)
                indicatorLayout?.addView(indicator)
            }
        }
    }

    override fun initPlayControls() {
        // The base setup runs first, so the state set below overrides whatever it applied to these
        // controls.
        super.initPlayControls()
        // Recording, bell intercom, album and time-lapse controls are reset or kept usable; every
        // other control starts disabled until activationCommonView enables it.
        for (playControlView in controlViews as List<BasePlayControlView>) {
            if (playControlView is HuntRecordVideoView) {
                playControlView.onStopRecording()
            } else if (playControlView is HuntBellIntercomView) {
                playControlView.resetState()
            } else if (playControlView is HuntDeviceAlbumView) {
                playControlView.showNormalState()
            } else if (playControlView is HuntTimeLapsePhotographyView) {
                playControlView.resetState()
            } else {
                playControlView.showDisabledState()
            }
        }
    }

    override fun activationCommonView() {
        for (playControlView in controlViews) {
            // Only hunt controls are enabled. EmptyFeatureView padding and other types keep the
            // state they already had.
            if (playControlView is BaseHuntPlayControlView) {
                playControlView.showNormalState()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_play_hunt2, container, false)
        rootView = root
        playType = requireArguments().getInt("type", 0)
        // presenter must already be set here, because the !! throws if it is null. Without camera
        // info the view is returned with no controls, indicators or pager set up.
        if (presenter!!.cameraInfo == null) return root
        if (presenter != null) { //初始化组合 控制集合
            controlViews = PlayControlViews.createHuntControlViews(
                requireContext(), presenter!!.cameraInfo,
                PlayControlViews.mapWeatherShareViewTags, this
            )
            viewList = ArrayList<Any?>()
            if (controlViews != null && controlViews.size != 0) {
                // Pads the control count up to the next multiple of five. For example, 7 controls
                // give 7 % 5 = 2, so 3 EmptyFeatureViews are added, making 10.
                val num = if (controlViews.size % 5 == 0) {
                    0
                } else {
                    5 - controlViews.size % 5
                }
                for (i in 0 until num) { // 无功能的项，添加EmptyFeatureView
                    controlViews.add(EmptyFeatureView(context, this, R.layout.item_hunt_play_control))
                }
                // This is ceiling division. After padding the count is already a multiple of five,
                // so 10 controls give (10 + 4) / 5 = 2 pages.
                val groupSize = (controlViews.size + 4) / 5
                for (i in 0 until groupSize) {
                    viewList.add(
                        inflater.inflate(
                            R.layout.layout_play_control_hunt,
                            null
                        )
                    )
                }
                for (i in controlViews.indices) {
                    // Control i goes to page i / 5, so controls 0–4 fill page 0 and 5–9 fill page
                    // 1. Each control gets weight 1 inside ll_common_features.
                    val index = i / 5
                    if (index < viewList.size) {
                        val groupView = viewList[index] as View
                        val ll = groupView.findViewById<LinearLayout>(R.id.ll_common_features)
                        val item = controlViews[i] as View
                        val lp = LinearLayout.LayoutParams(-1, -1)
                        lp.gravity = Gravity.CENTER
                        lp.weight = 1f
                        item.layoutParams = lp
                        ll.addView(item)
                        groupView.setBackgroundColor(resources.getColor(R.color.white))
                    }
                }
                //引导
                if (presenter!!.cameraInfo.devTypeID != 0x10) {
                    // The preview guide is shown only when the device type is not 0x10 and an
                    // activity is attached. The flag is true when there are more than five
                    // controls, that is, more than one page.
                    if (activity != null) {
                        val mAppInterface = CommonUtils3
                            .navigateToObject("/app/app/activity/take") as AppInterface
                        mAppInterface.showPreviewGuide(controlViews.size > 5, activity)
                    }
                }
            }
        }
        // One indicator per control page, so the indicator count matches the pager's page count.
        if (viewList != null) {
            initIndicators(viewList.size)
        }
        initViewPager()
        return root
    }

    override fun initViewPager() {
        val adapter = GuidePagerAdapter(this, 6)
        val pager = rootView.findViewById<NoScrollViewPager>(R.id.vp_play)
        // Swiping is turned on so the user can move between control pages.
        pager.setScroll(true)
        pager.setAdapter(adapter)
        pager.addOnPageChangeListener(IndicatorPageListener(this, 4))
    }

    override fun onMotionAlarm() {
        // When the camera supports both PIR and motion detection, MotionActivity wins because its
        // setClass runs last. When it supports neither, the intent has no target class.
        activity?.let { hostActivity ->
            Intent().let {
                if (CameraInfoUtils.hasPirDetect(presenter!!.cameraInfo))
                    it.setClass(hostActivity, PirActivity::class.java)
                if (CameraInfoUtils.hasMd(presenter!!.cameraInfo))
                    it.setClass(hostActivity, MotionActivity::class.java)
                startActivity(it)
            }
        }

    }

    override fun setMotionAlarm(b: Boolean, animation: Boolean) {
        // The base class always gets true, whatever b is, and the motion icon is likewise always
        // set to its on state.
        super.setMotionAlarm(true, animation)
        val motionAlarmView =
            PlayControlViews.findViewByFeaturesTag("MotionAlarmView", controlViews as List<BasePlayControlView>)
        if (motionAlarmView != null && motionAlarmView is HuntMotionAlarmView)
            motionAlarmView.setIconState(true, animation)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the page is hidden and vtk is not 4, an ongoing voice talk on the intercom control
        // is ended through the listener.
        if (!isVisibleToUser && presenter!!.cameraInfo.vtk != 4) {
            val intercomView = PlayControlViews.findViewByFeaturesTag(
                "IntercomView",
                controlViews as List<BasePlayControlView>
            )
            if (intercomView != null && intercomView is HuntIntercomView) {
                if (intercomView.inVoiceTalking) { //主动停止语音对讲
                    listener.onMicChanged(true, false)
                }
            }
        }
    }

    override fun triggerBellIntercom() {
        val bellIntercomView =
            PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews as List<BasePlayControlView>)
        bellIntercomView?.let {
            // Triggers the bell control's own click handling by simulating a tap, so it goes
            // through the same path as a user press.
            if (it is HuntBellIntercomView) it.tvPlayControl.performClick()
        }
    }

    override fun setVoiceTalkView(enabled: Boolean, isTalk: Boolean) {
        val bellIntercomView = PlayControlViews.findViewByFeaturesTag(
            "BellIntercomView",
            controlViews as List<BasePlayControlView>
        )
        bellIntercomView?.let {
            if (it is HuntBellIntercomView) {
                // The talk flag is stored before the icon is redrawn from enabled and isTalk.
                it.setTalk(isTalk)
                it.updateIcon(enabled, isTalk)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (activity is HuntVideoPlayActivity) {
            // After a rotation while the host is at position 0, the weather state is closed first
            // and map mode is restored. The result is a reset weather icon, a closed door panel, a
            // reset map icon and PTZ turned off.
            if ((activity as HuntVideoPlayActivity).getCurrentPosition() == 0) {
                closeWeather()
                onMapStart()
            }
        }
    }

    companion object
}
