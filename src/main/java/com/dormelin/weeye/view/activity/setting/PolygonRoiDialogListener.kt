/*
 * Reacts to a dialog choice on the polygon ROI screen by saving categoryName as a custom category.
 * Task 0 then also opens the smart detection category screen, and any other taskId only saves. The
 * strings passed in params are not read.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.DialogInterface
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity
import app.util.ChoiceDialogListener

class PolygonRoiDialogListener(
    val activity: PolygonRoiActivity,
    val categoryName: String,
    val taskId: Int,
) : ChoiceDialogListener {

    override fun onChoice(dialog: DialogInterface, vararg params: String) {
        when (taskId) {
            0 -> {
                val roiActivity = activity
                val packageName1 = categoryName

                roiActivity.saveCustomCategory(packageName1)
                // 跳转到智能侦测页面
                val bundle = roiActivity.intent.extras
                // The activity's own intent extras are passed on, so the next screen gets the
                // extras this one was started with.
                roiActivity.startActivityWithBundle(
                    AiAnalyzeCategoryElveTixActivity::class.java,
                    bundle
                )
                dialog.dismiss()
            }

            else -> {
                val roiActivity = activity
                val packageName = categoryName

                roiActivity.saveCustomCategory(packageName)
                dialog.dismiss()
            }
        }
    }
}
