package com.elvifen.module_add_device.view.lock

import android.os.Message
import app.callback.device.TextCallback
import app.devicesetup.adapter.CommonHelper
import app.cache2.EventReporter
import app.callback11.DeviceManager2
import com.fenrofen.base.entity.app_bean.BaseData
import devicecontrol.DeviceUpdateService
import satcyedit.SatCyEditViewmodel

/**
 * Second copy of DeviceActionCallback, outside the build: action types 5 (the face recognition
 * switch of a DeviceUpdateService) and 8 (a SatCyEditViewmodel's video upload switch), which
 * nothing constructs.
 */
class DeviceActionCallback(
    val target: Any,
    val enabled: Boolean,
    val actionType: Int
) : TextCallback {
    override fun onError(errorCode: Int, errorMsg: String?) {
        when (actionType) {
            5 -> {
                val home = target as DeviceUpdateService
                // Handler messages are sent only while the view is alive, so no UI work runs after
                // destruction.
                if (home.handler != null && !home.view.isViewDestroyed()) {
                    CommonHelper.sendConcat("--->setFaceRecognition:", errorMsg, DeviceUpdateService::class.java.simpleName)
                    home.handler.sendEmptyMessage(2)
                }
            }
            8 -> (target as SatCyEditViewmodel).uploadVideoResult.postValue(BaseData(null, errorCode, errorMsg))
        }
    }

    override fun onSuccess(result: String?) {
        val flag = if (enabled) 1 else 0
        when (actionType) {
            5 -> {
                val home = target as DeviceUpdateService
                val service = DeviceManager2.getInstance()
                    .deviceParams
                // deviceParams is used without a null check here, unlike types 6 to 8.
                service.setFaceRecognitionEnable(flag)
                val handler = home.handler
                if (handler != null && !home.view.isViewDestroyed()) {
                    val message = Message.obtain()
                    message.what = 1
                    message.obj = flag != 0
                    handler.sendMessage(message)
                }
            }
            8 -> {
                val viewModel = target as SatCyEditViewmodel
                if (DeviceManager2.getInstance().cameraInfo != null) {
                    DeviceManager2.getInstance()
                        .deviceParams
                        .setUploadVideo(flag)
                }
                viewModel.uploadVideoResult.postValue(BaseData(flag != 0))
                val deviceID = viewModel.currentDeviceInfo()?.deviceID
                val event = EventReporter.builder.create()
                // Reports the new upload state (flag 1/0) together with the device id. deviceID
                // may be null.
                CommonHelper.setParams(event, "devid", deviceID, flag, "opentype")
                EventReporter.submitEvent(event)
            }
        }
    }
}
