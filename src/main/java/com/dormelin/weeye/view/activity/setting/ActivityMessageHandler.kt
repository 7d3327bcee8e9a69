/*
 * Sends the results of device setting requests back to the screen that started them. Each instance
 * serves one screen: handlerType is fixed at construction and picks a branch, and that branch
 * casts activity to one activity class and then lets msg.what choose the reaction. Most reactions
 * follow the same order: hide the loading indicator, show a success or failure toast, then read
 * state again, usually from the deviceParams cached in DeviceManager, so the controls show the
 * device's values and not the user's last tap. A few branches start follow-up work instead. The
 * payment branch opens a success screen and reports events, the device info branch continues the
 * APN setup, and the face branch asks for an upload token.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.TextView
import app.callback11.DeviceManager
import app.device.FileLogger as AppLogger
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.GetApnInfoBean
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.ToastLogUploader
import app.chime.DialogActionHandler
import app.cache2.EventReporter
import faceadd.FaceDataTask

/**
 * Handles the messages of one setting activity; [handlerType] selects which activity [activity] is.
 */
class ActivityMessageHandler(
    val activity: BaseActivity,
    val handlerType: Int
) : Handler.Callback {

    /**
     * Runs on the Looper of the Handler this callback is given to, so that Handler decides which
     * thread touches the activity's views. Every path returns false. Under Handler.dispatchMessage
     * this means the Handler's own handleMessage also receives each message. The caller must pair
     * handlerType with the matching activity class. If the pair does not match, the cast at the
     * top of the chosen branch throws ClassCastException before any message code is checked.
     */
    override fun handleMessage(msg: Message): Boolean {
        // Values 0 to 24 each map to one activity class. Any other value, negative ones included,
        // falls to the else branch and is treated as the video encryption screen.
        when (handlerType) {
            0 -> {
                val alarmToneSettingActivity = activity as AlarmToneSettingActivity
                // While the activity is finishing or destroyed, the empty branch drops the
                // message, so no toast, dialog or view update reaches a screen that is going away.
                // The branches that skip this check act on messages at any point in the lifecycle.
                if (alarmToneSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    // A message code not listed in a when block is ignored and has no effect.
                    when (msg.what) {
                        10001 -> {
                            alarmToneSettingActivity.dismissLoading()
                            // The switch is set from the device state cached in DeviceManager, not
                            // from the user's tap. The user therefore sees the value the device
                            // reported. If no params are cached, the switch keeps its current
                            // position.
                            val deviceParams = DeviceManager.getInstance().deviceParams
                            if (deviceParams != null) {
                                alarmToneSettingActivity.setSwitchStateSilently(
                                    alarmToneSettingActivity.switch_alarm_tone,
                                    deviceParams.getAlarmToneSwitchStatus() == 1
                                )
                            }
                        }

                        10002 -> {
                            // 设置报警音开关失败
                            alarmToneSettingActivity.dismissLoading()
                            alarmToneSettingActivity.showToast(R.string.toast_setting_fail)
                            // Flips the switch back to undo the tap that started the failed
                            // request. This works only if the switch still shows the user's new
                            // position when the failure message arrives.
                            BaseActivity.toggleSwitch(alarmToneSettingActivity.switch_alarm_tone)
                        }

                        // Messages 10007 and 10008 differ only in the toast text. Both call
                        // refreshVolume, so the volume control is redrawn from current state
                        // however the request ended.
                        10007 -> {
                            alarmToneSettingActivity.dismissLoading()
                            alarmToneSettingActivity.showToastMessage(
                                alarmToneSettingActivity.getString(R.string.toast_set_success)
                            )
                            alarmToneSettingActivity.refreshVolume()
                        }

                        10008 -> {
                            alarmToneSettingActivity.dismissLoading()
                            alarmToneSettingActivity.showToastMessage(
                                alarmToneSettingActivity.getString(R.string.toast_setting_fail)
                            )
                            alarmToneSettingActivity.refreshVolume()
                        }
                    }
                }
            }

            1 -> {
                // The prompt tone screen uses the alarm tone codes for its switch. It adds 10003
                // and 10004 and ends its tone results with refreshToneViews instead of
                // refreshVolume.
                val promptToneSettingActivity = activity as PromptToneSettingActivity
                if (promptToneSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        10001 -> {
                            promptToneSettingActivity.dismissLoading()
                            val deviceParams2 = DeviceManager.getInstance().deviceParams
                            if (deviceParams2 != null) {
                                promptToneSettingActivity.setSwitchStateSilently(
                                    promptToneSettingActivity.switch_prompt_tone,
                                    deviceParams2.getPromptToneSwitchStatus() == 1
                                )
                            }
                        }

                        10002 -> {
                            promptToneSettingActivity.dismissLoading()
                            promptToneSettingActivity.showToast(R.string.toast_setting_fail)
                            BaseActivity.toggleSwitch(promptToneSettingActivity.switch_prompt_tone)
                        }

                        // Messages 10003 and 10004 only refresh the volume. They do not hide the
                        // loading indicator or show a toast.
                        10003, 10004 -> promptToneSettingActivity.refreshVolume()

                        10007 -> {
                            promptToneSettingActivity.dismissLoading()
                            promptToneSettingActivity.showToastMessage(
                                promptToneSettingActivity.getString(R.string.toast_set_success)
                            )
                            // Both tone outcomes end in refreshToneViews, so the tone choices are
                            // redrawn whether the change was accepted or refused.
                            promptToneSettingActivity.refreshToneViews()
                        }

                        10008 -> {
                            promptToneSettingActivity.dismissLoading()
                            promptToneSettingActivity.showToastMessage(
                                promptToneSettingActivity.getString(R.string.toast_setting_fail)
                            )
                            promptToneSettingActivity.refreshToneViews()
                        }
                    }
                }
            }

            2 -> {
                // The AOV work mode screen groups its request codes into one success group and one
                // failure group and handles the battery threshold codes separately.
                val aOVWorkModeActivity = activity as AOVWorkModeActivity
                if (aOVWorkModeActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // Five codes share the success path and five share the failure path. Only
                        // the success path calls refreshSettingTexts, so after a failure the
                        // setting texts keep what they showed before the request.
                        1000, 1002, 1004, 1101, 1103 -> {
                            aOVWorkModeActivity.dismissLoading()
                            aOVWorkModeActivity.refreshSettingTexts()
                            aOVWorkModeActivity.showToastMessage(
                                aOVWorkModeActivity.getString(R.string.toast_set_success)
                            )
                        }

                        1001, 1003, 1005, 1102, 1104 -> {
                            aOVWorkModeActivity.dismissLoading()
                            aOVWorkModeActivity.showToastMessage(
                                aOVWorkModeActivity.getString(R.string.toast_setting_fail)
                            )
                        }

                        // Message 2026 shows the success toast without refreshing texts. Message
                        // 2027 also rewrites the battery threshold label from the cached params,
                        // so a stored threshold of 20 is shown as "20%".
                        2026 -> {
                            aOVWorkModeActivity.dismissLoading()
                            aOVWorkModeActivity.showToastMessage(
                                aOVWorkModeActivity.getString(R.string.toast_set_success)
                            )
                        }

                        2027 -> {
                            aOVWorkModeActivity.dismissLoading()
                            aOVWorkModeActivity.showToastMessage(
                                aOVWorkModeActivity.getString(R.string.toast_setting_fail)
                            )
                            aOVWorkModeActivity.batteryThresholdText.text =
                                "${DeviceManager.getInstance().deviceParams.getLowThresholdNum()}%"
                        }
                    }
                }
            }

            3 -> {
                val aiAnalyzeActivity = activity as AiAnalyzeActivity
                // This branch has no lifecycle check and handles only message 200. It hides the
                // loading indicator and then reloads the AI info. Every other code is ignored.
                if (msg.what == 200) {
                    aiAnalyzeActivity.dismissLoading()
                    aiAnalyzeActivity.loadAiInfo()
                }
            }

            4 -> {
                val alarmFrequentlyActivity = activity as AlarmFrequentlyActivity
                if (alarmFrequentlyActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // Only paramsState changes here: message 1001 stores 1 and message 1002
                        // stores 2. No toast is shown, and the value is left for the activity to
                        // use.
                        1001 -> {
                            alarmFrequentlyActivity.dismissLoading()
                            alarmFrequentlyActivity.paramsState = 1
                            // This early return gives the same false as the method's final return,
                            // so leaving here changes nothing for the Handler.
                            return false
                        }

                        1002 -> {
                            alarmFrequentlyActivity.dismissLoading()
                            alarmFrequentlyActivity.paramsState = 2
                            return false
                        }
                    }
                    return false
                }
            }

            5 -> {
                val cameraCustomActivity = activity as CameraCustomActivity
                // These codes are activity properties, not constants. Kotlin therefore compares
                // msg.what with each one in order and runs the first branch that matches. If two
                // properties held the same value, only the earlier branch would run. This branch
                // has no lifecycle check.
                when (msg.what) {
                    // Judged by the toasts, the first code of each Get/Set pair brings the success
                    // text and the second brings the failure text. The V1 pair redraws the alarm
                    // views. The V2 pairs redraw the human detection switches.
                    cameraCustomActivity.codeGetHumanDetV1 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateAlarmViews()
                        cameraCustomActivity.showToastMessage(
                            cameraCustomActivity.getString(R.string.toast_set_success)
                        )
                    }

                    cameraCustomActivity.codeSetHumanDetV1 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateAlarmViews()
                        cameraCustomActivity.showToastMessage(
                            cameraCustomActivity.getString(R.string.toast_setting_fail)
                        )
                    }

                    // The day V1 codes give the outcome to showSettingResult, true for the first
                    // code and false for the second. This branch itself does not hide the loading
                    // indicator or show a toast for them.
                    cameraCustomActivity.codeGetHumanDetDayV1 -> {
                        cameraCustomActivity.showSettingResult(true)
                    }

                    cameraCustomActivity.codeSetHumanDetDayV1 -> {
                        cameraCustomActivity.showSettingResult(false)
                    }

                    cameraCustomActivity.codeGetHumanDetV2 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateHumanDetectionSwitches()
                        cameraCustomActivity.showToast(R.string.toast_set_success)
                    }

                    cameraCustomActivity.codeSetHumanDetV2 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateHumanDetectionSwitches()
                        cameraCustomActivity.showToast(R.string.toast_setting_fail)
                    }

                    cameraCustomActivity.codeGetHumanDetDayV2 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateHumanDetectionSwitches()
                        cameraCustomActivity.showToast(R.string.toast_set_success)
                    }

                    cameraCustomActivity.codeSetHumanDetDayV2 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateHumanDetectionSwitches()
                        cameraCustomActivity.showToast(R.string.toast_setting_fail)
                    }

                    cameraCustomActivity.codeGetHumanDetNightV2 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateHumanDetectionSwitches()
                        cameraCustomActivity.showToast(R.string.toast_set_success)
                    }

                    cameraCustomActivity.codeSetHumanDetNightV2 -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.updateHumanDetectionSwitches()
                        cameraCustomActivity.showToast(R.string.toast_setting_fail)
                    }

                    // codeSetSdRecordV only reports success and codeSetAlarmFrequencyV only
                    // reports failure. Neither one refreshes any view.
                    cameraCustomActivity.codeSetSdRecordV -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.showToast(R.string.toast_set_success)
                    }

                    cameraCustomActivity.codeSetAlarmFrequencyV -> {
                        cameraCustomActivity.dismissLoading()
                        cameraCustomActivity.showToast(R.string.toast_setting_fail)
                    }
                }
            }

            6 -> {
                // Message 1 carries the payment result as a map in msg.obj, and every other code
                // is ignored. This branch has no lifecycle check, so the result is handled even
                // while the screen is closing.
                val cloudPayNewActivity = activity as CloudPayNewActivity
                if (msg.what == 1) {
                    val map = msg.obj as Map<String?, String?>?
                    var resultInfo: String? = null
                    var resultStatus: String? = null
                    // A null map leaves resultStatus null. A null status fails the 9000 test
                    // below, so the flow goes down the failure path.
                    if (map != null) {
                        // Keys are compared with TextUtils.equals, which accepts null keys. The
                        // result and memo keys both write resultInfo, so the one the iterator
                        // reaches last decides its value.
                        val keys = map.keys.iterator()
                        while (true) {
                            if (!keys.hasNext()) {
                                break
                            }
                            val keyValue = keys.next()
                            if (TextUtils.equals(keyValue, "resultStatus")) {
                                resultStatus = map[keyValue]
                            } else if (TextUtils.equals(keyValue, "result")) {
                                resultInfo = map[keyValue]
                            } else if (TextUtils.equals(keyValue, "memo")) {
                                resultInfo = map[keyValue]
                            }
                        }
                    }
                    AppLogger.debug("tag", "--->支pay: resultStatus:$resultStatus")
                    // Only status "9000" takes the success path. Status "8000" gets the
                    // confirmation toast instead of the failure toast. Every other status, null
                    // included, gets the failure toast. Both non-9000 outcomes are reported
                    // through the same two events.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // payStatus is set to 1 before the success screen opens, so the activity
                        // records the payment before it hands off.
                        cloudPayNewActivity.payStatus = 1
                        val bundle = Bundle()
                        bundle.putInt(
                            "servicePackageType",
                            cloudPayNewActivity.servicePackageType
                        )
                        // Camera info goes into the bundle only for package type 0. For other
                        // package types the bundle carries just the type.
                        if (cloudPayNewActivity.servicePackageType == 0) {
                            bundle.putSerializable(
                                "CameraInfo",
                                cloudPayNewActivity.cameraInfo
                            )
                        }
                        // A newSuccess of 1 opens the new success screen. Any other value opens
                        // CloudPaySuccessActivity. Both get the same bundle.
                        if (cloudPayNewActivity.newSuccess == 1) {
                            cloudPayNewActivity.startActivityWithBundle(
                                CloudPaySuccessNewActivity::class.java,
                                bundle
                            )
                        } else {
                            cloudPayNewActivity.startActivityWithBundle(
                                CloudPaySuccessActivity::class.java,
                                bundle
                            )
                        }
                        // The success path reports the reason "ok" with the channel "alipay". The
                        // failure path below reports the raw status with the same channel.
                        EventReporter.reportResultReason("ok", "alipay")
                    } else {
                        CommonUtils2.showToast(
                            if (TextUtils.equals(
                                    resultStatus,
                                    "8000"
                                )
                            ) cloudPayNewActivity.getString(R.string.toast_payment_result_confirmation) else cloudPayNewActivity.getString(
                                R.string.toast_pay_fail
                            ), true
                        )
                        EventReporter.reportResultReason(
                            resultStatus,
                            "alipay"
                        )
                        // The order event is built from the device id list written as a JSON array
                        // string, the package id, meal type and pay type, three empty strings, and
                        // the status parsed as an int. For example, "8000" is passed as 8000.
                        EventReporter.reportOrderActivity(
                            CommonUtils2.toJsonArrayString(
                                cloudPayNewActivity.deviceIdList
                            ),
                            cloudPayNewActivity.packageId, cloudPayNewActivity.mealType,
                            cloudPayNewActivity.payType, "", "", "", Integer.parseInt(resultStatus)
                        )
                    }
                }
            }

            7 -> {
                val deviceInfoActivity = activity as DeviceInfoActivity
                if (deviceInfoActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // Message 1000 refreshes the setting views before it shows the success
                        // toast. Message 1001 only hides the loading indicator and reports
                        // failure.
                        1000 -> {
                            deviceInfoActivity.dismissLoading()
                            deviceInfoActivity.refreshSettingViews()
                            deviceInfoActivity.showToastMessage(
                                deviceInfoActivity.getString(R.string.toast_set_success)
                            )
                        }

                        1001 -> {
                            deviceInfoActivity.dismissLoading()
                            deviceInfoActivity.showToastMessage(
                                deviceInfoActivity.getString(R.string.toast_setting_fail)
                            )
                        }

                        // Message 1002 continues the APN setup. The APN value goes straight to the
                        // device when any of these is true: getAps() is 0 or less, the APN is
                        // already checked, no SIM item is set, or the SIM item's value differs
                        // from selectedSimValue. Only when all four are false does the code
                        // prepare a bundle and look up APN info for the chosen SIM.
                        1002 -> {
                            if ((deviceInfoActivity.deviceHelper.getCameraInfo().getAps() <= 0
                                    || deviceInfoActivity.isApnChecked)
                                || (deviceInfoActivity.simItemInfo == null || deviceInfoActivity.simItemInfo!!.getValue() != deviceInfoActivity.selectedSimValue)
                            ) {
                                DeviceManager.getInstance()
                                    .setApnValue(
                                        deviceInfoActivity.apnItemInfo.getValue(),
                                        DeviceBleCallback(deviceInfoActivity, 4)
                                    )
                            } else {
                                // The also block stores the new bundle in apnBundle before the
                                // first putInt, so all four keys land in the bundle the activity
                                // holds. SIM_INDEX is zero based: simIndex 1 stores 0 and simIndex
                                // 2 stores 1.
                                val bundle2 = Bundle()
                                bundle2.also {
                                    deviceInfoActivity.apnBundle = it
                                }.putInt(
                                    "SIM_INDEX",
                                    deviceInfoActivity.simIndex - 1
                                )
                                deviceInfoActivity.apnBundle!!.putInt("SIM_TYPE", 1)
                                deviceInfoActivity.apnBundle!!.putInt(
                                    "SET_APN_VALUE",
                                    deviceInfoActivity.apnItemInfo.getValue()
                                )
                                deviceInfoActivity.apnBundle!!.putBoolean("SET_APN", true)
                                val iccid: String?
                                val imsi: String?
                                if (deviceInfoActivity.simIndex == 1) {
                                    iccid = deviceInfoActivity.sim1Iccid
                                    imsi = deviceInfoActivity.sim1Imsi
                                    deviceInfoActivity.currentSimType = deviceInfoActivity.sim1Type
                                } else {
                                    iccid = deviceInfoActivity.sim2Iccid
                                    imsi = deviceInfoActivity.sim2Imsi
                                    deviceInfoActivity.currentSimType = deviceInfoActivity.sim2Type
                                }
                                // Without both ICCID and IMSI the lookup cannot run. In that case
                                // SIM type 2 sends the APN value directly, and any other type
                                // opens the APN settings.
                                if (TextUtils.isEmpty(iccid) || TextUtils.isEmpty(imsi)) {
                                    if (deviceInfoActivity.currentSimType == 2) {
                                        DeviceManager.getInstance()
                                            .setApnValue(
                                                deviceInfoActivity.apnItemInfo.getValue(),
                                                DeviceBleCallback(deviceInfoActivity, 4)
                                            )
                                    } else {
                                        deviceInfoActivity.openApnSettings()
                                    }
                                } else {
                                    // With both ids present, the loading indicator is shown and
                                    // DeviceManager.getApnInfo runs the lookup. The same bean
                                    // travels with SettingTextResultCallback, so the callback gets
                                    // the ids that were sent.
                                    deviceInfoActivity.setLoadingVisible(true)
                                    val getApnInfoBean = GetApnInfoBean()
                                    getApnInfoBean.setIccid(iccid)
                                    getApnInfoBean.setImsi(imsi)
                                    // The IMSI is passed before the ICCID, which is the reverse of
                                    // the order in which they were set on the bean.
                                    DeviceManager.getApnInfo(
                                        getApnInfoBean.getImsi(),
                                        getApnInfoBean.getIccid(),
                                        SettingTextResultCallback(
                                            deviceInfoActivity,
                                            getApnInfoBean,
                                            2
                                        )
                                    )
                                }
                            }
                        }

                        // Message 1003 tells the user the device is offline and no setting can be
                        // made. It shows the toast before it hides the loading indicator, the
                        // reverse of the other codes.
                        1003 -> {
                            deviceInfoActivity.showToastMessage(
                                deviceInfoActivity.getString(R.string.com_offline_no_setting)
                            )
                            deviceInfoActivity.dismissLoading()
                        }
                    }
                }
            }

            8 -> {
                val faceAddActivity = activity as FaceAddActivity
                // This branch checks destroyed instead of isFinishingOrDestroyed, so face results
                // are dropped only after the activity sets that flag.
                if (faceAddActivity.destroyed) {
                } else {
                    when (msg.what) {
                        1 -> {
                            AppLogger.debug("tag", "-----人脸识别成功")
                            // IoT type 2 devices ask for the S3 upload token with mode 1, all
                            // others for the OSS upload token with mode 0. Both get the same
                            // presenter and image data.
                            if (faceAddActivity.faceAddPresenter.getCameraInfo().getIotType() == 2) {
                                val presenter = faceAddActivity.faceAddPresenter
                                val imageData = faceAddActivity.imageData
                                DeviceManager.getInstance().getS3StsToken(FaceDataTask(presenter, imageData, 1))
                            } else {
                                val presenter = faceAddActivity.faceAddPresenter
                                val imageData = faceAddActivity.imageData
                                // The OSS token request also sends the device id. The safe call
                                // passes a null id when the presenter has no camera info.
                                DeviceManager.getInstance().getOssUploadToken(presenter.getCameraInfo()?.deviceID, FaceDataTask(presenter, imageData, 0))
                            }
                        }

                        // Failure (2) only resets the face view. Error (3) first sets faceStatus
                        // to 0 and then resets the view.
                        2 -> {
                            AppLogger.debug("tag", "-----人脸识别失败")
                            faceAddActivity.resetFaceView()
                        }

                        3 -> {
                            AppLogger.debug("tag", "-----人脸识别错误")
                            faceAddActivity.faceStatus = 0
                            faceAddActivity.resetFaceView()
                        }
                    }
                }
            }

            9 -> {
                // The frame rate screen gets a single result call: 1101 passes true and 1102
                // passes false. This branch does not hide the loading indicator or show a toast.
                val fullTimeVideoFrameRateActivity = activity as FullTimeVideoFrameRateActivity
                if (fullTimeVideoFrameRateActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        1101 -> {
                            fullTimeVideoFrameRateActivity.onSettingResult(true)
                            return false
                        }

                        1102 -> {
                            fullTimeVideoFrameRateActivity.onSettingResult(false)
                            return false
                        }
                    }
                    return false
                }
            }

            10 -> {
                // The H.265 screen follows the frame rate pattern. 1101 passes true to
                // showSetResult and 1102 passes false, and every path, these included, returns
                // false.
                val h265Activity = activity as H265Activity
                if (h265Activity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        1101 -> {
                            h265Activity.showSetResult(true)
                            return false
                        }

                        1102 -> {
                            h265Activity.showSetResult(false)
                            return false
                        }
                    }
                    return false
                }
            }

            11 -> {
                val humanDetectionActivity = activity as HumanDetectionActivity
                // As in branch 5, the codes are activity properties compared in order and the
                // first match wins. msgFrameDone is handled exactly like msgFrameSuccess. The two
                // param codes skip refreshSwitches and only hide the loading indicator and toast.
                // This branch has no lifecycle check.
                when (msg.what) {
                    humanDetectionActivity.msgSwitchSuccess -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.refreshSwitches()
                        humanDetectionActivity.showToast(R.string.toast_set_success)
                    }

                    humanDetectionActivity.msgSwitchFail -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.refreshSwitches()
                        humanDetectionActivity.showToast(R.string.toast_setting_fail)
                    }

                    humanDetectionActivity.msgSensitivitySuccess -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.refreshSwitches()
                        humanDetectionActivity.showToast(R.string.toast_set_success)
                    }

                    humanDetectionActivity.msgSensitivityFail -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.refreshSwitches()
                        humanDetectionActivity.showToast(R.string.toast_setting_fail)
                    }

                    humanDetectionActivity.msgFrameSuccess -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.refreshSwitches()
                        humanDetectionActivity.showToast(R.string.toast_set_success)
                    }

                    humanDetectionActivity.msgFrameDone -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.refreshSwitches()
                        humanDetectionActivity.showToast(R.string.toast_set_success)
                    }

                    humanDetectionActivity.msgParamSuccess -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.showToast(R.string.toast_set_success)
                    }

                    humanDetectionActivity.msgParamFail -> {
                        humanDetectionActivity.dismissLoading()
                        humanDetectionActivity.showToast(R.string.toast_setting_fail)
                    }
                }
            }

            12 -> {
                val huntNewPhotoActivity = activity as HuntNewPhotoActivity
                if (huntNewPhotoActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // Message 1000 leaves the loading indicator alone. It warns only when SD
                        // info exists and its status is not 1. For example, status 0 shows the SD
                        // card check dialog, while null info or status 1 shows nothing.
                        // DialogActionHandler(7) receives the dialog's button action.
                        1000 -> {
                            val sdCardInfo = huntNewPhotoActivity.sdCardInfo
                            if (sdCardInfo != null && sdCardInfo.getSdStatus() != 1) {
                                DialogUtils.showTipDialogWithNotice(
                                    huntNewPhotoActivity,
                                    huntNewPhotoActivity.getString(R.string.alert_tips),
                                    huntNewPhotoActivity.getString(R.string.com_sdcard_check_tip),
                                    huntNewPhotoActivity.getString(R.string.com_ok),
                                    DialogActionHandler(7)
                                )
                            }
                        }

                        // Message 1006 rebuilds the photo list. Message 1007 reports a delete
                        // failure through ToastLogUploader rather than the activity's own toast
                        // methods, and leaves the list as it was.
                        1006 -> {
                            huntNewPhotoActivity.dismissLoading()
                            huntNewPhotoActivity.rebuildPhotoList()
                        }

                        1007 -> {
                            huntNewPhotoActivity.dismissLoading()
                            ToastLogUploader.getInstance().showToastResource(R.string.toast_delete_failure)
                        }
                    }
                }
            }

            13 -> {
                val imageSettingActivity = activity as ImageSettingActivity
                if (imageSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // The 2003/2004 and 2011/2012 pairs behave the same way: toast first, then
                        // refreshSettingValues, whichever way the request ended.
                        2003 -> {
                            imageSettingActivity.dismissLoading()
                            imageSettingActivity.showToast(R.string.toast_set_success)
                            imageSettingActivity.refreshSettingValues()
                        }

                        2004 -> {
                            imageSettingActivity.dismissLoading()
                            imageSettingActivity.showToast(R.string.toast_setting_fail)
                            imageSettingActivity.refreshSettingValues()
                        }

                        // Codes 2005 and 2006 both set the remote wakeup switch from the cached
                        // params. After a failure it shows the cached value again:
                        // getRemoteAwakeAvailable returning 1 shows it on, and any other value
                        // shows it off. The success toast uses its own wakeup text.
                        2005 -> {
                            imageSettingActivity.dismissLoading()
                            imageSettingActivity.showToast(R.string.device_remoteWakeup_setting_success_tip)
                            val deviceParams3 = DeviceManager.getInstance().deviceParams
                            if (deviceParams3 != null) {
                                imageSettingActivity.setSwitchStateSilently(
                                    imageSettingActivity.previewSwitch,
                                    deviceParams3.getRemoteAwakeAvailable() == 1
                                )
                            }
                        }

                        2006 -> {
                            imageSettingActivity.dismissLoading()
                            imageSettingActivity.showToast(R.string.toast_setting_fail)
                            val deviceParams4 = DeviceManager.getInstance().deviceParams
                            if (deviceParams4 != null) {
                                imageSettingActivity.setSwitchStateSilently(
                                    imageSettingActivity.previewSwitch,
                                    deviceParams4.getRemoteAwakeAvailable() == 1
                                )
                            }
                        }

                        2011 -> {
                            imageSettingActivity.dismissLoading()
                            imageSettingActivity.showToast(R.string.toast_set_success)
                            imageSettingActivity.refreshSettingValues()
                        }

                        2012 -> {
                            imageSettingActivity.dismissLoading()
                            imageSettingActivity.showToast(R.string.toast_setting_fail)
                            imageSettingActivity.refreshSettingValues()
                        }

                        // Codes 2013 to 2024 come in pairs for day/night, mode, image quality,
                        // rate, resolution and view mode. The odd code passes true and the even
                        // code passes false. None of them hides the loading indicator here.
                        2013 -> {
                            imageSettingActivity.onDayNightSetResult(true)
                        }

                        2014 -> {
                            imageSettingActivity.onDayNightSetResult(false)
                        }

                        2015 -> {
                            imageSettingActivity.onModeSetResult(true)
                        }

                        2016 -> {
                            imageSettingActivity.onModeSetResult(false)
                        }

                        2017 -> {
                            imageSettingActivity.onImageQualitySetResult(true)
                        }

                        2018 -> {
                            imageSettingActivity.onImageQualitySetResult(false)
                        }

                        2019 -> {
                            imageSettingActivity.onRateSetResult(true)
                        }

                        2020 -> {
                            imageSettingActivity.onRateSetResult(false)
                        }

                        2021 -> {
                            imageSettingActivity.onResolutionSetResult(true)
                        }

                        2022 -> {
                            imageSettingActivity.onResolutionSetResult(false)
                        }

                        2023 -> {
                            imageSettingActivity.onViewModeSetResult(true)
                        }

                        2024 -> {
                            imageSettingActivity.onViewModeSetResult(false)
                        }
                    }
                }
            }

            14 -> {
                val noGlitterActivity = activity as NoGlitterActivity
                if (noGlitterActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // On success only the toast and the loading indicator change. On failure
                        // the selection is redrawn, antiflickerMode is read again from the cached
                        // params, and the selected icon gets the selected image, in that order.
                        10001 -> {
                            noGlitterActivity.showToastMessage(
                                noGlitterActivity.getString(R.string.toast_set_success)
                            )
                            noGlitterActivity.dismissLoading()
                        }

                        10002 -> {
                            noGlitterActivity.dismissLoading()
                            noGlitterActivity.showToastMessage(
                                noGlitterActivity.getString(R.string.toast_setting_fail)
                            )
                            noGlitterActivity.refreshSelection()
                            noGlitterActivity.antiflickerMode =
                                DeviceManager.getInstance().deviceParams.getAntiflicker()
                            noGlitterActivity.getSelectedIcon().setImageResource(R.drawable.ic_mode_selected)
                        }
                    }
                }
            }

            15 -> {
                val petDetectionActivity = activity as PetDetectionActivity
                when (msg.what) {
                    // The pet alarm switch comes from petAlarmSwitch.value and is cast to
                    // SwitchButton. It is turned on only when getPetAlarmEnable returns 1. Here
                    // deviceParams comes from the activity, not DeviceManager, and is forced
                    // non-null with !!. The failure code only hides the loading indicator and
                    // toasts.
                    petDetectionActivity.msgSetSuccess -> {
                        petDetectionActivity.dismissLoading()
                        val switchButton = petDetectionActivity.petAlarmSwitch.value as SwitchButton
                        val deviceParams5 = petDetectionActivity.deviceParams
                        petDetectionActivity.setSwitchStateSilently(
                            switchButton,
                            deviceParams5!!.getPetAlarmEnable() == 1
                        )
                        petDetectionActivity.showToastMessage(
                            petDetectionActivity.getString(R.string.toast_set_success)
                        )
                    }

                    petDetectionActivity.msgSetFail -> {
                        petDetectionActivity.dismissLoading()
                        petDetectionActivity.showToastMessage(
                            petDetectionActivity.getString(R.string.toast_setting_fail)
                        )
                    }
                }
            }

            16 -> {
                // The real-time frame rate screen mirrors branch 9: 1101 passes true and 1102
                // passes false to onSettingResult, with no loading or toast work here.
                val realTimeVideoFrameRateActivity = activity as RealTimeVideoFrameRateActivity
                if (realTimeVideoFrameRateActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        1101 -> {
                            realTimeVideoFrameRateActivity.onSettingResult(true)
                            return false
                        }

                        1102 -> {
                            realTimeVideoFrameRateActivity.onSettingResult(false)
                            return false
                        }
                    }
                    return false
                }
            }

            17 -> {
                val ringSettingActivity = activity as RingSettingActivity
                if (ringSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // The mechanical bell switch is on only when getMechanicalChimeEnable
                        // returns 2. For example, 1 or 0 shows it off. Both outcomes set the
                        // switch from the cached params and differ only in the toast.
                        2005 -> {
                            ringSettingActivity.dismissLoading()
                            ringSettingActivity.showToast(R.string.toast_set_success)
                            val deviceParams6 = DeviceManager.getInstance().deviceParams
                            if (deviceParams6 != null) {
                                ringSettingActivity.setSwitchStateSilently(
                                    ringSettingActivity.mechanicalBellSwitch,
                                    deviceParams6.getMechanicalChimeEnable() == 2
                                )
                            }
                        }

                        2006 -> {
                            ringSettingActivity.dismissLoading()
                            ringSettingActivity.showToast(R.string.toast_setting_fail)
                            val deviceParams7 = DeviceManager.getInstance().deviceParams
                            if (deviceParams7 != null) {
                                ringSettingActivity.setSwitchStateSilently(
                                    ringSettingActivity.mechanicalBellSwitch,
                                    deviceParams7.getMechanicalChimeEnable() == 2
                                )
                            }
                        }
                    }
                }
            }

            18 -> {
                val sdDaysActivity = activity as SdDaysActivity
                if (sdDaysActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // Success closes the screen after the toast. Failure hides the loading
                        // indicator, shows the failure toast, and leaves the screen open.
                        1000 -> {
                            sdDaysActivity.dismissLoading()
                            sdDaysActivity.showToast(R.string.toast_set_success)
                            sdDaysActivity.finish()
                        }

                        1001 -> {
                            sdDaysActivity.dismissLoading()
                            sdDaysActivity.showToast(R.string.toast_setting_fail)
                        }
                    }
                }
            }

            19 -> {
                val selectSIMActivity = activity as SelectSIMActivity
                if (selectSIMActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // Success finishes the SIM screen. Failure keeps it open and calls
                        // refreshSimSelection so the shown choice is drawn again.
                        1001 -> {
                            selectSIMActivity.dismissLoading()
                            selectSIMActivity.showToastMessage(
                                selectSIMActivity.getString(R.string.toast_set_success)
                            )
                            selectSIMActivity.finish()
                        }

                        1002 -> {
                            selectSIMActivity.dismissLoading()
                            selectSIMActivity.showToastMessage(
                                selectSIMActivity.getString(R.string.toast_setting_fail)
                            )
                            selectSIMActivity.refreshSimSelection()
                        }
                    }
                }
            }

            20 -> {
                val setPassword2Activity = activity as SetPassword2Activity
                // Only isFinishing is tested here, not the destroyed state that most branches
                // check.
                if (setPassword2Activity.isFinishing) {
                } else {
                    when (msg.what) {
                        2003 -> {
                            setPassword2Activity.dismissLoading()
                            setPassword2Activity.showToastMessage(
                                setPassword2Activity.getString(R.string.toast_set_success)
                            )
                            setPassword2Activity.finish()
                        }

                        2004 -> {
                            setPassword2Activity.dismissLoading()
                            // For 2004, msg.obj must be an Int, or the cast throws. Value 1 shows
                            // the old password error dialog and value 2 shows the ONVIF password
                            // tip dialog. Both dialogs use the privacy tips string as title and
                            // the text_title color. Any other value gets the failure toast.
                            val intValue = msg.obj as Int
                            if (intValue == 1) {
                                val str = setPassword2Activity.getString(R.string.privacy_policy_kind_tips)
                                val string: String =
                                    setPassword2Activity.getString(R.string.device_old_pwd_error)
                                setPassword2Activity.getString(R.string.com_ok)
                                DialogUtils.showColoredMessageDialog(
                                    setPassword2Activity.resources.getColor(R.color.text_title),
                                    setPassword2Activity,
                                    str,
                                    string
                                )
                            } else if (intValue == 2) {
                                val str = setPassword2Activity.getString(R.string.privacy_policy_kind_tips)
                                val string: String =
                                    setPassword2Activity.getString(R.string.com_onvif_pwd_error_tip)
                                setPassword2Activity.getString(R.string.com_ok)
                                DialogUtils.showColoredMessageDialog(
                                    setPassword2Activity.resources.getColor(R.color.text_title),
                                    setPassword2Activity,
                                    str,
                                    string
                                )
                            } else {
                                setPassword2Activity.showToastMessage(
                                    setPassword2Activity.getString(R.string.toast_setting_fail)
                                )
                            }
                        }

                        // Message 4097 shows the old password error as a toast and leaves the
                        // loading indicator as it is.
                        4097 -> {
                            setPassword2Activity.showToastMessage(
                                setPassword2Activity.getString(R.string.device_old_pwd_error)
                            )
                        }
                    }
                }
            }

            21 -> {
                val setPasswordActivity = activity as SetPasswordActivity
                if (setPasswordActivity.isFinishing) {
                } else if (msg.what == 4097) {
                    setPasswordActivity.showToastMessage(
                        setPasswordActivity.getString(R.string.device_old_pwd_error)
                    )
                }
            }

            22 -> {
                val soundSettingActivity = activity as SoundSettingActivity
                if (soundSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // The microphone pair 10001/10002 and the speaker sound failure 10004
                        // follow the tone screens: on failure the switch flips back. 10005/10006
                        // refresh the speaker state either way, and 10007/10008 refresh the
                        // volume.
                        10001 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.refreshMicrophoneState()
                        }

                        10002 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_setting_fail)
                            BaseActivity.toggleSwitch(soundSettingActivity.microphoneSwitch)
                        }

                        10003 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_set_success)
                        }

                        10004 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_setting_fail)
                            BaseActivity.toggleSwitch(soundSettingActivity.speakSoundSwitch)
                        }

                        10005 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_set_success)
                            soundSettingActivity.refreshSpeakerState()
                        }

                        10006 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_setting_fail)
                            soundSettingActivity.refreshSpeakerState()
                        }

                        10007 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToastMessage(
                                soundSettingActivity.getString(R.string.toast_set_success)
                            )
                            soundSettingActivity.refreshVolume()
                        }

                        10008 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToastMessage(
                                soundSettingActivity.getString(R.string.toast_setting_fail)
                            )
                            soundSettingActivity.refreshVolume()
                        }

                        // The bell ring switch is set from the cached params on both outcomes and
                        // is on only when getBellRingSwitch returns 1.
                        10009 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_set_success)
                            val deviceParams8 = DeviceManager.getInstance().deviceParams
                            if (deviceParams8 != null) {
                                soundSettingActivity.setSwitchStateSilently(
                                    soundSettingActivity.bellRingSwitch,
                                    deviceParams8.getBellRingSwitch() == 1
                                )
                            }
                        }

                        10010 -> {
                            soundSettingActivity.dismissLoading()
                            soundSettingActivity.showToast(R.string.toast_setting_fail)
                            val deviceParams9 = DeviceManager.getInstance().deviceParams
                            if (deviceParams9 != null) {
                                soundSettingActivity.setSwitchStateSilently(
                                    soundSettingActivity.bellRingSwitch,
                                    deviceParams9.getBellRingSwitch() == 1
                                )
                            }
                        }
                    }
                }
            }

            23 -> {
                val timeSettingActivity = activity as TimeSettingActivity
                if (timeSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    when (msg.what) {
                        // The time setting screen turns 3011 into onSwitchResult(true) and 3012
                        // into onSwitchResult(false).
                        3011 -> {
                            timeSettingActivity.onSwitchResult(true)
                        }

                        3012 -> {
                            timeSettingActivity.onSwitchResult(false)
                        }
                    }
                }
            }

            24 -> {
                val timeZoneSettingActivity = activity as TimeZoneSettingActivity
                if (timeZoneSettingActivity.isFinishingOrDestroyed()) {
                } else {
                    // The request codes are activity properties, so the if chain compares them in
                    // order and the first match wins.
                    val what = msg.what
                    // REQUEST_CODE_SWITCH only reports failure. It does not hide the loading
                    // indicator and does not reset any switch.
                    if (what == timeZoneSettingActivity.REQUEST_CODE_SWITCH) {
                        timeZoneSettingActivity.showToastMessage(
                            timeZoneSettingActivity.getString(R.string.toast_setting_fail)
                        )
                    } else if (what == timeZoneSettingActivity.REQUEST_CODE_TIME_ZONE_TIME) {
                        // The time zone text is replaced only when the cached time string is not
                        // empty. Otherwise the label keeps its current text.
                        if (!CommonUtils.isEmptyOrNullString(timeZoneSettingActivity.deviceParams.getTimeZoneTime())) {
                            (timeZoneSettingActivity.timeZoneText as TextView).setText(
                                timeZoneSettingActivity.deviceParams.getTimeZoneTime()
                            )
                        }
                    } else if (what == timeZoneSettingActivity.REQUEST_CODE_AUTO) {
                        // The time format switch is set on only when getIsTimeZoneAuto returns 1.
                        timeZoneSettingActivity.updateTimeFormatState(
                            timeZoneSettingActivity.mSwitchTimeFormat,
                            timeZoneSettingActivity.deviceParams.getIsTimeZoneAuto() == 1
                        )
                    } else if (what == timeZoneSettingActivity.REQUEST_CODE_MANUAL) {
                        // For the manual request the switch flips back first, and the failure
                        // toast follows.
                        BaseActivity.toggleSwitch(timeZoneSettingActivity.mSwitchTimeFormat)
                        timeZoneSettingActivity.showToastMessage(
                            timeZoneSettingActivity.getString(R.string.toast_setting_fail)
                        )
                    }
                }
            }

            else -> {
                // Every handlerType outside 0 to 24 lands here. On 4097 the wrong password toast
                // is shown and then the password dialog opens again so a new password can be
                // entered.
                val videoEncryptActivity = activity as VideoEncryptActivity
                if (videoEncryptActivity.isFinishing) {
                } else if (msg.what == 4097) {
                    videoEncryptActivity.showToastMessage(
                        videoEncryptActivity.getString(R.string.device_setting_video_encryption_wrong_pwd)
                    )
                    videoEncryptActivity.showPasswordDialog()
                }
            }
        }

        // Branches that do not return early reach this line. The early returns in branches 4, 9,
        // 10 and 16 also give false, so the result never depends on msg.what.
        return false
    }
}
