/*
 * Handles clicks on the Wi-Fi connect screen, with `action` choosing one of three behaviours.
 * Action 0 opens RouterSettingQuestionActivity. Action 1 checks the entered network name and
 * password and hands them back to the calling activity. Any other value flips the boolean kept in
 * the `tvPwdChk` tag through `updateSwitchState`.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.RouterSettingQuestionActivity
import com.fenrofen.base.view.ClearEditText

class WifiConnectClickListener(val activity: WifiConnectActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val intent = Intent(activity, RouterSettingQuestionActivity::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val ssid = (activity.binding.wifiNameEt as EditText).text.toString()
                val pwd = (activity.binding.pwdEt as ClearEditText).text.toString()
                // The name is checked before the password, so when both are empty only the name
                // toast appears. Either failure leaves the screen open.
                if (ssid.isEmpty()) {
                    activity.showToast(R.string.toast_ssid_null)
                    return
                } else if (pwd.isEmpty()) {
                    activity.showToast(R.string.toast_null_password)
                    return
                }
                // The caller reads the result extras under the keys "ssid" and "pwd". `finish`
                // follows `setResult` so the result is delivered when this screen closes.
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("ssid", ssid)
                bundle.putString("pwd", pwd)
                intent.putExtras(bundle)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                // The tag must already hold a Boolean or this cast throws. The negated value is
                // passed on, so each click flips the state.
                val selected = (activity.binding.tvPwdChk as ImageView).tag as Boolean
                activity.updateSwitchState(!selected)
            }
        }
    }
}
