/*
 * Routes Android Handler messages to one of several screens: playback fragments, a home device
 * list, a device view model and a pet-sound fragment. The mode fixed at construction decides which
 * type target is cast to and how each message.what code is read. Each branch reads message.obj
 * with a cast to the type that branch expects, then does one of these things: toggles a fragment
 * flag, shows a toast, seeks a playback presenter, starts a camera login, bind or capability
 * query, or opens an activity. Mode 4 handles one flow in steps: codes 100 and 200 log in or bind,
 * 300 asks for device capabilities, and 500 turns a capability string into the next screen. Mode 5
 * re-posts its own message through the view model's mainHandler to run a device-info request
 * again.
 */
package com.dormelin.weeye.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import com.velrizo.smarteye.R
import com.fenrofen.device.hunting.view.HuntCameraSettingActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.VideoTimeRecord
import com.fenrofen.sdk.bean.VoicePetMailInfo
import com.dormelin.weeye.view.activity.user.ScreenShotsHuntActivity

import app.device.DeviceJsonParser
import app.device.FileLogger
import app.device.PreferenceStore
import app.devicesetup.adapter.CommonHelper
import app.callback11.DeviceManager
import app.callback11.MultiResultListener
import app.callback11.ResultDispatcher
import app.playback.CloudPlaybackPresenter2
import app.playback.PlaybackController2
import app.util.CommonUtils2

/**
 * Shared [Handler.Callback] that routes messages to the owning screen selected by [mode].
 */
class MessageHandlerCallback(val target: Any, val mode: Int) : Handler.Callback {

    /**
     * Returning false lets the Handler also run its own handleMessage. Only mode 5 can return
     * true. Mode 6 (ImageSettingFragment's messages), which no file constructs, is in the second
     * copy in src/main/java-extra.
     */
    override fun handleMessage(message: Message): Boolean {
        // The same what codes mean different things in different modes. For example, 4096 to 4098
        // occur in both modes 2 and 3, 100 in modes 0 and 4, and 0x1234 in mode 1 and the default
        // branch. A code can only be read together with the mode.
        when (mode) {
            0 -> {
                val fragment = target as AccountFragment
                // Mode 0 ignores every code except 100.
                if (message.what == 100) {
                    fragment.stopProgressDialog()
                    FileLogger.logWarn("tag", "S3UploadIntercomFiles-上传成功文件个数: 0")
                    fragment.showToast("Failed")
                }
            }

            1 -> {
                val fragment = target as BaseControlPlaybackFragment
                if (message.what == 0x1234) {
                    fragment.scrollEnabled = true
                }
            }

            2 -> {
                val fragment = target as ControlPlayBackCloudFragmentNew
                when (message.what) {
                    // Here obj must be a non-null Boolean, because a null or any other type fails
                    // the cast and throws.
                    4096 -> fragment.isRulerSyncEnabled = message.obj as Boolean
                    4097 -> fragment.showToast(fragment.getString(R.string.toast_no_video))
                    4098 -> {
                        // obj must be a VideoTimeRecord. It is cast and its start time is read
                        // before the presenter lookup, so an obj of the wrong type throws even
                        // when no cloud presenter exists.
                        val record = message.obj as VideoTimeRecord
                        val hour = record.StartHour
                        val minute = record.StartMinute
                        val second = record.StartSecond
                        // If the cloud presenter is missing, a seek request is dropped silently
                        // and the ruler sync flag stays as it was.
                        val presenter = fragment.presenter.getPlayModeAt(2) as CloudPlaybackPresenter2?
                        presenter?.let {
                            // Controls and the progress bar are reset and ruler sync is turned
                            // off before seek is called, so the new position starts from a zero
                            // progress state.
                            fragment.updatePlaybackControls(0, 2)
                            fragment.isRulerSyncEnabled = false
                            fragment.playerListener.onVideoViewStatus(0)
                            it.seek(hour, minute, second)
                        }
                    }
                }
            }

            3 -> {
                val fragment = target as ControlPlaybackSdFragment
                when (message.what) {
                    4096 -> fragment.timeUpdateEnabled = message.obj as Boolean
                    4097 -> fragment.showToast(fragment.getString(R.string.toast_no_video))
                    4098 -> {
                        // The SD path looks up the play mode at index 1 instead of 2, and it casts
                        // the record only inside let. With no presenter, obj is never read.
                        val presenter = fragment.presenter.getPlayModeAt(1) as PlaybackController2?
                        presenter?.let {
                            val record = message.obj as VideoTimeRecord
                            // Sound is switched on and time updates are stopped before seek is
                            // called. This mirrors the order the cloud path keeps for its ruler
                            // sync flag.
                            it.setSoundEnabled(true)
                            fragment.timeUpdateEnabled = false
                            fragment.playerListener.onVideoViewStatus(0)
                            it.seek(record.StartHour, record.StartMinute, record.StartSecond)
                        }
                    }
                }
            }

            4 -> {
                val fragment = target as HomeDeviceFragment
                when (message.what) {
                    100 -> {
                        // The hash input is the user id text written by appendUserId, then
                        // pendingCamera.deviceID, then TOKEN_HUNTING_KEY, joined with no
                        // separator. Codes 100 and 200 build it the same way.
                        val comData = StringBuilder().apply {
                            CommonHelper.appendUserId(this)
                            append(fragment.pendingCamera.deviceID)
                            append(PreferenceStore.TOKEN_HUNTING_KEY)
                        }.toString()
                        val queryKey = PreferenceStore.PasswordKeyHasher.hash(comData)
                        // An empty hash falls back to binding by relayLicenseID instead of
                        // logging in with the key. Callback mode 1 covers the login path and mode
                        // 2 the bind path.
                        if (!TextUtils.isEmpty(queryKey)) {
                            val cameraController = DeviceManager.getInstance().cameraController
                            val userId = DeviceManager.getUserInfo().userID.toString()
                            cameraController.login(
                                userId,
                                queryKey,
                                HomeDeviceCallback(fragment, 1)
                            )
                        } else {
                            val cameraController = DeviceManager.getInstance().cameraController
                            val userId = DeviceManager.getUserInfo().userID.toString()
                            val deviceId = fragment.pendingCamera.relayLicenseID
                            val callback = HomeDeviceCallback(fragment, 2)
                            val player = cameraController.cameraPlayer
                            // With no player, the warning is logged and callback.onName is called
                            // at once on this thread with the text. The mode 2 callback still gets
                            // an answer instead of waiting for a bind result.
                            if (player == null) {
                                FileLogger.logWarn(cameraController.tag, "--->bindDevice--CameraPlayer is null")
                                callback.onName("CameraPlayer is null")
                            } else {
                                val dispatcher = ResultDispatcher(15, cameraController, callback)
                                player.bindDevice(userId, deviceId, dispatcher)
                            }
                        }
                    }
                    200 -> {
                        val comData = StringBuilder().apply {
                            CommonHelper.appendUserId(this)
                            append(fragment.pendingCamera.deviceID)
                            append(PreferenceStore.TOKEN_HUNTING_KEY)
                        }.toString()
                        // This path has no empty-key fallback, and the hash result is passed to
                        // the login as it is.
                        val queryKey = PreferenceStore.PasswordKeyHasher.hash(comData)
                        val cameraController = DeviceManager.getInstance().cameraController
                        val userId = DeviceManager.getUserInfo().userID.toString()
                        // Callback mode 3 keeps the result of this login apart from the code 100
                        // login, which uses mode 1.
                        cameraController.login(
                            userId,
                            queryKey,
                            HomeDeviceCallback(fragment, 3)
                        )
                    }
                    300 -> {
                        val cameraController = DeviceManager.getInstance()
                        val callback = HomeDeviceCallback(fragment, 4)
                        val controller = cameraController.cameraController
                        // A missing controller and a missing player both end with onFinished, so
                        // the mode 4 callback is told the query is over either way. Only the
                        // missing player is logged.
                        if (controller == null) {
                            callback.onFinished()
                        } else {
                            val player = controller.cameraPlayer
                            if (player == null) {
                                FileLogger.logWarn(controller.tag, "--->getCapabilityImpl--CameraPlayer is null")
                                callback.onFinished()
                            } else {
                                val dispatcher = MultiResultListener(12, controller, callback)
                                player.getDeviceCapability(dispatcher)
                            }
                        }
                    }
                    500 -> {
                        // The loading indicator is dismissed before either activity is started.
                        fragment.dismissLoading()
                        val bundle = Bundle()
                        // obj must be a String. It is parsed into a fresh CameraInfo rather than
                        // into pendingCamera, so the pending camera itself is not changed.
                        val capabilityStr = message.obj as String
                        val cameraInfo = CameraInfo()
                        DeviceJsonParser.parseCapabilities(cameraInfo, capabilityStr)

                        // pendingType 1 opens the screenshot screen with just the device id. Any other
                        // type opens hunting-camera settings with the parsed capabilities.
                        if (fragment.pendingType == 1) {
                            bundle.putString("deviceID", fragment.pendingCamera.deviceID)
                            bundle.putString("needDefault", "yes")
                            val intent = Intent(fragment.requireActivity(), ScreenShotsHuntActivity::class.java)
                            intent.putExtras(bundle)
                            fragment.requireActivity().startActivity(intent)
                        } else {
                            // The parsed capability object has no device identity, so these fields
                            // are copied from the pending camera before it is serialized into the
                            // bundle.
                            cameraInfo.wifiName = fragment.pendingCamera.wifiName
                            cameraInfo.vtk = fragment.pendingCamera.vtk
                            cameraInfo.devTypeID = fragment.pendingCamera.devTypeID
                            cameraInfo.deviceID = fragment.pendingCamera.deviceID
                            cameraInfo.snNum = fragment.pendingCamera.snNum
                            cameraInfo.deviceName = fragment.pendingCamera.deviceName
                            cameraInfo.mac = fragment.pendingCamera.mac
                            bundle.putSerializable("cameraInfo", cameraInfo)
                            bundle.putString("needDefault", "yes")
                            val intent = Intent(fragment.requireActivity(), HuntCameraSettingActivity::class.java)
                            intent.putExtras(bundle)
                            fragment.requireActivity().startActivity(intent)
                        }
                    }
                }
            }

            5 -> {
                val viewModel = target as DeviceHomeViewModel
                val handler = viewModel.mainHandler
                // Only code 1001 is handled. Any other code returns false, which leaves the
                // message to the handler's own handleMessage.
                return if (message.what == 1001) {
                    val tag = viewModel.currentTag
                    if (TextUtils.isEmpty(tag)) {
                        false
                    } else {
                        // Once the tag is non-empty, the branch returns true even when obj is
                        // null. In that case the message counts as handled although no request is
                        // sent.
                        val cameraInfo = message.obj as CameraInfo?
                        if (cameraInfo != null) {
                            val controller = DeviceManager.getInstance()
                            controller.sendDeviceInfoRequest(cameraInfo, DeviceMusicCallback(viewModel, cameraInfo, 5))
                            // loadState counts the passes. If it starts at 0, the first pass sets
                            // it to 1 and re-posts the same cameraInfo after 3000 ms. The second
                            // pass sets it to 2 and posts nothing more. currentTag is checked
                            // again on the delayed pass, so an empty tag by then skips the
                            // request.
                            viewModel.loadState++
                            // retry the refresh once more after a delay
                            if (viewModel.loadState < 2) {
                                handler.sendMessageDelayed(
                                    Message.obtain(handler, 1001, cameraInfo),
                                    3000L
                                )
                            }
                        }
                        true
                    }
                } else {
                    false
                }
            }

            7 -> {
                val fragment = target as ValviViaFragment
                // The three codes are fields read from the fragment, not constants, and they are
                // compared in order. If two fields held the same value, only the first matching
                // branch would run.
                if (message.what == fragment.PermissionA) {
                    val mails = fragment.cachedPetSounds
                    if (mails != null && mails.size > 0) {
                        for (i in mails.indices) {
                            // Each element is cast to VoiceMailsDTO, and only entries whose
                            // canNotDelete is exactly "1" are renamed. The name comes from the
                            // element's list position. If index 1 of three entries is marked "1",
                            // only that entry gets the name for position 1. Moving an entry
                            // changes its name.
                            val mail = mails[i] as VoicePetMailInfo.VoiceMailsDTO
                            if (!TextUtils.isEmpty(mail.canNotDelete) && mail.canNotDelete == "1") {
                                mail.name = CommonUtils2.getAudioName(fragment.context, fragment.presenter.getCameraInfo(), i)
                            }
                        }
                        val adapter = fragment.petSoundAdapter
                        // The renamed list reaches the adapter only while both the adapter and the
                        // dialog exist. Otherwise the new names stay only in cachedPetSounds.
                        if (adapter != null && fragment.petSoundDialog != null) {
                            adapter.setData(-1, fragment.cachedPetSounds as List<VoicePetMailInfo.VoiceMailsDTO>?)
                        }
                    }
                } else if (message.what == fragment.PermissionB) {
                    val adapter = fragment.petSoundAdapter
                    if (adapter != null && fragment.petSoundDialog != null) {
                        // isCallOpen is cleared and the playing position reset only when both the
                        // adapter and the dialog exist. Otherwise this code changes nothing.
                        fragment.isCallOpen = false
                        adapter.setPlayingPosition(-1, false)
                    }
                } else if (message.what == fragment.PermissionC) {
                    val adapter = fragment.timeAlbumAdapter
                    // With no album adapter yet, the refresh is skipped and nothing else happens.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // Every mode not listed above lands here and casts target to PlaybackFragment, so
                // a target of another type throws ClassCastException. Code 0x1234 sets autoScroll,
                // just as mode 1 sets scrollEnabled.
                val fragment = target as PlaybackFragment
                if (message.what == 0x1234) {
                    fragment.autoScroll = true
                }
            }
        }
        return false
    }
}
