/*
 * Handles replies to AI analysis requests made from AiAnalyzeActivity, and the constructor's mode
 * chooses how each reply is treated. An error in any mode closes the loading indicator and shows a
 * toast whose text CommonUtils2 derives from the error code. On success, mode 0 only schedules a
 * delayed handler message. Mode 1 parses the service status and redraws the activity's status
 * label, background and save button. Any other mode just closes the loading indicator. The
 * callback keeps no state of its own and writes straight into the activity's fields and views.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.device.TextCallback
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.AiAnalyyzeInfoBean
import app.util.CommonUtils2
import app.util.CommonUtils as JsonUtils
import app.json.SafeJsonObject
import kotlin.Lazy
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AiAnalyzeCallback3(private val activity: AiAnalyzeActivity, private val mode: Int) :
    TextCallback {
    /**
     * All three branches are identical, so the mode has no effect on error handling, and the code
     * is passed to getErrorMessage unchanged.
     */
    override fun onError(code: Int, msg: String) {
        when (mode) {
            0 -> {
                this.activity.dismissLoading()
                this.activity.showToastMessage(
                    CommonUtils2.getErrorMessage(
                        code,
                        this.activity
                    )
                )
            }

            1 -> {
                this.activity.dismissLoading()
                this.activity.showToastMessage(
                    CommonUtils2.getErrorMessage(
                        code,
                        this.activity
                    )
                )
            }

            else -> {
                this.activity.dismissLoading()
                this.activity.showToastMessage(
                    CommonUtils2.getErrorMessage(
                        code,
                        this.activity
                    )
                )
            }
        }
    }

    override fun onSuccess(result: String) {
        when (mode) {
            0 -> {
                // The loading indicator stays up here: message 200 is posted to uiHandler after
                // 3000 ms, and whatever the activity does with that message takes over from there.
                this.activity.uiHandler.sendEmptyMessageDelayed(200, 3000L)
            }

            1 -> {
                // Reading .value forces each Lazy. The casts below require faceSwitchLabel to hold
                // a TextView and vehicleSwitchLabel a RelativeLayout, otherwise a
                // ClassCastException is thrown.
                val faceSwitchLabel: Lazy<Any?> =
                    this.activity.faceSwitchLabel
                val vehicleSwitchLabel: Lazy<Any?> =
                    this.activity.vehicleSwitchLabel
                // Loading is closed before parsing, so a reply with no usable result still clears
                // the indicator.
                this.activity.dismissLoading()
                val jsonObject = SafeJsonObject(result, 0)
                // The payload is nested: the reply's result field holds a second JSON string,
                // which is parsed again into the info bean.
                val valueStr = jsonObject.optString("result")
                // If this parse yields null, the status branches are skipped and every view keeps
                // its previous state.
                val infoBean =
                    JsonUtils.fromJsonTyped(valueStr, AiAnalyzeInfoResponse()) as AiAnalyyzeInfoBean?
                if (infoBean != null) {
                    // The status is stored on the activity as projectIndex before branching, so it
                    // stays available after this callback returns.
                    this.activity.projectIndex =
                        infoBean.aiStatus.toInt()
                    // 1: expired, 2: activated, anything else: not activated yet
                    when (this.activity.projectIndex) {
                        1 -> {
                            (vehicleSwitchLabel.value as RelativeLayout).setBackground(
                                this.activity.resources.getDrawable(
                                    R.drawable.bg_btn_gray_ac_radius10, null
                                )
                            )
                            (this.activity.saveButton.value as TextView).visibility = View.GONE
                            (faceSwitchLabel.value as TextView).text =
                                this.activity.getString(R.string.device_cloud_expired)
                        }

                        2 -> {
                            (vehicleSwitchLabel.value as RelativeLayout).setBackground(
                                this.activity.resources.getDrawable(
                                    R.drawable.bg_btn_main_color_radius10,
                                    null
                                )
                            )
                            (this.activity.saveButton.value as TextView).visibility = View.GONE
                            // dueDate is read as milliseconds since the epoch and shown as
                            // year/month/day with Locale.CHINA in the default time zone. The label
                            // becomes the activated text, then that date, then the expire text.
                            val dataFormat2: DateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                            // With no dueDate the label text is left as it was, but the switch
                            // request below is still sent.
                            if (infoBean.dueDate != null) {
                                val date = Date(infoBean.dueDate.toLong())
                                val strData = dataFormat2.format(date)
                                (faceSwitchLabel.value as TextView).text =
                                    this.activity.getString(R.string.device_cloud_activated) + strData + this.activity.getString(
                                        R.string.device_cloud_expire
                                    )
                            }
                            // Of the three status cases, only the activated one calls
                            // requestAiSwitch, always with false.
                            this.activity.requestAiSwitch(false)
                        }

                        else -> {
                            (vehicleSwitchLabel.value as RelativeLayout).setBackground(
                                this.activity.resources.getDrawable(
                                    R.drawable.bg_btn_gray_ac_radius10,
                                    null
                                )
                            )
                            (this.activity.saveButton.value as TextView).text =
                                this.activity.getString(R.string.com_free_trial)
                            (this.activity.saveButton.value as TextView).visibility = View.VISIBLE
                            (faceSwitchLabel.value as TextView).text =
                                this.activity.getString(R.string.device_cloud_nonactivated)
                            (this.activity.saveButton.value as TextView).setTextColor(
                                this.activity.resources.getColor(
                                    R.color.color_gray_ac
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                // Modes other than 0 and 1 only clear the loading indicator and ignore the reply
                // body.
                this.activity.dismissLoading()
            }
        }
    }
}
