package com.dormelin.weeye.view.activity.device

import android.app.Dialog
import app.CameraHolder
import app.EmptyStateE
import app.EventBus
import app.callback11.DeviceManager
import app.camera.model.DeviceViewModel
import app.device.FileLogger
import app.state.AppUpdater
import app.util.CommonUtils2
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean

/**
 * The bus events of SingleVideoPreviewActivity, handed on by PlaybackActionHandler: kind 0 the
 * delayed start (the player is set up now), 1 the device state event, 2 refreshed camera info,
 * 3 the screen-connect status of message 261.
 */
class ActivationCodeAdapter(val activity: SingleVideoPreviewActivity, val kind: Int) {

    /** The screen-connect dialog of kind 3, created once and reused. */
    var connectStatusDialog: Dialog? = null

    fun handleValue(value: Any?) {
        when (kind) {
            0 -> activity.initPlayer()
            1 -> {
                value as EmptyStateE
                EventBus.getInstance().post(AppUpdater(6))
            }
            2 -> {
                val info = (value as CameraHolder).camera
                FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo get")
                if (info != null) {
                    (activity.getViewModel() as DeviceViewModel).cameraInfo = info
                }
            }
            else -> {
                val bean = value as MqttScreenConnectStatusBean
                if (bean.getMsgid() == "261") {
                    if (bean.getStatus() == 1) {
                        if (connectStatusDialog == null) {
                            connectStatusDialog = CommonUtils2.showScreenConnectStatus(activity)
                        }
                        if (connectStatusDialog?.isShowing == false) connectStatusDialog?.show()
                    } else if (connectStatusDialog?.isShowing == true) {
                        connectStatusDialog?.dismiss()
                    }
                }
            }
        }
    }
}
