package com.dormelin.weeye.view.activity.debug

import com.fenrofen.sdk.bean.UserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Indices 0 to 5 expect a String value and any other index expects a UserInfo. A value of another
 * type throws at the cast.
 */
class DebugInfoCallback(val activity: AppDebugActivity, val index: Int): (Any?) -> Unit {
    override fun invoke(info: Any?) {
        when(index) {
            0 -> activity.binding.loginText.text = (info as String)
            1 -> activity.binding.previewText.text = (info as String)
            2 -> activity.binding.upgradeText.text = (info as String)
            3 -> activity.binding.deviceText.text = (info as String)
            4 -> activity.binding.baseUrlText.text = (info as String)
            5 -> activity.binding.userIdText.text = (info as String)
            else -> {
                val info = info as UserInfo
                activity.binding.apply {
                    phoneCodeText.text = info.phoneCode
                    accountText.text = info.userAccount
                    uidText.text = info.userID.toString()
                    nicknameText.text = info.nickName
                    aliasText.text = info.jpushAlias
                    // A negative loginTime shows an empty string. Otherwise it is read as epoch
                    // milliseconds and formatted in the device's default time zone. Locale.CHINA
                    // only sets the formatting locale.
                    rightText.text = if (info.loginTime.toLong() < 0) {
                        ""
                    } else {
                        val date = Date(info.loginTime.toLong())
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        sdf.format(date)
                    }
                }
            }
        }
    }
}
