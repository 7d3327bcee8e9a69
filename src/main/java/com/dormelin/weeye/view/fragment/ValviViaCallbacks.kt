/*
 * Gathers seven callback interfaces of ValviViaFragment into one object that reads and writes the
 * fragment's binding, handler, adapters, loader and presenter. Incoming camera info rebuilds the
 * record-type tab labels and counters, but only during a pull-to-refresh. Refresh and load-more
 * hand the date and the query parameters to alarmLoader. Scrolling shows or hides a pinned copy of
 * the record-type bar, and index clicks start one cached pet sound. Item clicks send a meal
 * setting to the device over one of three channels. Only onChoice branches on mode; every other
 * handler runs the same code whatever mode is.
 */
package com.dormelin.weeye.view.fragment

import android.content.DialogInterface
import android.view.View
import androidx.core.widget.NestedScrollView
import app.callback11.AppConfig2 as AppConfig
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback
import app.callback11.ErrorRelay as IotAction
import app.callback11.IotCloudManager as IotClient
import app.callback11.RequestResponseHandler as ResponseHandler
import app.callback11.UserRequestManager
import app.ui.adapter.OnIndexClickListener
import app.util.ChoiceDialogListener
import app.cloud.callback.CloudPackageUtils
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.VoicePetMailInfo
import com.dormelin.weeye.view.activity.setting.StuckFeedRepairActivity
import http.HttpRequest
import httpcallback.ResponseCallback
import app.json.SafeJsonObject as JsonBody
import app.encoding.StringFormatter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.devicesetup.adapter.CommonHelper as RequestParams
import app.adddevice.BackgroundJobTask as BackgroundTask

class ValviViaCallbacks(val fragment: ValviViaFragment, val mode: Int)
    : CameraInfoCallback,
    NestedScrollView.OnScrollChangeListener,
    OnRefreshListener,
    OnLoadMoreListener,
    ChoiceDialogListener,
    OnIndexClickListener,
    BaseQuickAdapter.OnItemClickListener {
    override fun onCameraInfo(cameraInfo: CameraInfo?) {
        val fragment = this.fragment
        val binding = fragment.binding
        val tabs = fragment.tabTabList
        // event counts keyed by event type
        val petTotalMap = cameraInfo?.getEventTypeTotalInfo()
        when(mode) {
            else -> {
                // Counts are rebuilt only while the refresh layout is in the Refreshing state, so
                // camera info that arrives at any other time leaves the UI untouched.
                if (binding.smartRefreshLayout.state == RefreshState.Refreshing) {
                    // The All total is the "18" count plus the six out-food keys, plus the eat
                    // count only when the fragment has an eat tab; a missing key counts as 0.
                    // Example: with 18→3, 42→1, 62→2 and 47→4, the total is 3+3+4 = 10 with the
                    // eat tab and 6 without it.
                    val age = if (cameraInfo != null && petTotalMap != null) {
                        val an = (petTotalMap["18"] ?: 0)
                        val showEat = fragment.hasEatTab
                        // The eat count reads "47" and falls back to "57" only when "47" is
                        // absent, so the two are never added together.
                        val eatTotal = (petTotalMap["47"] ?: petTotalMap["57"] ?: 0)
                        val outFoodTotal = (petTotalMap["42"] ?: 0) + (petTotalMap["43"] ?: 0) + (petTotalMap["44"] ?: 0) + (petTotalMap["45"] ?: 0) + (petTotalMap["46"] ?: 0) + (petTotalMap["62"] ?: 0)
                        an + outFoodTotal + if(showEat) eatTotal else 0
                    } else 0
                    // pet, notEat and outFood repeat the group sums used for age, so that each tab
                    // can show its own count.
                    val pet = if (cameraInfo != null && petTotalMap != null) {
                        (petTotalMap["18"] ?: 0)
                    } else 0
                    val notEat = if (cameraInfo != null && petTotalMap != null) {
                        (petTotalMap["47"] ?: petTotalMap["57"] ?: 0)
                    } else 0
                    val outFood = if (cameraInfo != null && petTotalMap != null) {
                        (petTotalMap["42"] ?: 0) + (petTotalMap["43"] ?: 0) + (petTotalMap["44"] ?: 0) + (petTotalMap["45"] ?: 0) + (petTotalMap["46"] ?: 0) + (petTotalMap["62"] ?: 0)
                    } else 0
                    // The fragment's tab list is emptied and refilled in a fixed order: All, pet,
                    // eat (only with the eat tab), then out-food. A count of 0 is left off, so
                    // that label shows only the string.
                    tabs.clear()
                    tabs.add(fragment.getString(R.string.com_all) + if (age > 0) age.toString() else "")
                    tabs.add(fragment.getString(R.string.ai_analysis_pet) + if (pet > 0) pet.toString() else "")
                    if (fragment.hasEatTab) tabs.add(fragment.getString(R.string.com_eat)+ if (notEat > 0) notEat.toString() else "")
                    tabs.add(fragment.getString(R.string.com_out_food)+ if (outFood > 0) outFood.toString() else "")
                    // recordTypeAdapter may not exist yet; when it does, it is given the rebuilt
                    // list and redrawn in full.
                    fragment.recordTypeAdapter?.let {
                        it.apply {
                            items = tabs
                            notifyDataSetChanged()
                        }
                    }
                    // timeText shows the value stored under "43-copies", or 0 when the info or the
                    // key is missing.
                    binding.timeText.text = (cameraInfo?.eventTypeTotalInfo?.get("43-copies") ?: 0).toString()
                    // The arrow on titleText appears only when the eat tab exists and fow is above
                    // 0; a null cameraInfo counts as 0.
                    if (fragment.hasEatTab && (cameraInfo?.fow ?:0 ) > 0) {
                        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            fragment.resources.getDrawable(R.drawable.ic_right_arrow_10, null),
                            null
                        )
                    } else binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // With the eat tab, nameText carries the eat count and hintText carries the
                    // arrow. Without it, nameText is blank with a leading tip icon and hintText
                    // loses its drawable.
                    if (fragment.hasEatTab) {
                        binding.nameText.text = notEat.toString()
                        binding.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        binding.hintText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            fragment.resources.getDrawable(R.drawable.ic_right_arrow_10, null),
                            null
                        )
                    } else {
                        binding.nameText.text = ""
                        binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
                            binding.nameText.resources.getDrawable(
                                R.drawable.ic_pet_feed_tip,
                                null
                            ), null, null, null
                        )
                        binding.hintText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
        }
    }


    override fun onIndexClick(index: Int) {
        val fragment = this.fragment
        val handler = fragment.mHandler
        when(mode) {
            else -> {
                // Clicks are ignored while isCallOpen is true; this method only ever sets it, so
                // one sound starts per opening of the flag.
                if (!fragment.isCallOpen) {
                    fragment.isCallOpen = true
                    // The !! operators make a missing adapter or sound cache throw here, and index
                    // must lie inside cachedPetSounds.
                    fragment.petSoundAdapter!!.setPlayingPosition(index, fragment.isCallOpen)
                    val m = ((fragment.cachedPetSounds!![index]) as VoicePetMailInfo.VoiceMailsDTO).getUrl()
                    DeviceManager.getInstance().playIvrVoiceMail(m, fragment.presenter.getCameraInfo(), ValviViaCallback3(fragment, 2))
                    // A PermissionB message is queued 10000 ms (10 s) after playback is requested.
                    handler.sendEmptyMessageDelayed(fragment.PermissionB, 10000)
                    val cameraInfo = fragment.presenter.getCameraInfo()
                    // When mcs is above 0, the fragment's run task is rescheduled 1000 ms later.
                    // Removing it first keeps at most one copy pending, however fast the clicks
                    // come.
                    if (cameraInfo.mcs>0) {
                        val task = fragment.run
                        handler.removeCallbacks(task)
                        handler.postDelayed(task, 1000)
                    }
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = this.fragment
        val binding = fragment.binding

        // Screen positions of the two views are compared instead of scrollY. Example: with
        // rvRecordType's top at y=100 and the scroll view's top at y=120, fixed is true.
        val location1 = IntArray(2)
        val location2 = IntArray(2)
        binding.rvRecordType.getLocationOnScreen(location1)
        v.getLocationOnScreen(location2)

        // show the pinned header once the list has scrolled up to the top of the scroll view
        val fixed = location1[1] <= location2[1]
        if (fixed) {
            binding.rvRecordTypeTop.visibility = View.VISIBLE
        } else {
            binding.rvRecordTypeTop.visibility = View.GONE
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val fragment = this.fragment
        when(mode) {
            else -> {
                // The feeder's feature keys are loaded again on refresh (as its settings screen
                // loads them); ValviViaCallback 7 then reloads the feed status.
                DeviceManager.getInstance().subscribeFeatureSwitches(ValviViaCallback(fragment, 7))
                val record = fragment.alarmLoader
                // With no alarmLoader only the feature reload runs.
                if (record != null) {
                    // The date and the page parameters are set first, so they are already in place
                    // when refresh(0, …) runs with the fragment's alarmMessages.
                    record.selectedDate = fragment.calendar.time
                    val pageArgs = fragment.petQueryAlarmParams
                    record.updatePageData(pageArgs)
                    record.refresh(0, fragment.alarmMessages)
                }
            }
        }
    }

    override fun onChoice(dialog: DialogInterface, args: Array<String>) {
        val mode = this.mode
        val fragment = this.fragment
        when(mode) {
            // Mode 5 sets a JVM system property keyed by the device ID to "false". Such properties
            // live only in process memory, so this one is gone once the app process ends.
            5 -> {
                dialog.dismiss()
                System.setProperty(
                    "IS_SHOW_STUCK_FEED_REPAIR_${fragment.presenter.getCameraInfo().deviceID}",
                    "false"
                )
            }
            // Mode 4 opens the stuck-feed repair screen.
            4 -> {
                dialog.dismiss()
                fragment.startActivity(StuckFeedRepairActivity::class.java)
            }
            else -> {
                val type =
                    CloudPackageUtils.discountType
                // Every other mode opens the cloud package or coupon screen chosen by
                // CloudPackageUtils; the flag passed is whether the camera's evt equals 1.
                val intent = CloudPackageUtils.getCouponOrCloudStatusIntent(
                    fragment.requireContext(),
                    fragment.presenter.getCameraInfo().evt == 1
                )
                val cameraParams = DeviceManager.getInstance().deviceParams
                // The extras bundle carries the camera info and the current device params, with
                // the fixed arguments 0, true and 1.
                intent.putExtras(
                    CloudPackageUtils.buildPackageBundle(
                        fragment.presenter.getCameraInfo(),
                        cameraParams,
                        0,
                        true,
                        1
                    )
                )
                fragment.startActivity(intent)
                dialog.dismiss()
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = this.fragment
        when(mode) {
            else -> {
                val record = fragment.alarmLoader
                // Uses the same type 0 and alarmMessages as onRefresh, and does nothing when
                // alarmLoader is null.
                record?.loadMore(0, fragment.alarmMessages)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = this.fragment
        when(mode) {
            else -> {
                // The player shows its loading view while the setting is sent, as the feeder's
                // other sends do (onWatchPlate).
                fragment.presenter.playerView.showLoadingView(true)
                // position indexes mealItems directly, so the adapter's positions must match that
                // list; the cast throws if the item is not a SettingItemInfo.
                val info = fragment.mealItems[position] as SettingItemInfo
                val device = DeviceManager.getInstance()
                val value = info.getValue()
                // ActionCallback code 18 holds the fragment and the clicked item.
                // DeviceParamCallback code 14 wraps it with the value and is the one callback that
                // all three channels report to.
                val listener =
                    ActionCallback(
                        18,
                        fragment,
                        info,
                        false
                    )
                // If the camera feature cannot be used, the loading view shown above is hidden at
                // once and nothing is sent.
                if (DeviceManager.canUseCameraFeature(
                        device.cameraInfo
                    )
                ) {
                    val request = UserRequestManager.getInstance()
                    val iotType =
                        device.cameraInfo.getIotType()
                    val thingName =
                        device.cameraInfo.getAwsThingName()
                    val sn =
                        device.cameraInfo.getSnNum()
                    val callback2 = DeviceParamCallback(device, value, listener, 14)
                    // iot types 2 and 3 use the IoT channels, every other type the HTTP API
                    if (iotType == 2) {
                        val desired = OooOo00.OooOOO0("desired", StringFormatter.mapOfTwo(value, "185", 1, "167"))
                        JsonBody().put("state", desired)
                        // Type 2 runs IotAction action 5 with callback2 on a background task.
                        BackgroundTask(IotAction(5, callback2)).execute()
                    } else if (iotType == 3) {
                        val desired = StringFormatter.mapOfTwo(value, "185", 1, "167")
                        // Type 3 sends the setting map for the device's sn through IotClient as
                        // the current device config.
                        IotClient.getInstance().setDeviceConfigOfCurrent(sn, callback2, desired)
                    } else {
                        // The HTTP branch fills params and headers the same way: user fields only
                        // when logged in, then app and language fields.
                        val params = HashMap<String, Any?>()
                        val userInfo = RequestParams.getUserInfo()
                        if (RequestParams.isLoggedIn()) {
                            params["phoneCode"] = RequestParams.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
                        }
                        RequestParams.putLanguageParams(
                            RequestParams.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                            params, "lngType", "t"
                        )
                        val json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig.deviceType, "185", value)
                        // Key "167" is set to 1 on the JSON built from params and value; the JSON
                        // text is then stored in params when it is not null.
                        json.put("167", 1)
                        val jsonText = json.toString()
                        if (jsonText != null) {
                            params[""] = jsonText
                        }
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = sn
                        val builder = StringFormatter.appendAndSend(
                            "--->setPetLighting--IOT: snNum: ", sn, value,
                            "; duration: ", "UserRequestManager"
                        )
                        formatArgs[1] = OooOo00.OooO(builder, AppConfig.userId, request)
                        // %1$s becomes sn and %2$s becomes formatArgs[1]. iotType is fixed at 4 in
                        // this URL whatever the device's own iotType is.
                        val path = OooOo00.OooO0oo(
                            "/vendor/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                            formatArgs, builder
                        )
                        val httpRequest = HttpRequest(path)
                        val headers = HashMap<String, Any?>()
                        val userInfo2 = RequestParams.getUserInfo()
                        if (RequestParams.isLoggedIn()) {
                            headers["phoneCode"] = RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode")
                        }
                        RequestParams.putLanguageParams(
                            RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication,
                            headers, "lngType", "t"
                        )
                        OooOo00.OooOOoo(headers, "sourceApp", AppConfig.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:")
                        OooOo00.OooOo0(request, headers, httpRequest, params, "\u8bf7\u6c42\u53c2\u6570:")
                        httpRequest.params(params)
                        httpRequest.tag = device
                        // The response reaches callback2 through ResponseHandler code 8.
                        httpRequest.execute(ResponseCallback(ResponseHandler(8, request, callback2)))
                    }
                } else {
                    fragment.presenter.playerView.showLoadingView(false)
                }
                // The light dialog, if open, is dismissed on every click, whether or not anything
                // was sent.
                val dialog = fragment.lightDialog
                dialog?.dismiss()
            }
        }
    }
}
