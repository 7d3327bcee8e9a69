/*
 * Reacts to a radio choice on one of three screens, and the mode given at construction picks which
 * screen the activity is cast to. Mode 0 sets the record type on a CloudPlanActivity, resets the
 * payment choice and refreshes the package lists. Mode 1 maps the night-light radios to a light
 * mode and sends it with the colour from the colour picker. Any other mode does the same for the
 * warm-light radios with a fixed colour. The light modes show the loading state first and send the
 * change through DeviceManager.switchRgbLightMode.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.RadioButton
import android.widget.RadioGroup
import app.callback11.DeviceManager
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import logging.AppLog

class RadioModeListener(
    val activity: BaseActivity,
    val mode: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        when (mode) {
            0 -> {
                val cloudActivity = activity as CloudPlanActivity
                // payMethodItems must hold at least one item, because both branches read index 0
                // as the new payType.
                val payMethlod: MutableList<BaseItemInfo> = cloudActivity.payMethodItems
                // Only the event and day buttons are handled, so any other checked id changes
                // nothing.
                when (
                    group
                        .findViewById<RadioButton>(i)
                        .id
                ) {
                    R.id.rb_record_type_event -> {
                        // Changing the record type resets the selected position to 0 and the pay
                        // type to the first method.
                        cloudActivity.selectedPosition = 0
                        cloudActivity
                            .payType = payMethlod.get(0).type

                        cloudActivity.rg_record_type.check(R.id.rb_record_type_event)
                        cloudActivity.storageType = 0
                        cloudActivity.selectPackage(
                            cloudActivity.selectedGroup,
                            cloudActivity.selectedIndex,
                        )
                        // The list refresh uses 1 for events and 2 for days, while storageType
                        // uses 0 and 1 for the same choices.
                        cloudActivity.refreshPackageLists(1)
                    }

                    R.id.rb_record_type_day -> {
                        cloudActivity.selectedPosition = 0
                        cloudActivity
                            .payType = payMethlod.get(0).type

                        cloudActivity.rg_record_type.check(R.id.rb_record_type_day)
                        cloudActivity.storageType = 1
                        cloudActivity.selectPackage(
                            cloudActivity.selectedGroup,
                            cloudActivity.selectedIndex,
                        )
                        cloudActivity.refreshPackageLists(2)
                    }
                }
            }

            1 -> {
                val nightLightSettingActivity = activity as NightLightSettingActivity
                nightLightSettingActivity.setLoadingVisible(true)
                val binding = nightLightSettingActivity.binding
                // This local mode hides the listener's mode property inside the branch.
                val mode: Int
                // An unknown id falls back to mode 0, the same as the always radio. For example,
                // the flow radio sends 2.
                if (i == binding.alwaysRadio.getId()) {
                    mode = 0
                } else if (i == binding.breathRadio.getId()) {
                    mode = 1
                } else if (i == binding.flowRadio.getId()) {
                    mode = 2
                } else {
                    mode = 0
                }
                AppLog.logInfo(nightLightSettingActivity.TAG, "mode->$mode")
                // The colour is read from the picker at the moment of the change and sent together
                // with the mode.
                val c = binding.hsvView.getColorRGB()
                DeviceManager.getInstance()
                    .switchRgbLightMode(
                        mode,
                        c,
                        NightLightSettingListener(nightLightSettingActivity, 0),
                    )
            }

            else -> {
                val warmLightActivity = activity as WarmLightSettingActivity
                warmLightActivity.setLoadingVisible(true)
                val binding = warmLightActivity.binding
                val mode: Int
                // Warm light has no mode 1: the first radio sends 0, the second sends 2, and
                // anything else falls back to 0.
                if (i == binding.firstRadio.getId()) {
                    mode = 0
                } else if (i == binding.secondRadio.getId()) {
                    mode = 2
                } else {
                    mode = 0
                }
                AppLog.logInfo(warmLightActivity.className, "mode->$mode")
                // Warm light always uses a fixed red colour value
                DeviceManager.getInstance()
                    .switchRgbLightMode(
                        mode,
                        "[255,0,0]",
                        WarmLightCallback(warmLightActivity, 0),
                    )
            }
        }
    }
}
