/*
 * Parses text replies for the alarm push screen, with the mode chosen at construction picking what
 * the reply means. Mode 0 reads an AI project bean from the reply's "result" field and shows or
 * hides two rows according to whether a package is active. Any other mode keeps the whole reply as
 * the activity's push settings and sets each switch from it, but only for the features the camera
 * reports. Both success and error paths dismiss loading only while the page is still alive, and
 * mode 0 ignores errors.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import android.view.View
import app.callback.device.TextCallback
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import app.util.CommonUtils
import app.json.SafeJsonObject
import com.fenrofen.base.base.activity.BaseActivity

/**
 * AlarmPushResponseCallback —— ReceiveAlarmPushActivity 的请求回调，按 mode 分派到不同的 onSuccess / onError 体。
 * mode = 0：查询 AI 套餐并显示对应设置项
 * 其他：加载报警推送设置并刷新开关
 */
class AlarmPushResponseCallback(
    val activity: ReceiveAlarmPushActivity,
    val mode: Int
) : TextCallback {
    private fun ignoreResult(i:Int,s:String){

    }


    override fun onSuccess(result: String) {
        when (mode) {
            0 -> {
                val jsonObject = SafeJsonObject(result, 0)
                // Without a "result" key, the AI package flag and both rows keep their previous
                // state.
                if (jsonObject.has("result")) {
                    val aiAnalyzeProjectBean: AiAnalyzeProjectBean? = CommonUtils.fromJsonTyped(
                        jsonObject.optString(
                            "result"
                        ), AiAnalyzeProjectTypeToken()
                    ) as AiAnalyzeProjectBean?

                    val packageAiType = aiAnalyzeProjectBean?.packageAiType
                    // The type string is parsed as an integer: "2" enables the package, while "0"
                    // or null give false; a non-numeric string makes toInt throw
                    // NumberFormatException.
                    activity.aiPackageEnabled = (if (packageAiType != null) packageAiType.toInt() else 0) > 0
                    if (activity.aiPackageEnabled) {
                        // With a package, each row is only ever made visible, and only when the
                        // camera reports that feature above zero; neither row is hidden in this
                        // branch.
                        if (activity.cameraInfo!!.eat > 0) {
                            activity.binding.dRow.visibility = View.VISIBLE
                        }
                        if (activity.cameraInfo!!.mmn > 0) {
                            activity.binding.aRow.visibility = View.VISIBLE
                        }
                    } else {
                        activity.binding.dRow.visibility = View.GONE
                        activity.binding.aRow.visibility = View.GONE
                    }
                }
            }

            else -> {
                if (!activity.isPageDestroyed()) {
                    activity.dismissLoading()
                    // An empty reply leaves the earlier pushSettings and all the switches
                    // unchanged.
                    if (!TextUtils.isEmpty(result)) {
                        activity.pushSettings = SafeJsonObject(result, 0)
                        // Each switch is touched only when its camera field is positive, and it is
                        // checked only when the stored value under its key equals 1.
                        if (activity.cameraInfo!!.outf > 0) {
                            BaseActivity.setSwitchChecked(
                                activity.binding.switchD,
                                activity.pushSettings?.optInt(activity.outfKey) == 1
                            )
                        }
                        if (activity.cameraInfo!!.eat > 0) {
                            BaseActivity.setSwitchChecked(
                                activity.binding.switchB,
                                activity.pushSettings?.optInt(activity.eatKey) == 1
                            )
                        }
                        if (activity.cameraInfo!!.ptd > 0) {
                            BaseActivity.setSwitchChecked(
                                activity.binding.switchE,
                                activity.pushSettings?.optInt(activity.ptdKey) == 1
                            )
                        }
                        if (activity.cameraInfo!!.dcb > 0) {
                            BaseActivity.setSwitchChecked(
                                activity.binding.switchF,
                                activity.pushSettings?.optInt(activity.dcbKey) == 1
                            )
                        }
                        if (activity.cameraInfo!!.mmn > 0) {
                            BaseActivity.setSwitchChecked(
                                activity.binding.switchC,
                                activity.pushSettings?.optInt(activity.mmnKey) == 1
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Mode 0 fails silently because it never showed loading; the other modes close loading unless
     * the page is gone.
     */
    override fun onError(code: Int, message: String?) {
        when (mode) {
            0 -> {
            }

            else -> {
                if (!activity.isPageDestroyed()) {
                    activity.dismissLoading()
                }
            }
        }
    }

}
