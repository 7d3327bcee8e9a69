/*
 * Routes the events of a SeekBar to one of many settings screens, picked by the integer
 * settingType given at construction. While the user drags, onProgressChanged updates that screen's
 * label or preview image. When the finger lifts, onStopTrackingTouch clamps or snaps the bar and
 * sends the value to the device. Most sends go through DeviceManager; some go through
 * IotCloudManager, a background task or an HTTP request, and each hands the result to a callback
 * for that screen. The activity is cast to the class that matches settingType, so a wrong pairing
 * throws ClassCastException, and in onProgressChanged and onStopTrackingTouch any unlisted
 * settingType falls to the warm-light branch.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.AppConfig2

import android.text.TextUtils
import android.widget.SeekBar
import callback.DecibelCallback
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResultDispatcher
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.UserInfo
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.CallbackDispatcher3 as IotRequestCallback
import app.callback11.CallbackRouter2
import app.callback11.UserRequestManager
import app.callback11.CallbackDispatcher6 as VolumeResultCallback
import app.util.CommonUtils2
import app.json.SafeJsonObject as JsonObject
import app.encoding.StringFormatter as JsonHelper
import com.fenrofen.sdk.utils.Logger as Logging
import app.core.VideoProcessor
import app.params.RequestParamsHelper
import http.HttpRequest
import httpcallback.ResponseHandler
import app.adddevice.BackgroundJobTask as IotAsyncTask
import app.device.control.CallbackDispatcher as IotTaskCallback
import com.dormelin.weeye.view.activity.setting.HumanDetectionCallback as SettingCallbackHuman

/**
 * One instance serves one bar on one screen, and settingType stays fixed for its life. The same
 * number selects the matching branch in all three callbacks.
 */
class SeekBarListener(
    val activity: BaseActivity,
    val settingType: Int
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Runs on every progress change, including changes made in code. For most types it only
     * updates the display; of the shown types, only 6 stores state here.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (settingType) {
            // Position 0 shows as 1, the same clamp the release handler applies before sending, so
            // the label matches the value sent.
            0 -> {
                (activity as AlarmToneSettingActivity).tv_volume.text =
                    (if (progress == 0) 1 else progress).toString()
            }

            // Unlike the alarm tone, the bell label shows the raw position, 0 included, and that
            // raw value is sent on release.
            1 -> {
                (activity as BellVolumeActivity).tvVolume.text = progress.toString()
            }

            // These types show nothing while dragging, because they snap to level bands only on
            // release.
            2, 3, 4 -> {}
            // The label text comes from OooO00o_2.OooO0oo, given the clamped value and "%".
            5 -> {
                (activity as LightSettingActivity).tvBrightness.text =
                    OooO00o_2.OooO0oo(if (progress == 0) 1 else progress, "%")
            }

            6 -> {
                (activity as LockAutoLockActivity).apply {
                    // The bar is offset by 5 seconds, so position 0 shows "5s" and position 25
                    // shows "30s". The value is kept in interval and flagged as changed, and the
                    // release handler for type 6 sends nothing.
                    val value = progress + 5
                    tv_timer_value.text = "${value}s"
                    interval = value
                    this.setHasChanges(true)
                }
            }

            7 -> {
                (activity as PromptToneSettingActivity).tv_volume.text =
                    (if (progress == 0) 1 else progress).toString()
            }

            8 -> {
                (activity as SoundLightAlarmActivity).tvVolume.text = progress.toString()
            }

            9, 10, 11, 12 -> {}

            13 -> {
                // The light level is the position plus one, so 0 maps to 1. The release handler at
                // 409 uses the same offset, so the preview and the sent level agree.
                if (seekBar != null) {
                    (activity as PetLightSettingActivity).setLightValue(seekBar.progress + 1)
                }
            }

            // The position is read as milliseconds and shown as whole seconds, so 65500 becomes
            // 65. The release handler seeks the video to the same position.
            14 -> {
                (activity as PetVlogActivity).durationText.text = VideoProcessor.formatDuration(progress / 1000)
            }

            // Type 15 has no live display; it snaps and sends only on release.
            15 -> {}

            // Shows 1 for position 0, matching the clamp applied on release.
            16 -> {
                (activity as SoundSettingActivity).volumeText.text =
                    (if (progress == 0) 1 else progress).toString()
            }

            else -> {
                (activity as WarmLightSettingActivity).apply {
                    // The light level never goes below 1
                    if (progress < 1) {
                        // A drag to 0 is pulled back to 1 and the lowest sun image is shown, so
                        // the release branch reads and sends 1.
                        binding.seekBar.progress = 1
                        binding.imageView.setBackgroundResource(R.drawable.ic_set_light_sun_1)
                    } else {
                        // Every position from 1 upward gets its image from getBrightnessDrawable.
                        binding.imageView.setBackgroundResource(WarmLightSettingActivity.getBrightnessDrawable(progress))
                    }
                }
            }
        }
    }

    /**
     * Only the vlog screen reacts here. It leaves recording mode for the length of the drag, and
     * the release handler turns it back on.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (settingType) {
            14 -> (activity as PetVlogActivity).apply {
                recordingMode = false
            }

            else -> {}
        }
    }

    /**
     * Sends the chosen value to the device. Most branches dereference seekBar with !!, so a null
     * bar throws there; only types 13 and the default branch check for null. Each sending branch
     * marks the screen as changed before it sends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (settingType) {
            0 -> {
                (activity as AlarmToneSettingActivity).apply {
                    setChanged(true)
                    // Volume 0 is never sent; it becomes 1.
                    val volume = seekBar!!.progress.let { if (it == 0) 1 else it }
                    val manager = DeviceManager.getInstance()
                    val callback = AlarmToneCallbacks(this, 1)
                    // With no camera info, error 102 goes straight to the callback and nothing is
                    // sent.
                    if (manager.cameraInfo == null) {
                        callback.onError2(102, "CameraInfo is null")
                    } else {
                        UserRequestManager.getInstance()
                        val iotType = manager.cameraInfo.iotType
                        manager.cameraInfo.awsThingName
                        val snNum = manager.cameraInfo.snNum
                        // The dispatcher carries the manager, the volume, the screen callback and
                        // the code 18 to the cloud reply.
                        val iotCallback = ResultDispatcher(manager, volume, callback, 18)
                        // Only iotType 3 sends anything. For other types the screen is still
                        // marked as changed, but no request goes out.
                        if (iotType == 3) {
                            // The volume is packed with the key "395" and sent to the device whose
                            // serial number is snNum.
                            val params = JsonHelper.mapOf(volume, "395")
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, params)
                        }
                    }
                }
            }

            1 -> {
                (activity as BellVolumeActivity).apply {
                    // The raw position is the volume sent, 0 included; the result goes to the
                    // presenter through VolumeResultCallback with code 14.
                    setChanged(true)
                    DeviceManager.getInstance()
                        .setSpeakVolume(seekBar!!.progress, VolumeResultCallback(presenter, 14))
                }
            }

            2 -> {
                (activity as DecibelAlarmActivity).apply {
                    val progress = seekBar!!.progress
                    // Snap the bar to the nearest level
                    for (i in 1..(levelCount)) {
                        if (progress <= 100 * i / (levelCount)) {
                            // This step divides by levelCount-1, so it needs levelCount of at
                            // least 2.
                            val l = 100 / (levelCount - 1)
                            seek_bar_noise_sensitivity.progress = (i - 1) * l
                            // The 0-based index into settingItems is the band number less one.
                            // With levelCount 3, positions 0, 50 and 100 give 0, 1 and 2. Integer
                            // division on 100/(levelCount-1) can leave the top step short of 100,
                            // and the index is still exact.
                            val level = i - 1
                            if (level < levelCount) {
                                setChanged(true)
                                val settingItemInfo =
                                    noiseViewModel.itemList[level] as SettingItemInfo
                                // Nothing is sent until the device parameters are known, though
                                // the screen is already marked as changed.
                                val deviceParams: DeviceParams? = DeviceManager.getInstance().deviceParams
                                deviceParams?.let {
                                    // Keeps the current sound-detection switch and changes only
                                    // the sensitivity, taken from the chosen item's value.
                                    DeviceManager.getInstance().setSoundDetection(
                                        it.soundDetEnable,
                                        settingItemInfo.value,
                                        DecibelCallback(28, noiseViewModel, settingItemInfo)
                                    )
                                }
                            }
                            // Stops at the first matching band. A position from 0 to 100 always
                            // matches by the last band, because 100*levelCount/levelCount is 100.
                            break
                        }
                    }
                }
            }

            // The detection-alarm screen uses the decibel screen's logic, but reads items from
            // presenter and passes callback code 0.
            3 -> {

                (activity as DetectionAlarmActivity).apply {
                    val progress = seekBar!!.progress

                    for (i in 1..level_count) {
                        // This uses the same snapping as the decibel case: the bar is forced onto
                        // the start of a level band, and the level index is the band number less one.
                        if (progress <= 100 * i / (level_count)) {
                            val l = 100 / (level_count - 1)
                            seek_bar_noise_sensitivity.progress = (i - 1) * l

                            val level = i - 1
                            if (level < level_count) {
                                setChanged(true)
                                // The level indexes the presenter's item list, so that list needs
                                // at least level_count entries.
                                val settingItemInfo = presenter.itemList[level] as SettingItemInfo
                                val deviceParams: DeviceParams? = DeviceManager.getInstance().deviceParams
                                deviceParams?.let {
                                    DeviceManager.getInstance().setSoundDetection(
                                        it.soundDetEnable,
                                        settingItemInfo.value,
                                        DecibelCallback(0, presenter, settingItemInfo)
                                    )
                                }
                            }
                            break
                        }
                    }
                }
            }

            4 -> {
                (activity as LightPirActivity).apply {
                    // PIR sensitivity sends the 1-based band i, not an index. With levelCount 5, a
                    // release at 50 falls in band 3 (ends at 60), snaps to 50 and sends 3.
                    val progress = seekBar!!.progress

                    for (i in 1..levelCount) {
                        if (progress <= 100 * i / levelCount) {
                            val l = 100 / (levelCount - 1)
                            seekBarPirLevel.progress = (i - 1) * l
                            setChanged(true)

                            DeviceManager.getInstance().setPirDetSensitivity(i, CallbackRouter2(presenter, 21))

                            // Refreshes the power-level image so it shows band i out of
                            // levelCount.
                            CommonUtils2.setPowerLevelImage(
                                ivPlvImg,
                                levelCount,
                                i
                            )
                            break
                        }
                    }
                }
            }

            5 -> {
                (activity as LightSettingActivity).apply {
                    setChanged(true)
                    // Brightness 0 is sent as 1, matching the label shown while dragging.
                    val progress = seekBar!!.progress.let { if (it == 0) 1 else it }

                    DeviceManager.getInstance()
                        .setFlightBrightness(progress, SettingCallbackBrightness(this, 14))
                }
            }

            // The auto-lock interval is only stored during the drag; this branch sends nothing.
            6 -> {}

            // Same flow as the alarm tone, but with the key "393", dispatcher code 19, and the
            // error reported through onError.
            7 -> {
                (activity as PromptToneSettingActivity).apply {
                    setChanged(true)
                    val volume = seekBar!!.progress.let { if (it == 0) 1 else it }
                    val manager = DeviceManager.getInstance()
                    val callback = PromptToneSettingCallback(this, 1)
                    if (manager.cameraInfo == null) {
                        callback.onError(102, "CameraInfo is null")
                    } else {
                        UserRequestManager.getInstance()
                        val iotType = manager.cameraInfo.iotType
                        manager.cameraInfo.awsThingName
                        val snNum = manager.cameraInfo.snNum
                        val iotCallback = ResultDispatcher(manager, volume, callback, 19)
                        if (iotType == 3) {
                            val params = JsonHelper.mapOf(volume, "393")
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, params)
                        }
                    }
                }
            }

            8 -> {
                (activity as SoundLightAlarmActivity).apply {
                    // Sets the label once more from the final position, then sends the raw
                    // position, 0 included, as the speaker volume.
                    tvVolume.text = seekBar!!.progress.toString()
                    setChanged(true)
                    val progress = seekBar.progress
                    DeviceManager.getInstance().setSpeakVolume(progress, VolumeResultCallback(controller, 25))
                }
            }

            9 -> {
                (activity as CameraCustomActivity).apply {
                    val progress = seekBar!!.progress

                    for (i in 1..pds) {
                        if (progress <= 100 * i / pds) {
                            // The human level is sent as the 1-based band i. With pds
                            // 2, a drop at 40 snaps to 0 and sends level 1.
                            humanLevelSeekBar.progress = (i - 1) * (100 / (pds - 1))

                            setChanged(true)
                            // Sends the 1-based band to the device, with the result going to this
                            // screen through CameraHandlerCallback.
                            DeviceManager.getInstance()
                                .setHumanDetectionSensitivity(i, CameraHandlerCallback(this, 0))
                            break
                        }
                    }
                }
            }

            // Same snapping and 1-based level as the camera screen, with the band count taken from
            // levelCount.
            10 -> {
                (activity as HumanDetectionActivity).apply {
                    val progress = seekBar!!.progress

                    for (i in 1..levelCount) {
                        if (progress <= 100 * i / levelCount) {
                            humanLevelSeekBar.progress = (i - 1) * (100 / (levelCount - 1))

                            setChanged(true)
                            DeviceManager.getInstance()
                                .setHumanDetectionSensitivity(i, SettingCallbackHuman(this, 0))
                            break
                        }
                    }
                }
            }

            11 -> {
                // The position is read before the cast, so a null bar throws before the activity
                // is touched.
                val qualitySetBar = seekBar!!.progress
                (activity as ImageSettingActivity).apply {
                    for (i in 1..imageQualityCount) {
                        if (qualitySetBar <= i * 100 / imageQualityCount) {
                            val level = i - 1
                            // This multiplies before it divides, so the top step reaches 100
                            // exactly. With 4 quality levels the steps are 0, 33, 66 and 100,
                            // where the other branches give 0, 33, 66 and 99.
                            sensitivitySeekBar.progress = level * 100 / (imageQualityCount - 1)
                            if (level < imageQualityCount && level >= 0) {
                                setChanged(true)
                                val info = imageQualityList[level] as SettingItemInfo
                                val manager = DeviceManager.getInstance()
                                val value = info.value
                                val callback = ImageSettingCallback(this, info, 3)
                                // When canUseCameraFeature rejects the camera info, nothing is
                                // sent, but the screen is already marked as changed.
                                if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                                    val requestManager = UserRequestManager.getInstance()
                                    val iotType = manager.cameraInfo.iotType
                                    manager.cameraInfo.awsThingName
                                    val snNum = manager.cameraInfo.snNum
                                    val iotCallback = ResultDispatcher(manager, value, callback, 29)
                                    // For iotType 2, a desired-state object holding the "305"
                                    // value is built, and then an IotAsyncTask runs with the
                                    // dispatcher wrapped in IotTaskCallback code 25.
                                    if (iotType == 2) {
                                        val desired = OooOo00.OooOOO0(
                                            "desired",
                                            JsonHelper.mapOf(value, "305")
                                        )
                                        JsonObject().put("state", desired)
                                        IotAsyncTask(IotTaskCallback(iotCallback, 25)).execute()
                                    } else if (iotType == 3) {
                                        // iotType 3 uses the same cloud config call as the volume
                                        // screens, with the key "305".
                                        val params = JsonHelper.mapOf(value, "305")
                                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, params)
                                    } else {
                                        // Any other iotType goes over HTTP. This map collects the
                                        // user parameters (only when logged in), the app and
                                        // language parameters, and the IoT payload built below.
                                        val map = HashMap<String, Any?>()
                                        val userInfo: UserInfo = RequestParamsHelper.getUserInfo()
                                        if (RequestParamsHelper.isLogin()) {
                                            map["phoneCode"] = RequestParamsHelper.putUserParams(
                                                userInfo, map, "userToken", "userID", "countryCode"
                                            )
                                        }
                                        RequestParamsHelper.putLanguageParams(
                                            RequestParamsHelper.putAppParams(
                                                map, "phoneType", "a", "appVer", "appVerCode"
                                            ).application as FenrofenApplication, map, "lngType", "t"
                                        )
                                        // The payload holds the source app, the device type and
                                        // the quality value under "305". When it comes back null,
                                        // the map gets no payload entry.
                                        val iotJson = JsonHelper.putAndCreate(
                                            map, "sourceApp", AppConfig2.deviceType, "305", value
                                        )
                                        if (iotJson != null) {
                                            map[""] = iotJson
                                        }
                                        val builder = JsonHelper.appendAndSend(
                                            "--->setImageQuality--IOT: snNum: ",
                                            snNum, value, "; enable: ", "UserRequestManager"
                                        ).append(AppConfig2.userId)
                                        // The path's positional placeholders are filled with the
                                        // serial number and the user's country code, and iotType=4
                                        // is fixed in the query string.
                                        val url = OooOo00.OooO0oo(
                                            "/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                                            arrayOf<Any?>(snNum, RequestParamsHelper.getUserInfo().countryCode), builder
                                        )
                                        val request = HttpRequest(url)
                                        // A second map is built with the same user, app and
                                        // language parameters.
                                        val params = HashMap<String, Any?>()
                                        val userInfo2: UserInfo = RequestParamsHelper.getUserInfo()
                                        if (RequestParamsHelper.isLogin()) {
                                            params["phoneCode"] = RequestParamsHelper.putUserParams(
                                                userInfo2, params, "userToken", "userID", "countryCode"
                                            )
                                        }
                                        RequestParamsHelper.putLanguageParams(
                                            RequestParamsHelper.putAppParams(
                                                params, "phoneType", "a", "appVer", "appVerCode"
                                            ).application as FenrofenApplication, params, "lngType", "t"
                                        )
                                        OooOo00.OooOOoo(
                                            params, "sourceApp", AppConfig2.deviceType, params,
                                            "\u8bf7\u6c42\u53c2\u6570:"
                                        )
                                        OooOo00.OooOo0(requestManager, params, request, map, "\u8bf7\u6c42\u53c2\u6570:")
                                        // The request carries map, the one that holds the payload,
                                        // as its parameters.
                                        request.setParams(map)
                                        // The request is tagged with the device manager.
                                        request.tag = manager
                                        // The HTTP reply goes through ResponseHandler and
                                        // IotRequestCallback with code 16, and the
                                        // ResultDispatcher reaches the image-quality callback.
                                        request.execute(
                                            ResponseHandler(IotRequestCallback(16, requestManager, iotCallback))
                                        )
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }

            // Type 12 has no action in this listener for either dragging or release.
            12 -> {}

            13 -> {
                (activity as PetLightSettingActivity).apply {
                    setChanged(true)
                    if (seekBar != null) {
                        // The position plus one is sent, matching the live preview, so position 0
                        // sends level 1.
                        val level = seekBar.progress + 1
                        DeviceManager.getInstance().setWarmLightBrightness(level, PetLightCallback(this, 0))
                    }
                }

            }

            14 -> {
                // Logs the final position under the "vlog----" tag.
                Logging.w(
                    "vlog----",
                    "onStopTrackingTouch----${seekBar!!.progress}"
                )
                (activity as PetVlogActivity).apply {
                    recordingMode = true
                    // Seeks only when a local video path is set. VideoView.seekTo takes
                    // milliseconds, which matches the millisecond reading of the position while
                    // dragging.
                    if (!TextUtils.isEmpty(localVideoPath)) {
                        videoView?.seekTo(seekBar.progress)
                    }
                    // Restarts the hide timer once the drag ends and recording mode is back on.
                    restartHideTimer()
                }

            }

            15 -> {
                val progress = seekBar!!.progress
                (activity as PlayCareActivity).apply {
                    for (i in 1..sensitivityLevelCount) {
                        if (progress <= 100 * i / sensitivityLevelCount) {
                            seekBarSensitivity.progress = (i - 1) * (100 / (sensitivityLevelCount - 1))
                            // Recovers the 0-based index into itemList from the snapped
                            // position. Nothing is sent when the device parameters are not yet
                            // known.
                            val level = (sensitivityLevelCount - 1) * seekBarSensitivity.progress / 100
                            if (level < sensitivityLevelCount) {
                                setChanged(true)
                                // The index comes from the activity's own itemList, which needs at
                                // least sensitivityLevelCount entries.
                                val settingItemInfo = itemList[level] as SettingItemInfo
                                val deviceParams: DeviceParams? = DeviceManager.getInstance().deviceParams
                                deviceParams?.let {
                                    DeviceManager.getInstance().setSoundDetection(
                                        it.soundDetEnable,
                                        settingItemInfo.value,
                                        SettingCallback(this, settingItemInfo, 17)
                                    )
                                }
                            }
                            break
                        }
                    }
                }
            }

            16 -> {
                (activity as SoundSettingActivity).apply {
                    setChanged(true)
                    // Volume 0 is sent as 1, matching the label shown while dragging.
                    val soundSetBar = seekBar!!.progress.let { if (it == 0) 1 else it }

                    DeviceManager.getInstance()
                        .setSpeakVolume(soundSetBar, SoundSettingCallback(this, 3))
                }
            }

            else -> {
                (activity as WarmLightSettingActivity).apply {
                    setChanged(true)
                    if (seekBar != null) {
                        // The raw position is sent; the drag handler has already pulled a 0 back
                        // to 1, so the lowest level sent is 1.
                        DeviceManager.getInstance().setWarmLightBrightness(seekBar.progress, WarmLightCallback(this, 2))
                    }
                }
            }
        }
    }
}
