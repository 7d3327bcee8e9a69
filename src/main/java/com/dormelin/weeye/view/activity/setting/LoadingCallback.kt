/*
 * Closes AiAnalyzeActivityNew's loading indicator when a text request finishes. Success ignores
 * the returned data. Failure also shows a toast whose text CommonUtils2.getErrorMessage builds
 * from errorCode and the activity. Both code branches do the same work, so the code value changes
 * nothing.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback.device.TextCallback
import app.util.CommonUtils2

class LoadingCallback(val activity: AiAnalyzeActivityNew, val code: Int) :
    TextCallback {

    override fun onSuccess(data: String?) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> view.dismissLoading()
            else -> view.dismissLoading()
        }
        return
    }

    /**
     * errorMsg is not used; the toast text comes from errorCode alone.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                view.dismissLoading()
                view.showToastMessage(
                    CommonUtils2.getErrorMessage(
                        errorCode,
                        view
                    )
                )
            }
            else -> {
                view.dismissLoading()
                view.showToastMessage(
                    CommonUtils2.getErrorMessage(errorCode, view)
                )
            }
        }
        return
    }
}
