/*
 * Handles results that NvrMainSettingActivity's operations deliver as one value, with the
 * constructor's caseIndex choosing how p1 is read and which views change. Most cases cast p1 to
 * Boolean and show a success or failure toast. On failure, several of them hand the matching
 * switch to BaseActivity.toggleSwitch. Case 5 instead takes nullable DeviceParams and rebuilds the
 * settings screen from the view model's current camera info. It then fills
 * isNewFirmwareAvailableState from a cached firmware record, or starts a version request through
 * DeviceManager. The handler keeps no state beyond the activity and the case index.
 */
package app.nvr.settings

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.isVisible

import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.nvr.NvrMainSettingActivity
import com.fenrofen.sdk.bean.DeviceParams
import com.tencent.mm.opensdk.channel.OooO00o_2

import app.BooleanHolderA
import app.EventBus
import app.callback11.DeviceManager
import app.dispatch5.MultiModeCallback
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.nvr.settings.NvrController as NvrMainSettingViewModel

/**
 * NvrMainSettingActivity 中各项操作结果的回调，按 caseIndex 区分处理
 */
class NvrMainSettingResultHandler(
    private val activity: NvrMainSettingActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    /**
     * Every case except 5 casts p1 to Boolean, so callers for those cases must pass a non-null
     * Boolean.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Case 0 reports a setting result for thirdSwitch: success leaves the switch as set,
            // while failure shows the failure toast and calls toggleSwitch on it.
            0 -> {
                val success = p1 as Boolean
                if (success) {
                    activity.showToastMessage(activity.getString(R.string.toast_set_success))
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    BaseActivity.toggleSwitch(activity.binding.thirdSwitch)
                }
            }
            // Case 1 follows the same pattern for secondSwitch.
            1 -> {
                val success = p1 as Boolean
                if (success) {
                    activity.showToastMessage(activity.getString(R.string.toast_set_success))
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    BaseActivity.toggleSwitch(activity.binding.secondSwitch)
                }
            }
            // Case 2 only reports the outcome, through showToast with resource ids instead of
            // showToastMessage, and touches no switch.
            2 -> {
                val success = p1 as Boolean
                if (success) {
                    activity.showToast(R.string.toast_operation_success)
                } else {
                    activity.showToast(R.string.toast_fail)
                }
            }
            // On success, case 3 posts BooleanHolderA(true) on the default EventBus and then sends
            // a broadcast with the exit_app action and msgId 1; failure only shows a toast.
            3 -> {
                val success = p1 as Boolean
                if (success) {
                    activity.showToast(R.string.toast_operation_success)
                    EventBus.getDefault().post(BooleanHolderA(true))
                    val intent = Intent().apply {
                        putExtra("msgId", 1)
                        action = "com.fenrofen.test.exit_app"
                    }
                    activity.sendBroadcast(intent)
                } else {
                    activity.showToast(R.string.toast_fail)
                }
            }
            // Case 4 shows iconTwo when p1 is true and sets it to GONE otherwise, so it takes no
            // layout space.
            4 -> {
                val success = p1 as Boolean
                if (success) {
                    activity.binding.iconTwo.visibility = View.VISIBLE
                } else {
                    activity.binding.iconTwo.visibility = View.GONE
                }
            }
            // The camera info comes from the view model, not from p1; if it is null, the whole
            // layout block below is skipped and only the firmware step runs.
            5 -> {
                val params = p1 as DeviceParams?
                val cameraInfo = activity.viewModel.currentCameraInfo()

                if (cameraInfo != null) {
                    // Without control permission, the sharer panel and rowOne are shown, and the
                    // other rows, itemFive and cardView are hidden.
                    if (!cameraInfo.isAllowControl) {
                        // 无控制权限的设备：显示分享者信息
                        activity.binding.bottomRow.visibility = View.VISIBLE
                        activity.findViewById<TextView>(R.id.tv_share_host).text = cameraInfo.userAccount
                        activity.findViewById<TextView>(R.id.tv_share_sn).text = cameraInfo.snNum
                        
                        activity.binding.rowFour.visibility = View.GONE
                        activity.binding.rowOne.visibility = View.VISIBLE
                        activity.binding.rowTwo.visibility = View.GONE
                        activity.binding.rowThree.visibility = View.GONE
                        activity.binding.itemFive.visibility = View.GONE
                        activity.binding.rowFive.visibility = View.GONE
                        activity.binding.cardView.visibility = View.GONE
                    } else {
                        // 有控制权限：根据设备能力字段控制各项显示
                        if (cameraInfo.rwm != -1 && (cameraInfo.rwm and 1) == 1) {
                            // Shown only when bit 0 of rwm is set; the -1 test matters because -1
                            // and 1 equals 1, so without it a value of -1 would also show itemTwo.
                            activity.binding.itemTwo.visibility = View.VISIBLE
                        } else {
                            activity.binding.itemTwo.visibility = View.GONE
                        }
                        
                        // itemThree is only ever hidden here, when ajs is 0 or less, so a positive
                        // ajs leaves its current visibility unchanged.
                        if (cameraInfo.ajs <= 0) {
                            activity.binding.itemThree.visibility = View.GONE
                        }
                        
                        // 以下两项仅主人设备显示
                        if (!cameraInfo.isMaster) {
                            // For a master device, itemFour and bottomItem keep whatever
                            // visibility they already had.
                            activity.binding.itemFour.visibility = View.GONE
                            activity.binding.bottomItem.visibility = View.GONE
                        }
                        
                        // A positive swi shows optionItem and passes "WIFI", the connect string
                        // and secondLabel to OooO00o_2.OooOo0.
                        if (cameraInfo.swi > 0) {
                            activity.binding.optionItem.visibility = View.VISIBLE
                            val string = activity.getString(R.string.com_connect)
                            OooO00o_2.OooOo0("WIFI", string, activity.binding.secondLabel)
                        } else {
                            activity.binding.optionItem.visibility = View.GONE
                        }
                        
                        if (cameraInfo.svt > 0) {
                            activity.binding.toggleItem.visibility = View.VISIBLE
                        } else {
                            activity.binding.toggleItem.visibility = View.GONE
                        }
                        
                        // itemFive is shown only when mup is 0 or more and the device is not
                        // shared; for example, mup 0 on an unshared device shows it, while mup -1
                        // hides it.
                        if (cameraInfo.mup < 0 || cameraInfo.isShare) {
                            activity.binding.itemFive.visibility = View.GONE
                        } else {
                            activity.binding.itemFive.visibility = View.VISIBLE
                        }
                        
                        // As with itemThree, cardView is only hidden here, when rbt is 0 or less,
                        // and never made visible.
                        if (cameraInfo.rbt <= 0) {
                            activity.binding.cardView.visibility = View.GONE
                        }
                    }
                    
                    // footerLayout is hidden for any non-null camera info, with or without control
                    // permission.
                    activity.binding.footerLayout.visibility = View.GONE

                    // 基本信息
                    CommonUtils3.loadImageWithRadius(
                        activity.binding.iconOne,
                        cameraInfo.deviceIcon,
                        R.mipmap.ic_default_ipc
                    )
                    activity.binding.firstLabel.text = cameraInfo.deviceName
                    // In region-test mode the third label shows the region and the title colours
                    // and background change; otherwise it shows the zone label followed by the
                    // time zone from params.
                    if (ConfigUtils.isRegionTest()) {
                        activity.binding.thirdLabel.text = cameraInfo.region
                        activity.binding.secondTitle.setTextColor(
                            activity.resources.getColor(
                                R.color.text_title
                            )
                        )
                        activity.binding.firstTitle.setTextColor(
                            activity.resources.getColor(
                                R.color.text_logout
                            )
                        )
                        activity.binding.firstTitle.setBackgroundResource(R.color.white)
                    } else {
                        activity.binding.thirdLabel.text = 
                            "${activity.getString(R.string.device_setting_zone)}:${params?.getTimeZone()}"
                    }
                    
                    // 更新推送开关
                    activity.setSwitchStateSilently(activity.binding.firstSwitch, cameraInfo.closePush == 0)
                    
                    // 更新按键灯开关
                    activity.setSwitchStateSilently(activity.binding.fourthSwitch, params?.ledEnable == 1)
                    
                    // 更新抗干扰开关
                    activity.setSwitchStateSilently(activity.binding.thirdSwitch, params?.antiJamming == 1)
                    
                    // 更新报警总开关
                    activity.setSwitchStateSilently(activity.binding.secondSwitch, params?.allAlarmsEnable == 1)

                    // When camera info exists, itemOne is made visible, and rowOne is then hidden
                    // if none of its direct children is visible.
                    activity.binding.itemOne.visibility = View.VISIBLE
                    // rowOne 下没有可见的子控件时，隐藏整个 rowOne
                    val hasVisibleChild = activity.binding.rowOne.children.any { it.isVisible }
                    if (!hasVisibleChild) {
                        activity.binding.rowOne.visibility = View.GONE
                    }
                }

                // 处理固件升级信息
                val viewModel = activity.viewModel
                // The firmware step repeats the camera-info lookup, so it runs even when the
                // layout block was skipped; if the info is still null, the flag is not set.
                val mutableLiveData = viewModel.isNewFirmwareAvailableState
                val cameraInfo2 = viewModel.currentCameraInfo()
                if (cameraInfo2 != null) {
                    // A cached firmware record for the serial number is used directly; only when
                    // none exists is the device version requested.
                    val cachedFirmwareInfo = CommonUtils2.getCachedFirmwareInfo(cameraInfo2.snNum)
                    if (cachedFirmwareInfo != null) {
                        // A cached status is trusted only when the protocol version is 17 or
                        // lower. An empty version reports the flag as false; an unparsable one
                        // parses to -1 and so still passes the check.
                        if (!TextUtils.isEmpty(cachedFirmwareInfo.appProtocolVer) &&
                            CommonUtils.parseIntOrMinusOne(cachedFirmwareInfo.appProtocolVer) <= 17
                        ) {
                            mutableLiveData.value = cachedFirmwareInfo.upgradeStatus == 1
                        } else {
                            mutableLiveData.value = false
                        }
                    } else {
                        // The request takes firmwareCode from NvrMainSettingViewModel.deviceParams
                        // rather than from p1, and passes MultiModeCallback with 16, the view
                        // model and the camera info, so the result is handled there and not in
                        // this method.
                        val deviceManager = DeviceManager.getInstance()
                        val firmwareCode = NvrMainSettingViewModel.deviceParams?.firmwareCode
                        val snNum = cameraInfo2.snNum
                        deviceManager.getDeviceVersion(
                            firmwareCode,
                            snNum,
                            cameraInfo2.tp,
                            MultiModeCallback(16, viewModel, cameraInfo2)
                        )
                    }
                }
            }
            // Case 6 dismisses the loading indicator first, so it clears on both outcomes.
            6 -> {
                val p1 = p1 as Boolean
                activity.dismissLoading()
                val itemList = activity.cameraSettingAddItems
                
                if (p1) {
                    activity.showToastMessage(activity.getString(R.string.toast_set_success))
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    // On failure the change is undone in one of two places: firstSwitch in
                    // region-test mode, or otherwise the first cameraSettingAddItems entry, whose
                    // isSwitchValue is flipped before the whole adapter is refreshed; an empty
                    // list is left untouched.
                    if (ConfigUtils.isRegionTest()) {
                        BaseActivity.toggleSwitch(activity.binding.firstSwitch)
                    } else {
                        itemList.let { items ->
                            if (items.size > 0) {
                                val boolean = items[0].isSwitchValue
                                items[0].isSwitchValue = !boolean
                                activity.cameraSettingAddItemAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other caseIndex, including 7 and above or negative values, is treated as the
                // result for fourthSwitch.
                val p1 = p1 as Boolean
                if (p1) {
                    activity.showToastMessage(activity.getString(R.string.toast_set_success))
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    BaseActivity.toggleSwitch(activity.binding.fourthSwitch)
                }
            }
        }
    }
}
