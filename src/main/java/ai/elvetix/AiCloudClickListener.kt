/*
 * Handles a tap that starts AI analysis on one of two activities, picked by type. When not enabled
 * and the activity's service state is not 1, it sends the user to the cloud service list instead.
 * Otherwise SettingsStore is initialized first. If shouldShowUpgradeAiDialog returns false and the
 * device info has a non-empty cai array, a policy dialog opens and its listener carries the flow
 * on. In every other case the activity's own proceed method runs at once.
 */
package ai.elvetix

import android.view.View
import app.device.SdkUtils
import app.util.DialogUtils
import app.util.SettingsStore
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity

/**
 * Type 0 is for AiAnalyzeCategoryCustomActivity and any other type for
 * AiAnalyzeCategoryElveTixActivity. The activity passed in must match, or the cast fails.
 */
class AiCloudClickListener(private val enable: Boolean, private val activity: BaseActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val customActivity = activity as AiAnalyzeCategoryCustomActivity
                if (!enable) {
                    if (customActivity.serviceState != 1) {
                        // The activity's own intent is retargeted with setClass, so its extras go
                        // along and its stored intent now names CloudServiceListActivity.
                        customActivity.intent.setClass(customActivity, CloudServiceListActivity::class.java)
                        customActivity.startActivity(customActivity.intent)
                        return
                    }
                }
                SettingsStore.getCacheInstance()
                SettingsStore.init(customActivity)
                if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                    // The !! throws if the view model holds no device info yet.
                    val info = customActivity.getViewModel().getDeviceInfo()!!
                    if (SdkUtils.isNonEmptyJsonArray(info.cai)) {
                        DialogUtils.showAiPolicyDialog(
                            customActivity,
                            AiCategoryCustomListener(customActivity, 3)
                        )
                        return
                    }
                }
                customActivity.proceedAnalyze()
            }

            else -> {
                // Mirrors the branch above but reads cloudServiceState and hands the dialog a
                // DetectionActionListener of type 2, whose onChoice dismisses, calls
                // proceedDetection and then sets the upgrade-AI flag.
                val detectionActivity = activity as AiAnalyzeCategoryElveTixActivity
                if (!enable) {
                    if (detectionActivity.cloudServiceState != 1) {
                        detectionActivity.intent.setClass(detectionActivity, CloudServiceListActivity::class.java)
                        detectionActivity.startActivity(detectionActivity.intent)
                        return
                    }
                }
                SettingsStore.getCacheInstance()
                SettingsStore.init(detectionActivity)
                if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                    val info = detectionActivity.getViewModel().getDeviceInfo()!!
                    if (SdkUtils.isNonEmptyJsonArray(info.cai)) {
                        DialogUtils.showAiPolicyDialog(
                            detectionActivity,
                            DetectionActionListener(detectionActivity, 2)
                        )
                        return
                    }
                }
                detectionActivity.proceedDetection()
            }
        }
    }
}
