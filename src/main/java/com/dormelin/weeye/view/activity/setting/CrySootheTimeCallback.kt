/*
 * Turns a picked time string into a new CrySootheSetting and hands it to the activity's
 * saveSetting. Kind 0 replaces the from bound and any other kind replaces the to bound. The enable
 * flag and the other bound are copied from the setting it was built with.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.CrySootheSetting
import app.dialog2.StringResultListener

class CrySootheTimeCallback(
    private val activity: SootheCryActivity,
    private val setting: CrySootheSetting,
    private val kind: Int
) : StringResultListener {

    override fun onResult3(result: String?) {
        when (kind) {
            0 -> {
                // A new object is built, so the setting passed to the constructor is never
                // modified here.
                val newSetting = CrySootheSetting().apply {
                    this.enable = setting.enable
                    this.from = result
                    this.to = setting.to
                    this.from = result
                }
                activity.saveSetting(newSetting)
            }

            else -> {
                val newSetting = CrySootheSetting().apply {
                    this.enable = setting.enable
                    this.from = setting.from
                    this.to = result
                }
                activity.saveSetting(newSetting)
            }
        }
    }
}
