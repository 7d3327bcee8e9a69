/*
 * Runs one of three UI tasks on the cloud service plan screen, picked by mode: a one-time guide
 * over the copy icon, a confirm dialog with refund tips, or a guide over the tip view or the base
 * check. The two guide branches build a GuideBuilder the same way and store the result on the
 * activity as cardGuide or switchGuide before showing it. Mode 0 is limited by a flag persisted in
 * SettingsStore preferences, while the last branch is limited by the activity's in-memory tipShown
 * field.
 */
package app.cloud.callback

import android.view.View
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import app.zaldavo.ListSorter
import app.zaldavo.ErrorConsumer
import app.chime.DialogActionHandler
import app.guide.GuideLayoutFactory
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.SettingsStore

/**
 * 云服务套餐页任务：显示引导或退款提示弹窗。
 */
class PlanActionRunnable(
    @JvmField val activity: CloudServicePlanActivity,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                SettingsStore.init(activity)
                // The default of false means the guide shows when the flag was never written.
                if (!SettingsStore.preferences.getBoolean("show_card_guide", false)) {
                    SettingsStore.init(activity)
                    // The flag is written before the guide is built, so even if showing fails it
                    // is not tried again.
                    SettingsStore.preferences.edit().putBoolean("show_card_guide", true).apply()
                    val guideViewBuilder = GuideBuilder()
                    guideViewBuilder.setTargetView(activity.binding.cloudSelect.copyIcon)
                    guideViewBuilder.setAlpha(200)
                    guideViewBuilder.setHighTargetPadding(15)
                    guideViewBuilder.setHighTargetGraphStyle(1)
                    guideViewBuilder.setOnVisibilityChangedListener(ListSorter())
                    guideViewBuilder.addComponent(GuideLayoutFactory(18))
                    activity.cardGuide = guideViewBuilder.createGuide()
                    activity.cardGuide.show(activity)
                }
            }
            1 -> {
                DialogUtils.showConfirmDialogWithResult(activity, "", activity.getString(R.string.service_google_pay_refund_tips), "", "", DialogActionHandler(17), null)
            }
            else -> {
                // Any mode other than 0 and 1 lands here.
                if (!activity.tipShown) {
                    // The tip view is preferred while visible; otherwise the base check becomes
                    // the guide target.
                    val action = if (activity.binding.moreSettings.tipView.visibility == View.VISIBLE) activity.binding.moreSettings.tipView else activity.binding.cloudSelect.baseCheck
                    // A null or false checkedState skips the guide, and tipShown stays false, so a
                    // later run may still show it.
                    if (activity.viewModel.checkedState.value == true && action.visibility == View.VISIBLE) {
                        val guideViewBuilder = GuideBuilder()
                        guideViewBuilder.setTargetView(action)
                        guideViewBuilder.setAlpha(200)
                        guideViewBuilder.setHighTargetPadding(15)
                        // The highlight corner radius is 30 dp converted to pixels for this
                        // activity.
                        guideViewBuilder.setHighTargetCorner(DisplayUtils.dpToPxInt(30, activity))
                        guideViewBuilder.setHighTargetGraphStyle(0)
                        guideViewBuilder.setOnVisibilityChangedListener(ErrorConsumer())
                        guideViewBuilder.addComponent(GuideLayoutFactory(17))
                        activity.switchGuide = guideViewBuilder.createGuide()
                        activity.switchGuide.show(activity)
                        activity.tipShown = true
                    }
                }
            }
        }
    }
}
