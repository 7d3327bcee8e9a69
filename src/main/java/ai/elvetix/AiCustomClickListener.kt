/*
 * Reacts to taps on the custom AI analysis screen. Type 0 runs the same SettingsStore and cai
 * check as the custom branch of AiCloudClickListener, without its service-state redirect, and then
 * either opens the policy dialog or calls proceedAnalyze. Any other type only shows an
 * instructions dialog.
 */
package ai.elvetix

import android.view.View
import androidx.camera.camera2.internal.o00O0O_2
import app.chime.DialogActionHandler
import app.device.SdkUtils
import app.util.DialogUtils
import app.util.SettingsStore
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity

class AiCustomClickListener(private val activity: AiAnalyzeCategoryCustomActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                SettingsStore.getCacheInstance()
                SettingsStore.init(activity)
                if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                    val info = activity.getViewModel().getDeviceInfo()!!
                    if (SdkUtils.isNonEmptyJsonArray(info.cai)) {
                        DialogUtils.showAiPolicyDialog(
                            activity,
                            AiCategoryCustomListener(activity, 3)
                        )
                        return
                    }
                }
                activity.proceedAnalyze()
            }

            else -> {
                // The title and guide text come from string resources, with the text passed
                // through o00O0O_2.OooO0Oo together with "* ". Both button labels are empty, the
                // dialog_util_confirm_2 layout is used, and DialogActionHandler(9) is its handler.
                DialogUtils.showLayoutDialog(
                    activity,
                    activity.getString(R.string.ai_analysis_package_instructions),
                    o00O0O_2.OooO0Oo("* ", activity.getString(R.string.ai_analysis_use_guide_tip)),
                    "",
                    "",
                    DialogActionHandler(9),
                    null,
                    null,
                    null,
                    R.layout.dialog_util_confirm_2
                )
            }
        }
    }
}
