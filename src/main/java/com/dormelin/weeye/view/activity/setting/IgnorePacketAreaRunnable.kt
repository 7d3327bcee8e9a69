package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.binioter.guideview.OooOO0O_2
import app.guide.GuideTipPage
import app.device.PreferenceStore
import app.settings.FlagProvider

/**
 * Kind 0 hides the tips bar; any other kind shows the scan guide once over the scan icon.
 */
class IgnorePacketAreaRunnable(
    val activity: IgnorePacketAreaActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {  // 隐藏提示
                activity.llTips.visibility = View.GONE
            }
            else -> {  // 显示扫描引导
                val anchor = activity.ivScan
                // 标记扫描引导
                PreferenceStore.putBoolean("guide_pacakge_scan", true)
                // 设置引导视图
                val builder = OooOO0O_2()
                builder.OooO(anchor)
                builder.OooO0OO(200)
                builder.OooO0o(10)
                builder.OooO0o0(1)
                builder.OooO0oO(FlagProvider(7))
                val page = GuideTipPage(1)
                page.context = activity
                builder.OooO00o(page)
                val guide = builder.OooO0O0()
                guide.OooO0O0(activity)
            }
        }
    }
}
