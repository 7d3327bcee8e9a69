/*
 * Handles a choice made in an AllowDiscoverActivity dialog. Code 0 dismisses the dialog and asks
 * viewModel.setAiEnabled(1); any other code dismisses it and sets the discover switch off through
 * setSwitchStateSilently. The result strings are not read.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.DialogInterface
import app.util.ChoiceDialogListener

class AllowDiscoverDialogListener(val activity: AllowDiscoverActivity, val code: Int) :
    ChoiceDialogListener {

    override fun onChoice(dialog: DialogInterface?, vararg result: String) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                dialog!!.dismiss()
                view.viewModel.setAiEnabled(1)
                return
            }
            else -> {
                dialog?.dismiss()
                view.setSwitchStateSilently(
                    view.switchAllowDiscover, false
                )
                return
            }
        }
    }
}
