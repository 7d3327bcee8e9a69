/*
 * Turns the outcome of a request into messages on HumanDetectionActivity's uiHandler, with type
 * choosing which message codes are used. onSuccess sends successWhat0 to successWhat3, and
 * onError2 sends errorWhat0 to errorWhat3, for type 0, 1, 2 and any other value. Nothing is sent
 * when uiHandler is null or the activity is finishing or destroyed, and the error code and text
 * are not passed on.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Message

import app.callback.device.ResultCallback

class HumanDetectionCallback(
    private val activity: HumanDetectionActivity,
    private val type: Int
) : ResultCallback {
    override fun onSuccess() {
        when (type) {
            0 -> {
                // uiHandler is read when the callback fires, so if the activity has set it to null
                // by then, nothing is delivered.
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) {
                        it.sendEmptyMessage(activity.successWhat0)
                    }
                }
            }

            1 -> {
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) {
                        // A message from Message.obtain with only what set carries the same
                        // content as sendEmptyMessage in the other branches.
                        val message = Message.obtain()
                        message.what = activity.successWhat1
                        it.sendMessage(message)
                    }
                }
            }

            2 -> {
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) {
                        it.sendEmptyMessage(activity.successWhat2)
                    }
                }
            }

            else -> {
                // Any type other than 0, 1 or 2, negatives included, uses the third success code.
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) {
                        it.sendEmptyMessage(activity.successWhat3)
                    }
                }
            }
        }
    }

    /**
     * Errors go through the same null and lifecycle checks; only the what code reaches the
     * handler, while code and errorMsg are dropped.
     */
    override fun onError2(code: Int, errorMsg: String) {
        when (type) {
            0 -> {
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) it.sendEmptyMessage(activity.errorWhat0)
                }
            }

            1 -> {
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) {
                        val message = Message.obtain()
                        message.what = activity.errorWhat1
                        it.sendMessage(message)
                    }
                }
            }

            2 -> {
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) it.sendEmptyMessage(activity.errorWhat2)
                }
            }

            else -> {
                activity.uiHandler?.let {
                    if (!activity.isFinishingOrDestroyed()) it.sendEmptyMessage(activity.errorWhat3)
                }
            }
        }

    }
}
