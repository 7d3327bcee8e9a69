/*
 * Handles FreeGetActivity's two buttons, chosen by the index w. Index 0 copies the after-sale
 * email address to the clipboard. Any other index opens the activation-code dialog. Both actions
 * are skipped when CommonUtils3.isFastClick() reports a rapid repeat. The dialog's confirm button
 * uses DialogClickListener index 2, which reads activity.messageDialog with `!!`, so the dialog
 * must be stored before the user confirms.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Context
import android.text.ClipboardManager
import android.view.View
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction

class FreeGetClickListener(activity:FreeGetActivity,which: Int) : View.OnClickListener{

    val w :Int = which
    val activity :FreeGetActivity = activity

    override fun onClick(view: View?) {
        when(w){
            0->{
                if (!CommonUtils3.isFastClick()){
                    // Uses the android.text ClipboardManager; the text copied is nonCoreBean's
                    // afterSaleMail, which is null when nonCoreBean is null.
                    val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setText(activity.nonCoreBean?.afterSaleMail)
                    activity.showToastMessage(activity.getString(R.string.toast_copy_success))
                }
            }else->{
                if (!CommonUtils3.isFastClick()){
                    // The returned dialog is kept in messageDialog so the confirm handler can read
                    // the typed code; cancel is handled by DialogClickAction(10).
                    activity.messageDialog = CommonUtils2.showCustomTwoButton(activity,activity.getString(R.string.alert_tips),activity.getString(R.string.device_cloud_activation_please),
                            activity.getString(R.string.alert_siren_activate),
                            DialogClickListener(activity,2),
                            activity.getString(R.string.com_cancel),
                            DialogClickAction(10),
                            true)
            }
        }
    }
}
}
