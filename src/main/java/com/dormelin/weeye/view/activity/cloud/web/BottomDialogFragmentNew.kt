/*
 * Bottom dialog that shows an operation-point promotion taking the full screen height. On
 * dismissal it closes the point, reports it and broadcasts an EmptyStateQ event. onCreateDialog
 * reads an OperationPointInfo from the "discountsInfo" argument, builds a title-less transparent
 * dialog, and attaches the close, show and key listeners. onDismiss relies on operationPointInfo,
 * so it uses a default OperationPointInfo when no arguments were given.
 */
package com.dormelin.weeye.view.activity.cloud.web

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.EmptyStateQ
import app.EventBus
import app.cache2.EventReporter
import app.cloud.web.ActionCallback
import app.cloud.web.BottomDialogShowListener
import app.cloud.web.DiscountsCouponKeyListener
import app.device.FileLogger
import app.util.DialogButtonClickListener
import app.util.OperationPointHelper
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.OperationPointInfo

class BottomDialogFragmentNew : DialogFragment(),ActionCallback {

    var operationPointInfo = OperationPointInfo()

    companion object {
        fun newInstance(): BottomDialogFragmentNew {
            return BottomDialogFragmentNew()
        }
    }

    /**
     * Dismissing the dialog through this callback still triggers onDismiss, so the point is closed
     * and reported.
     */
    override fun execute() {
        dialog?.dismiss()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // The arguments must hold an OperationPointInfo under "discountsInfo", or this cast
            // throws.
            operationPointInfo = it.getSerializable("discountsInfo") as OperationPointInfo
            it.getString("key")
            it.getLong("num")
        }
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_discounts_bottom)
        dialog.setCancelable(true)
        dialog.findViewById<ImageView>(R.id.ivDelete)?.setOnClickListener(DialogButtonClickListener(dialog, 29))

        val layoutDialog = dialog.findViewById<FrameLayout>(R.id.layoutDialog)!!
        val layoutParams = layoutDialog.layoutParams
        // The content frame takes the whole display height in pixels, for example 2000 on a
        // 2000-pixel-tall screen.
        layoutParams.height = (dialog.context.resources.displayMetrics.heightPixels)
        layoutDialog.layoutParams = layoutParams

        dialog.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // A MATCH_PARENT height makes the window cover the screen, while the gravity keeps it
            // attached to the bottom edge.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.y = 0
            attributes = layoutParams
            setWindowAnimations(R.style.mystyle)
            setBackgroundDrawableResource(R.color.transparent)
        }
        dialog.setOnShowListener(BottomDialogShowListener(this, 1))

        // Key events for this dialog go to DiscountsCouponKeyListener, which is given this
        // fragment.
        dialog.setOnKeyListener(DiscountsCouponKeyListener(this))
        return dialog
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FileLogger.logWarn("tag","BottomDialogFragment--onDismiss")
        // This runs on every dismissal of the fragment's dialog. It closes the operation point
        // before the report and the event are sent.
        OperationPointHelper.closePoint(operationPointInfo)
        EventReporter.reportOperationSelType(3,operationPointInfo.id)


        // An EmptyStateQ event with no arguments is posted on the default EventBus after the
        // report, so subscribers hear about it once the dismissal is recorded.
        EventBus.getDefault().post(EmptyStateQ())
    }
}
