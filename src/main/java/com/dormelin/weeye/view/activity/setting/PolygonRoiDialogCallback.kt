/*
 * Routes a choice made in a dialog to the polygon ROI activity, dismissing the dialog before
 * either clearing the polygon or finishing the screen.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.DialogInterface
import app.util.ChoiceDialogListener

// caseId 0 clears the polygon, any other value closes the screen
class PolygonRoiDialogCallback(
    private val activity: PolygonRoiActivity,
    private val caseId: Int
) : ChoiceDialogListener {

    override fun onChoice(di: DialogInterface?, vararg params: String) {
        when (caseId) {
            0 -> {
                // di is asserted non-null, so a null dialog throws before clearPolygon or finish
                // runs.
                di!!.dismiss()
                activity.clearPolygon()
            }
            else -> {
                di!!.dismiss()
                activity.finish() 
            }
        }
    }
}
