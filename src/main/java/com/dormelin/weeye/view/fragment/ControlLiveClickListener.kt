/*
 * Turns a click on one of many live-view controls into a single action on the fragment it holds,
 * such as hiding a panel, closing a dialog, starting an angle move in a named direction or opening
 * another screen. Each instance stores the fragment and a fixed index, and onClick reads only
 * those two fields plus the fragment's current state. Most branches call straight into the
 * fragment. The direction branches first pass a label and ptzPressed to
 * CommonHelper.appendBoolAndSend, then call ControlLiveFragment.startAnglePtz only while
 * ptzPressed is false.
 */
package com.dormelin.weeye.view.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity
import app.callback11.DeviceManager
import app.devicesetup.adapter.CommonHelper
import app.popup.TemperatureUnitPopup

// One listener class for many views of ControlLiveFragment; clickIndex selects the handler.
class ControlLiveClickListener : View.OnClickListener {
    /**
     * Every branch acts through this reference, so the listener keeps the fragment reachable for
     * as long as a view holds the listener.
     */
    val fragment: ControlLiveFragment
    /**
     * Fixed branch selector: 0 to 22 pick the listed cases, and any other value, negative ones
     * included, falls to the else branch and starts an "up" move.
     */
    val clickIndex: Int

    override fun onClick(view: View) {
        when (clickIndex) {
            0 -> {
                // Index 0 uses a safe call, so a null layoutTempHum is skipped; index 1 does the
                // same hide without that guard.
                this.fragment.layoutTempHum?.setVisibility(View.GONE)
                return
            }

            1 -> {
                this.fragment.layoutTempHum.setVisibility(View.GONE)
                return
            }

            2 -> {
                // Only a visible layout is hidden; one that is already gone or invisible is left
                // as it is.
                if (this.fragment.layoutLightBrightness.getVisibility() == View.VISIBLE) {
                    this.fragment.layoutLightBrightness.setVisibility(View.GONE)
                }

                return
            }

            3 -> {
                val builder = StringBuilder().append("right click->")
                // The four direction cases (3 right, 21 down, 22 left, else up) share this shape:
                // a label such as "right click->" and the current ptzPressed go to
                // appendBoolAndSend, then a move starts only if ptzPressed is false, so a click
                // while it is true never reaches startAnglePtz.
                CommonHelper.appendBoolAndSend(
                    builder,
                    this.fragment.ptzPressed,
                    "initPtzControlView"
                )
                if (!this.fragment.ptzPressed) {
                    ControlLiveFragment.startAnglePtz(fragment, "right")
                }

                return
            }

            4 -> {
                this.fragment.closePtzView()
                return
            }

            5 -> {
                this.fragment.closeWeather()
                return
            }

            6 -> {
                this.fragment.onMapStart()
                return
            }

            7 -> {
                // Indexes 7 and 8 run the same dismissal, with no null check on soundTouchDialog.
                this.fragment.soundTouchDialog.dismiss()
                return
            }

            8 -> {
                this.fragment.soundTouchDialog.dismiss()
                return
            }

            9 -> {
                val dialog = this.fragment.quickReplyDialog
                // A null dialog counts as not showing, so index 9 does nothing until
                // quickReplyDialog exists and is on screen.
                val showing: Boolean = if (dialog != null) dialog.isShowing() else false
                if (showing) {
                    this.fragment.quickReplyDialog?.dismiss()
                }

                return
            }

            10 -> {
                this.fragment.showPtzCloudView(false)
                return
            }

            11 -> {
                this.fragment.showPtzCloudView(false)
                return
            }

            12 -> {
                // Indexes 12 and 19 open MapLocationActivity the same way, passing the
                // DeviceManager singleton's camera info under "cameraInfo".
                this.fragment.startActivity(
                    MapLocationActivity::class.java,
                    Bundle().apply {
                        putSerializable(
                            "cameraInfo",
                            DeviceManager.getInstance().cameraInfo
                        )
                    }
                )
                return
            }

            13 -> {
                // Indexes 13 and 20 build the same bundle, but take cameraInfo from the fragment's
                // playController rather than DeviceManager, and launch through start2Activity.
                this.fragment.start2Activity(
                    Hunting4gServicePlanActivity::class.java,
                    Bundle().apply {
                        // Inside Bundle().apply, this is the Bundle, so the listener's fragment is
                        // reached through the qualified this.
                        putSerializable("cameraInfo", this@ControlLiveClickListener.fragment.playController.cameraInfo)
                        putInt("servicePackageType", 2)
                        putBoolean("formSetting", true)
                    }
                )
                return
            }

            14 -> {
                // The popup is built once and cached on the fragment; later clicks reuse it,
                // copying the fragment's current unit into it and refreshing its text colors
                // before showing it again.
                if (this.fragment.temperatureUnitPopup == null) {
                    val fragment = this.fragment
                    this.fragment.temperatureUnitPopup = TemperatureUnitPopup(
                        fragment.requireActivity(),
                        fragment.temperatureUnit
                    ).also {
                        // The unit-change handler, FragmentCallback with index 1, is attached only
                        // when the popup is first created.
                        it.onUnitChanged = FragmentCallback(fragment, 1)
                    }
                } else {
                    val unit = this.fragment.temperatureUnit
                    this.fragment.temperatureUnitPopup?.let { popup ->
                        popup.currentUnit = unit
                        popup.updateTextColors()
                    }
                }

                this.fragment.temperatureUnitPopup?.showAsDropDown(view)
                return
            }

            15 -> {
                this.fragment.showWeatherLayout(false)
                return
            }

            16 -> {
                this.fragment.startActivity(
                    MapSignAddActivity::class.java,
                    Bundle().apply {
                        putSerializable(
                            "cameraInfo",
                            DeviceManager.getInstance().cameraInfo
                        )
                    }
                )
                return
            }

            17 -> {
                // A marker is shown only when both the map fragment object and naviLatLng are set;
                // the map object is cast to MapFragmentInterface, and the ic_hunt_location bitmap
                // is decoded again on each click.
                val mapFragment = this.fragment.mapFragmentObject
                val latLng = this.fragment.naviLatLng
                if (mapFragment != null && latLng != null) {
                    (mapFragment as MapFragmentInterface).showPetMarker(latLng, "", "", (BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_hunt_location)))
                }

                return
            }

            18 -> {
                this.fragment.showMapLayout(false)
                return
            }

            19 -> {
                this.fragment.startActivity(MapLocationActivity::class.java, Bundle().apply {
                    putSerializable(
                        "cameraInfo",
                        DeviceManager.getInstance().cameraInfo
                    )
                })
                return
            }

            20 -> {
                this.fragment.start2Activity(
                    Hunting4gServicePlanActivity::class.java,
                    Bundle().apply {
                        putSerializable("cameraInfo", this@ControlLiveClickListener.fragment.playController.cameraInfo)
                        putInt("servicePackageType", 2)
                        putBoolean("formSetting", true)
                    }
                )
                return
            }

            21 -> {
                val builder = StringBuilder().append("down click->")
                CommonHelper.appendBoolAndSend(
                    builder,
                    this.fragment.ptzPressed,
                    "initPtzControlView"
                )
                if (!this.fragment.ptzPressed) {
                    ControlLiveFragment.startAnglePtz(fragment, "down")
                }

                return
            }

            22 -> {
                val builder = StringBuilder().append("left click->")
                CommonHelper.appendBoolAndSend(
                    builder,
                    this.fragment.ptzPressed,
                    "initPtzControlView"
                )
                if (!this.fragment.ptzPressed) {
                    ControlLiveFragment.startAnglePtz(fragment, "left")
                }

                return
            }

            else -> {
                val builder = StringBuilder().append("up click->")
                CommonHelper.appendBoolAndSend(
                    builder,
                    this.fragment.ptzPressed,
                    "initPtzControlView"
                )
                if (!this.fragment.ptzPressed) {
                    ControlLiveFragment.startAnglePtz(fragment, "up")
                }

                return
            }
        }
    }

    constructor(fragment: ControlLiveFragment, clickIndex: Int) {
        this.fragment = fragment
        this.clickIndex = clickIndex
    }
}
