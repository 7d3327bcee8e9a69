/*
 * Runs one of several UI jobs on the cloud plan screen, picked by mode. Mode 0 reposts itself as
 * mode 2 on the UI thread, and mode 1 shows a one-off guide over the copy icon. Mode 2 lets the
 * content web view size itself to its content, and any other mode shows a confirm dialog with the
 * refund tips text.
 */
package app.cloud.devices

import android.content.Context
import android.widget.ImageView
import app.zaldavo.NoOpCallback
import app.chime.DialogActionHandler
import app.guide.GuideLayoutFactory
import app.ui.binding.HuntingPlanDetailBinding
import app.ui.binding.CloudSelectDeviceBinding
import app.util.DialogUtils
import app.util.SettingsStore
import com.binioter.guideview.GuideBuilder
import com.velrizo.smarteye.R
import com.fenrofen.base.view.NestedWebView
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity

class PlanActivityRunnable(
    private val activity: CloudServicePlan3Activity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.runOnUiThread(PlanActivityRunnable(activity, 2))
            1 -> {
                SettingsStore.getInstance()
                // The store is fetched and initialised with the activity before every read or
                // write of its preferences.
                SettingsStore.init(activity)
                // The card guide is shown only once
                if (!SettingsStore.preferences.getBoolean("show_card_guide", false)) {
                    SettingsStore.getInstance()
                    SettingsStore.init(activity)
                    // The flag is saved before the guide is built, so later runs skip the guide
                    // even if showing it fails.
                    SettingsStore.preferences.edit().putBoolean("show_card_guide", true).apply()
                    val builder = GuideBuilder()
                    builder.setTargetView((activity.binding.selectDeviceBinding as CloudSelectDeviceBinding).copyIcon as ImageView)
                    builder.setAlpha(200)
                    builder.setHighTargetPadding(15)
                    builder.setHighTargetGraphStyle(1)
                    builder.setOnVisibilityChangedListener(NoOpCallback())
                    builder.addComponent(GuideLayoutFactory(18))
                    builder.createGuide().show(activity)
                }
            }
            2 -> {
                val layoutParams =
                    ((activity.binding.contentBinding as HuntingPlanDetailBinding).contentHost as NestedWebView).layoutParams
                // wrap content
                layoutParams.height = -2
                ((activity.binding.contentBinding as HuntingPlanDetailBinding).contentHost as NestedWebView).layoutParams =
                    layoutParams
            }
            else -> {
                val context: Context = activity
                // The title and both button texts are passed empty; only the message and the
                // handler built with 9 are given.
                DialogUtils.showConfirmDialogWithResult(
                    context,
                    "",
                    context.getString(R.string.service_google_pay_refund_tips),
                    "",
                    "",
                    DialogActionHandler(9),
                    null
                )
            }
        }
    }
}
