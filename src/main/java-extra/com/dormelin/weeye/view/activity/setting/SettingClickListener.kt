/*
 * Sends a tap on a device-info settings entry (kind 7) to one of several screens, chosen from the
 * camera's type id, swi, swi2 and status. payload must be a DeviceInfoActivity and context a
 * CameraInfo. The activity supplies the helper's camera info and its cached Wi-Fi name and
 * strength, while camInfo decides the branch. Reset-connect devices go to ResetDeviceActivity with
 * filled extras, devices with the hasSwi2Flag4 flag go to WifiSelectActivity2, and the rest go to
 * WifiInfoActivity, openWifiSetup or WifiSelectActivity. Any other kind does nothing.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResetDeviceActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.SpeechVolumeDialog
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.BfcInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.LockControlInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.adapter.SceneItemAdapter
import app.core.ScanCodeUtil
import app.core.DistributionTypeResolver
import app.device.CameraInfoUtils
import app.device.SdkUtils
import app.dialog2.DeleteDeviceDialog
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.MultiCallback
import app.callback11.UserRequestManager
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.callback.device.SuccessCallback
import org.json.JSONException
import app.util.DialogUtils
import app.util.CommonUtils3 as RouterUtils
import app.util.SettingsStore
import app.util.CommonUtils2 as UiUtils

/**
 * The kind of {@code SettingClickListener} (src/main/java) that no file of the program constructs:
 * 7, DeviceInfoActivity's reset/Wi-Fi entry (the screen's members it calls don't exist); kept
 * here, outside the build. Same fields and kind switch as the class in src/main/java.
 */
class SettingClickListener(
    val kind: Int, val payload: Any?, val context: Any?
) {
    fun onClick(v: android.view.View) {
        when (kind) {
            7 -> {
                // The casts throw ClassCastException when payload is not a DeviceInfoActivity or
                // context is not a CameraInfo.
                val activity = payload as DeviceInfoActivity
                val camInfo = context as CameraInfo
                // Type 20 with swi2 equal to 2 goes through the reset-connect flow, but only when
                // status is 2; otherwise the reset guide is shown.
                if (camInfo.devTypeID == 20 && camInfo.swi2 == 2) {
                    if (camInfo.status == 2) {
                        // The connect type name decides below whether the raw type id or the
                        // resolved band support goes with the extras.
                        val type = DeviceInfoActivity.getDeviceTypeName(camInfo)
                        val intent = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(
                            1, "RESET_CONNECT_DEVICE"
                        )
                        intent.putSerializable(
                            "cameraInfo",
                            activity.deviceHelper.getCameraInfo()
                        )
                        val empty = TextUtils.isEmpty(type)
                        if (empty) {
                            // With no connect type, the raw device type id is passed on in its
                            // place.
                            intent.putInt("deviceTypeID", camInfo.devTypeID)
                        } else {
                            // With a connect type, putBandSupport receives the resolved device
                            // type, the name and the extras object, and deviceTypeID is not set.
                            val deviceType = DistributionTypeResolver.resolveDeviceType(type)
                            DistributionTypeResolver.putBandSupport(deviceType, type, intent)
                            ScanCodeUtil.resolveDeviceStatus(-1, type)
                        }
                        // DistributionType 6 and lock_switch_wifi true are set on every
                        // reset-connect launch.
                        intent.putInt("DistributionType", 6)
                        intent.putBoolean("lock_switch_wifi", true)
                        // Here swi is read from the helper's camera info, while the other branches
                        // read it from camInfo.
                        val cameraInfo = activity.deviceHelper.getCameraInfo()
                        val wifiSelect = cameraInfo.swi
                        // "wifi_num" is swi minus one; for example, swi 2 gives 1, and swi 0 gives
                        // -1.
                        val wifiSelectMinusOne = wifiSelect - 1
                        intent.putSerializable("wifi_num", wifiSelectMinusOne)
                        // The Wi-Fi name and strength come from the activity's cached device
                        // parameters, not from either camera info object.
                        val wifiName = activity.cachedDeviceParams.wifiName
                        intent.putString("WIFINAME", wifiName)
                        val wifiStrength = activity.cachedDeviceParams.wifiStrength
                        intent.putInt("wifiStrength", wifiStrength)
                        activity.startActivityWithBundle(ResetDeviceActivity::class.java, intent)
                    } else {
                        // Type 20 devices with swi2 2 and any other status never reach the Wi-Fi
                        // screens; they only see the reset guide.
                        activity.showResetGuide()
                    }
                } else {
                    // This check runs only when the reset-connect condition fails. A device with
                    // the flag always gets WifiSelectActivity2, before the switch lock is looked
                    // at.
                    val hasSwi2Flag4 = CameraInfoUtils.hasSwi2Flag4(camInfo)
                    if (hasSwi2Flag4) {
                        val intent = Intent(activity, WifiSelectActivity2::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("cameraInfo", activity.deviceHelper.getCameraInfo())
                        val cameraInfo = camInfo
                        val wifiSelect = cameraInfo.swi
                        val wifiSelectMinusOne = wifiSelect - 1
                        bundle.putSerializable("wifi_num", wifiSelectMinusOne)
                        intent.putExtras(bundle)
                        // Request code 100 is shared with the WifiSelectActivity launch, so the
                        // result handler cannot tell the two screens apart by code alone.
                        activity.startActivityForResult(intent, 100)
                    } else {
                        // A locked switch opens WifiInfoActivity with no extras, whatever swi is.
                        val isSwitchLocked = activity.isSwitchLocked
                        if (isSwitchLocked) activity.startActivityTo(WifiInfoActivity::class.java)
                        else {
                            val cameraInfo2 = camInfo
                            val swiCount = cameraInfo2.swi
                            // A positive swi picks between the direct setup and the Wi-Fi list. A
                            // master device with swi2 > 0 and status 2 goes straight to setup.
                            if (swiCount > 0) {
                                val isMaster = camInfo.isMaster
                                val swi2x = camInfo.swi2
                                // For example, a master with swi 3, swi2 1 and status 2 opens
                                // setup directly, while the same device with status 1 gets the
                                // Wi-Fi list with wifi_num 2.
                                if (isMaster && swi2x > 0 && camInfo.status == 2) activity.openWifiSetup(
                                    camInfo
                                )
                                else {
                                    val intent2 = Intent(activity, WifiSelectActivity::class.java)
                                    val bundle2 = Bundle()
                                    bundle2.putSerializable(
                                        "cameraInfo",
                                        activity.deviceHelper.getCameraInfo()
                                    )
                                    val cameraInfo2 = camInfo
                                    val wifiSelect = cameraInfo2.swi
                                    val wifiSelectMinusOne = wifiSelect - 1
                                    bundle2.putSerializable("wifi_num", wifiSelectMinusOne)
                                    intent2.putExtras(bundle2)
                                    activity.startActivityForResult(intent2, 100)
                                }
                            } else {
                                // A swi of 0 or below skips the Wi-Fi list, so this branch never
                                // passes a negative wifi_num.
                                activity.openWifiSetup(camInfo)
                            }
                        }
                    }
                }
            }
        }
    }
}
