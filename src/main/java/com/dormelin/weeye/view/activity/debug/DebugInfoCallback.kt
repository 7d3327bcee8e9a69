/*
 * Writes one debug value into the matching view of the activity's binding, chosen by the index
 * fixed at construction.
 */
package com.dormelin.weeye.view.activity.debug

import com.fenrofen.sdk.bean.UserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DebugInfoCallback(val activity: AppDebugActivity, val index: Int): (Any?) -> Unit {
    override fun invoke(info: Any?) {
        // Indices 0 to 5 expect a String and any other index expects a UserInfo; a null or
        // mismatched value makes the cast throw.
        when(index) {
            0 -> activity.binding.tvSourceApp.text = (info as String)
            1 -> activity.binding.tvVersionName.text = (info as String)
            2 -> activity.binding.tvVersionCode.text = (info as String)
            3 -> activity.binding.tvAppUiType.text = (info as String)
            4 -> activity.binding.tvDomainName.text = (info as String)
            5 -> activity.binding.tvRedirectDomainName.text = (info as String)
            else -> {
                val info = info as UserInfo
                activity.binding.apply {
                    tvPhoneCode.text = info.phoneCode
                    tvAccount.text = info.userAccount
                    tvUserId.text = info.userID.toString()
                    tvNickname.text = info.nickName
                    tvPushAlias.text = info.jpushAlias
                    // A negative loginTime shows as blank. Otherwise it is read as epoch
                    // milliseconds in the default time zone, so 0 under UTC shows "1970-01-01
                    // 00:00:00".
                    tvLoginTime.text = if (info.loginTime.toLong() < 0) {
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
