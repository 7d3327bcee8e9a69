/*
 * Forwards the outcome of a device request to CameraCustomActivity's handler as a message code, so
 * the follow-up work runs on that handler's looper. Each constructor code maps to one message for
 * onSuccess and another for onError2, and both are read from fields on the activity. A branch
 * sends nothing when the handler is null or the activity is finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Handler
import android.os.Message
import app.callback.device.ResultCallback

class CameraHandlerCallback(val activity: CameraCustomActivity, val code: Int) :
    ResultCallback {

    override fun onSuccess() {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                val handler: Handler? = view.handler
                // This check keeps a late reply from posting work to a screen that is closing.
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeSetSdRecordV)
                }
                return
            }
            1 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    // Message.obtain takes a message from the pool; with only what set, sending it
                    // has the same effect as sendEmptyMessage in the other branches.
                    val msg = Message.obtain()
                    msg.what = view.codeGetHumanDetV2
                    handler.sendMessage(msg)
                }
                return
            }
            2 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeGetHumanDetDayV2)
                }
                return
            }
            else -> {
                // Code 3 and any code not listed above land here.
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeGetHumanDetNightV2)
                }
                return
            }
        }
    }

    /**
     * errorCode and errorMsg are not used; the failure is signalled only by which message code is
     * sent.
     */
    override fun onError2(errorCode: Int, errorMsg: String) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeSetAlarmFrequencyV)
                }
                return
            }
            1 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    val msg = Message.obtain()
                    msg.what = view.codeSetHumanDetV2
                    handler.sendMessage(msg)
                }
                return
            }
            2 -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeSetHumanDetDayV2)
                }
                return
            }
            else -> {
                val handler: Handler? = view.handler
                if (handler != null && !view.isFinishingOrDestroyed) {
                    handler.sendEmptyMessage(view.codeSetHumanDetNightV2)
                }
                return
            }
        }
    }
}
