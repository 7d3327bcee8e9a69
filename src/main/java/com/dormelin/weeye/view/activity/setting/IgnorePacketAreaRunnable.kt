/*
 * Runs one of two UI steps on the ignore-area screen by kind: 0 hides the tips row; any other kind
 * records the scan-guide flag in preferences before building the guide, then shows a highlight
 * guide anchored on the scan icon.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.binioter.guideview.GuideBuilder
import app.guide.GuideTipPage
import app.device.PreferenceStore
import app.settings.FlagProvider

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
                val builder = GuideBuilder()
                builder.setTargetView(anchor)
                builder.setAlpha(200)
                builder.setHighTargetPadding(10)
                builder.setHighTargetGraphStyle(1)
                builder.setOnVisibilityChangedListener(FlagProvider(7))
                val page = GuideTipPage(1)
                // The tip page gets the activity as its context before it joins the builder.
                page.context = activity
                builder.addComponent(page)
                val guide = builder.createGuide()
                guide.show(activity)
            }
        }
    }
}
