/*
 * Bottom dialog that shows a discount offer and, on dismissal, records that it was dismissed.
 * onCreateDialog copies the "discountsInfo", "key" and "num" arguments into the fields. It then
 * builds a title-less dialog anchored to the bottom of the screen and attaches the close button
 * and show listener. onDismiss later uses those same fields to write a count and a timestamp under
 * discountKey and to report the offer id.
 */
package com.dormelin.weeye.view.activity.cloud.web

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.cache2.EventReporter
import app.cloud.web.ActionCallback
import app.cloud.web.BottomDialogShowListener
import app.device.FileLogger
import app.device.PreferenceStore
import app.devicesetup.adapter.CommonHelper
import app.util.DialogButtonClickListener
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.DiscountsInfo

class BottomDialogFragment : DialogFragment(),ActionCallback {

    /**
     * These defaults stay in place when no arguments bundle is set.
     */
    var discountsInfo = DiscountsInfo()
    var discountKey = ""
    var discountNum: Long = 0

    companion object {
        fun newInstance(): BottomDialogFragment {
            return BottomDialogFragment()
        }
    }

    /**
     * Dismissing here leads to onDismiss, so the bookkeeping runs as well.
     */
    override fun execute() {
        dialog?.dismiss()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // The arguments must hold a DiscountsInfo under "discountsInfo", or this cast throws.
            discountsInfo = it.getSerializable("discountsInfo") as DiscountsInfo
            // A missing "key" turns into the text "null" through toString().
            discountKey = it.getString("key").toString()
            discountNum = it.getLong("num")
        }
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_discounts_bottom)
        dialog.setCancelable(true)
        dialog.findViewById<ImageView>(R.id.ivDelete)?.setOnClickListener(DialogButtonClickListener(dialog, 28))

        val layoutDialog = dialog.findViewById<FrameLayout>(R.id.layoutDialog)!!
        val layoutParams = layoutDialog.layoutParams
        // The frame height is three quarters of the screen height, using integer math; a
        // 2000-pixel display gives 1500 pixels.
        layoutParams.height = (dialog.context.resources.displayMetrics.heightPixels * 3) / 4
        layoutDialog.layoutParams = layoutParams

        dialog.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.y = 0
            attributes = layoutParams
            setWindowAnimations(R.style.mystyle)
            setBackgroundDrawableResource(R.color.transparent)
        }
        dialog.setOnShowListener(BottomDialogShowListener(this, 0))
        return dialog
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FileLogger.logWarn("tag","BottomDialogFragment--onDismiss")
        // The count is stored one lower than the one received, so a num of 3 is saved as 2 under
        // discountKey.
        PreferenceStore.putLong(discountNum-1,discountKey)
        PreferenceStore.saveCurrentTimestamp(discountKey)
        val id = discountsInfo.id
        EventReporter.reportSelTypeSale(3,id)
    }
}
