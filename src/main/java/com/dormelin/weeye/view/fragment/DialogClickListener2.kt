/*
 * Handles dialog button clicks by an index fixed at construction: onClick forwards to
 * handleDialogClick, which dismisses the dialog for nearly every index. Index 0 leaves the dialog
 * open, and indexes 8 and 9 hand the dialog and the pressed button to static methods on
 * HuntPreviewToolFragment instead of dismissing it directly.
 */
package com.dormelin.weeye.view.fragment

import android.content.DialogInterface

class DialogClickListener2 : DialogInterface.OnClickListener {
    /**
     * Any value outside 0 to 28 reaches the else branch, which also dismisses.
     */
    val clickIndex: Int

    private fun handleDialogClick(dialog: DialogInterface, which: Int) {
        when (clickIndex) {
            // Does nothing, so a button wired with index 0 leaves the dialog showing.
            0 -> {
            }

            1 -> {
                // There is no return here, but the when ends after this case anyway, so the result
                // matches the cases that return.
                dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
                return
            }

            3 -> {
                dialog.dismiss()
                return
            }

            4 -> {
                dialog.dismiss()
                return
            }

            5 -> {
                dialog.dismiss()
                return
            }

            6 -> {
                dialog.dismiss()
                return
            }

            7 -> {
                dialog.dismiss()
                return
            }

            8 -> {
                // Passes which on so the helper can see the pressed button; what happens to the
                // dialog is left to that method.
                HuntPreviewToolFragment.dismissVoiceDialog(dialog, which)
                return
            }

            9 -> {
                HuntPreviewToolFragment.dismissSpeakerDialog(dialog, which)
                return
            }

            10 -> {
                dialog.dismiss()
                return
            }

            11 -> {
                dialog.dismiss()
                return
            }

            12 -> {
                dialog.dismiss()
                return
            }

            13 -> {
                dialog.dismiss()
                return
            }

            14 -> {
                dialog.dismiss()
                return
            }

            15 -> {
                dialog.dismiss()
                return
            }

            16 -> {
                dialog.dismiss()
                return
            }

            17 -> {
                dialog.dismiss()
                return
            }

            18 -> {
                dialog.dismiss()
                return
            }

            19 -> {
                dialog.dismiss()
                return
            }

            20 -> {
                dialog.dismiss()
                return
            }

            21 -> {
                dialog.dismiss()
                return
            }

            22 -> {
                dialog.dismiss()
                return
            }

            23 -> {
                dialog.dismiss()
                return
            }

            24 -> {
                dialog.dismiss()
                return
            }

            25 -> {
                dialog.dismiss()
                return
            }

            26 -> {
                dialog.dismiss()
                return
            }

            27 -> {
                dialog.dismiss()
                return
            }

            28 -> {
                dialog.dismiss()
                return
            }

            else -> {
                dialog.dismiss()
                return
            }
        }
    }

    constructor(clickIndex: Int) {
        this.clickIndex = clickIndex
    }

    override fun onClick(di: DialogInterface, which: Int) {
        // The only entry point, since the handler is private.
        `handleDialogClick`(di, which)
    }
}
