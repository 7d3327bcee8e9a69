/*
 * Handles clicks on the AI analysis category screen, choosing behaviour by the type fixed at
 * construction. Type 0 initialises SettingsStore with the activity, then either opens the AI
 * policy dialog or goes straight to proceedToAnalysis. Any other type shows an instructions
 * dialog.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.device.MultiActionCallback
import app.util.DialogUtils
import app.util.SettingsStore
import app.device.SdkUtils

/**
 * AiCategoryClickListener - View click handler
 */

class AiCategoryClickListener(
    val activity: AiAnalyzeCategoryActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                SettingsStore.getCacheInstance()
                SettingsStore.init(activity)
                // The camera's cai value is inspected only when this check returns false; a true
                // result skips both the check and the policy dialog.
                if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                    // Throws if the view model has no camera info yet.
                    val cameraInfo = activity.aiViewModel.getCameraInfo()!!
                    // A non-empty cai JSON array leads to the policy dialog, built with a callback
                    // carrying the activity and code 3. An empty array, or one that is not a JSON
                    // array, goes straight to analysis.
                    if (SdkUtils.isNonEmptyJsonArray(cameraInfo.cai)) {
                        DialogUtils.showAiPolicyDialog(
                            activity,
                            AiAnalyzeCategoryCallback(activity, 3)
                        )
                    } else {
                        activity.proceedToAnalysis()
                    }
                } else {
                    activity.proceedToAnalysis()
                }
            }
            else -> {
                // The body text is the usage tip prefixed with "* ". Empty strings and nulls fill
                // the remaining slots, and dialog_util_confirm_2 supplies the layout.
                DialogUtils.showLayoutDialog(
                    activity,
                    activity.getString(R.string.ai_analysis_package_instructions),
                    "* " + activity.getString(R.string.ai_analysis_use_guide_tip),
                    "",
                    "",
                    MultiActionCallback(19),
                    null,
                    null,
                    null,
                    R.layout.dialog_util_confirm_2
                )
            }
        }
    }
}
