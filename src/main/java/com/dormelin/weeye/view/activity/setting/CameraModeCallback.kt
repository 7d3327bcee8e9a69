/*
 * Reports the result of a camera work-mode change back to a CameraModeActivity. Success stores the
 * mode in workMode on the calling thread, and then posts a CameraModeSuccessRunnable to the UI
 * thread. Failure posts a CameraModeFailureRunnable that carries the error text. Both paths pass
 * codes 0 to 2 through unchanged and fold any other mode into 3.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback.device.ResultCallback

class CameraModeCallback(
    val activity: CameraModeActivity,
    val mode: Int,
) : ResultCallback {
    override fun onError2(i: Int, errorMsg: String) {
        // The branches differ only in the code they pass, so for example a mode of 7 reaches the
        // runnable as 3.
        when (mode) {
            0 -> {
                activity.runOnUiThread(
                    CameraModeFailureRunnable(
                        activity,
                        errorMsg,
                        0,
                    ),
                )
            }

            1 -> {
                activity.runOnUiThread(
                    CameraModeFailureRunnable(
                        activity,
                        errorMsg,
                        1,
                    ),
                )
            }

            2 -> {
                activity.runOnUiThread(
                    CameraModeFailureRunnable(
                        activity,
                        errorMsg,
                        2,
                    ),
                )
            }

            else -> {
                activity.runOnUiThread(
                    CameraModeFailureRunnable(
                        activity,
                        errorMsg,
                        3,
                    ),
                )
            }
        }
    }

    override fun onSuccess() {
        when (mode) {
            0 -> {
                // workMode is written before the post, so code that runs before the runnable
                // already sees the new mode.
                activity.workMode = 0
                activity.runOnUiThread(CameraModeSuccessRunnable(activity, 0))
            }

            1 -> {
                activity.workMode = 1
                activity.runOnUiThread(CameraModeSuccessRunnable(activity, 1))
            }

            2 -> {
                activity.workMode = 2
                activity.runOnUiThread(CameraModeSuccessRunnable(activity, 2))
            }

            else -> {
                // Any mode outside 0 to 2 is stored as 3, so a request made with 5 reads back as
                // 3.
                activity.workMode = 3
                activity.runOnUiThread(CameraModeSuccessRunnable(activity, 3))
            }
        }
    }
}
