/*
 * Shows a cancelable tip dialog whose go button passes the click to the caller's listener and then
 * closes the dialog. The window is sized to 78% of the screen width, and its height wraps the
 * content.
 */
package com.fenrofen.device.jingle.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.device.R

class DoorBellBindTipDialog(context: Context, val listener: View.OnClickListener) :
    Dialog(context, R.style.custom_dialog2) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        initView()
        setCancelable(true)
        val attributes = window!!.attributes
        // The result is truncated toward zero, so a display 1080 px wide gives 842.4, which
        // becomes 842 px.
        attributes.width = (DisplayUtil.getDisplayPxWidth(context) * 0.78).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }

    private fun initView() {
        val view = layoutInflater.inflate(R.layout.dialog_door_bell_bind_tip, null)
        view.findViewById<View>(R.id.tv_go)!!.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        setContentView(view)
    }
}
