/*
 * Handles a button press in a dialog, with dialogType choosing the behavior, and every type
 * dismisses the dialog first. Type 0 then increments the score window and passes
 * SettingsStore.preferences, the key has_alarm and false to OooO0o_2.OooOo. Type 1 then increments
 * the score window and navigates to the problem feedback route with a bundle that carries a cloud
 * type of 1 and buildDefault set to Y. All other types, including values outside 0 to 20, only
 * dismiss.
 */
package app.main.callback

import android.content.DialogInterface
import android.os.Bundle

import androidx.core.provider.OooO0o_2

import app.util.CommonUtils3
import app.util.SettingsStore

class DialogClickListener constructor(val dialogType: Int) : DialogInterface.OnClickListener {
    // The store argument is not used
    constructor(store: SettingsStore, dialogType: Int) : this(dialogType)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (dialogType) {
            0 -> {
                dialog.dismiss()
                SettingsStore.incrementScoreWindow()
                OooO0o_2.OooOo(SettingsStore.preferences, "has_alarm", false)
            }
            1 -> {
                dialog.dismiss()
                SettingsStore.incrementScoreWindow()
                // The bundle keys and values are handed unchanged to navigateWithBundle together
                // with the route string.
                val bundle2 = Bundle()
                bundle2.putInt("KEY_CUS_CLOUDTYPE", 1)
                bundle2.putString(
                    "buildDefault",
                    "Y"
                )
                CommonUtils3.navigateWithBundle(
                    bundle2,
                    "/app/problem/feedback/activity"
                )
            }

            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> {
                dialog.dismiss()
            }

            6 -> {
                dialog.dismiss()
            }

            7 -> dialog.dismiss()
            8 -> {
                dialog.dismiss()
            }

            9 -> dialog.dismiss()
            10 -> {
                dialog.dismiss()
            }

            11 -> {
                dialog.dismiss()
            }

            12 -> {
                dialog.dismiss()
            }

            13 -> {
                dialog.dismiss()
            }

            14 -> {
                dialog.dismiss()
            }

            15 -> {
                dialog.dismiss()
            }

            16 -> {
                dialog.dismiss()
            }

            17 -> {
                dialog.dismiss()
            }

            18 -> {
                dialog.dismiss()
            }

            19 -> {
                dialog.dismiss()
            }

            20 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
