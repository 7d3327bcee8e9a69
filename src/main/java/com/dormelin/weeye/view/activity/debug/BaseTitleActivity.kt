/*
 * Gives title-bar screens one call that wires the back button to close the activity and colors the
 * status bar and toolbar for a light or dark theme. The public initTitleBar overloads pick the
 * background color by theme, then pass it to two private helpers. initStatusBar handles the system
 * bar, and initToolBar handles the binding's views. Without an explicit flag, a subclass gets the
 * light theme.
 */
package com.dormelin.weeye.view.activity.debug

import androidx.core.content.res.ResourcesCompat
import com.fenrofen.base.databinding.ActivityActionbarBinding
import com.fenrofen.base.util.StatusBarUtils
import com.dormelin.weeye.R

open class BaseTitleActivity : BaseKotlinActivity() {

    /**
     * 默认使用白主题
     * */
    fun initTitleBar(titleBarBinding: ActivityActionbarBinding) {
        initTitleBar(titleBarBinding, true)
    }

    /**
     * 使用主题，根据主题进行颜色切换
     * */
    fun initTitleBar(titleBarBinding: ActivityActionbarBinding, isLight: Boolean) {
        // The back icon always ends the current activity, whichever theme is chosen.
        titleBarBinding.ivBack.setOnClickListener {
            finish()
        }

        // The same color resource goes to both the status bar and the toolbar background so the
        // two blend into one strip: white for light, color_main for dark.
        if (isLight) {
            initStatusBar(isLight, R.color.color_white)
            initToolBar(titleBarBinding, isLight, R.color.color_white)
        } else {
            initStatusBar(isLight, R.color.color_main)
            initToolBar(titleBarBinding, isLight, R.color.color_main)
        }
    }

    /**
     * Sets the status bar's color first and then the icon mode: light mode for the light theme and
     * dark mode otherwise. Both calls pass the same fixed argument 3.
     */
    private fun initStatusBar(isLight: Boolean, colorRes: Int) {
        StatusBarUtils.setStatusBarColor(this, colorRes)
        if (isLight) {
            StatusBarUtils.StatusBarLightMode(this, 3)
        } else {
            StatusBarUtils.StatusBarDarkMode(this, 3)
        }
    }

    /**
     * Keeps foreground and background in contrast. Dark icons and font_dark text go on the white
     * bar, and white icons and font_white text go on the color_main bar.
     */
    private fun initToolBar(titleBarBinding: ActivityActionbarBinding, isLight: Boolean, colorRes: Int) {
        titleBarBinding.toolbar.setBackgroundResource(colorRes)
        if (isLight) {
            titleBarBinding.ivBack.setImageResource(R.drawable.btn_back)
            titleBarBinding.ivSubmit.setImageResource(R.drawable.btn_delete)
            // The title and the right-hand text always share one color, looked up with a null
            // theme.
            titleBarBinding.tvTitle.setTextColor(
                ResourcesCompat.getColor(resources, R.color.font_dark, null)
            )
            titleBarBinding.tvRightText.setTextColor(
                ResourcesCompat.getColor(resources, R.color.font_dark, null)
            )
        } else {
            titleBarBinding.ivBack.setImageResource(R.drawable.btn_back_white)
            titleBarBinding.ivSubmit.setImageResource(R.drawable.btn_delete_w)
            titleBarBinding.tvTitle.setTextColor(
                ResourcesCompat.getColor(resources, R.color.font_white, null)
            )
            titleBarBinding.tvRightText.setTextColor(
                ResourcesCompat.getColor(resources, R.color.font_white, null)
            )
        }
    }

}
