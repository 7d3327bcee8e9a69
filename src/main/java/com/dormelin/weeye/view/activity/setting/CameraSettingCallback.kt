/*
 * Reports the reply to a CameraCustomActivity setting change through the activity's handler and
 * keeps the SettingItemInfo that was applied. On success, code 0 stores info as sdRecordItem and
 * any other code stores it as alarmFrequencyItem, then a message is sent. On error only a message
 * is sent, and neither field changes. Nothing happens when the handler is null or the activity is
 * finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Handler
import app.callback.device.ResultCallback
import com.fenrofen.base.entity.app_bean.SettingItemInfo

class CameraSettingCallback : ResultCallback {
    val activity: CameraCustomActivity
    val info: SettingItemInfo
    val code: Int

    constructor(activity: CameraCustomActivity, info: SettingItemInfo, code: Int) {
        this.activity = activity
        this.info = info
        this.code = code
    }

    override fun onSuccess() {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    // The item is stored before the message is sent, so it is already set when the
                    // handler processes that message.
                    view.sdRecordItem = info
                    handler.sendEmptyMessage(view.codeGetHumanDetV1)
                }
                return
            }
            else -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    view.alarmFrequencyItem = info
                    handler.sendEmptyMessage(view.codeGetHumanDetDayV1)
                }
                return
            }
        }
    }

    /**
     * errorCode and errorMsg are not used; only the message code tells the activity which request
     * failed.
     */
    override fun onError2(errorCode: Int, errorMsg: String) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeSetHumanDetV1)
                }
                return
            }
            else -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeSetHumanDetDayV1)
                }
                return
            }
        }
    }
}
