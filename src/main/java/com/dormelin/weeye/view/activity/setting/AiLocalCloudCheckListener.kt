/*
 * Reacts to AI tag switches on the local/cloud settings screen and to a choice dialog. A switch
 * change records the new state on its item, then rebuilds the full tag map from every item in the
 * matching list and sends it to the view model. Each request therefore carries all tags, not just
 * the changed one. A deviceType of 1 uses cloud items, and any other value uses local items.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.DialogInterface
import android.widget.CompoundButton
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.dormelin.weeye.view.adapter.AiSettingListener as OnItemCheckedListener
import app.util.ChoiceDialogListener
import app.util.SettingsStore
import app.encoding.StringFormatter
import app.json.SafeJsonObject

/**
 * AiLocalCloudCheckListener - Callback/listener
 */

class AiLocalCloudCheckListener(
    val activity: AiAnalyzeLocalCloudActivity,
    val deviceType: Int
) : ChoiceDialogListener, OnItemCheckedListener {

    override fun onItemCheckedChanged(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        if (deviceType != 1) {
            // Changes from disabled buttons are ignored before any state is written.
            if (!buttonView.isEnabled) {
                return
            }
            activity.localItems[position].setCheck(isChecked)
            val json = StringFormatter.mapOf(1, "enable")
            val safeJsonObject = SafeJsonObject()
            for (settingAiItemBean in activity.localItems) {
                // Local values are the ints 1 and 0, and the map is nested under "type"; for
                // example, two items with only the first checked give the values 1 and 0.
                safeJsonObject.put(
                    settingAiItemBean.getAiModel().getLocalTag(),
                    if (settingAiItemBean.getCheck()) 1 else 0
                )
            }
            json.put("type", safeJsonObject)
            activity.aiViewModel.checkTagEnabled(json.toString())
        } else {
            if (!buttonView.isEnabled) {
                return
            }
            activity.cloudItems[position].setCheck(isChecked)
            val safeJsonObject2 = SafeJsonObject()
            for (settingAiItemBean2 in activity.cloudItems) {
                // Cloud values are the strings "1" and "0", sent as a flat object with no wrapper.
                safeJsonObject2.put(
                    settingAiItemBean2.getAiModel().getCloudTag(),
                    if (settingAiItemBean2.getCheck()) "1" else "0"
                )
            }
            activity.aiViewModel.updateDeviceTag(safeJsonObject2.toString())
        }
    }

    override fun onChoice(dialog: DialogInterface?, files: Array<String>?) {
        // Dismisses the dialog if present and reloads the screen's data, then initialises
        // SettingsStore before setting its upgrade-dialog flag.
        dialog?.dismiss()
        activity.refreshData()
        SettingsStore.getCacheInstance()
        SettingsStore.init(activity)
        SettingsStore.setShowUpgradeAiDialog()
    }
}
