/*
 * Handles member screen clicks, with the constructor's type choosing the action. Type 0 opens a
 * nickname input dialog prefilled with the current name, and 1 opens permission settings for the
 * member's user ID. Any other value asks to confirm removal. MemberInfoDialogListener gets the OK
 * press: mode 1 for the rename, mode 0 for the removal. DialogDismissListener gets the cancel.
 */
package app.listener2

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.MemberInfoActivity
import com.fenrofen.family.activity.PermissionSettingsActivity
import app.util.CommonUtils2 as DialogUtils
import com.fenrofen.base.util.CommonUtils
import app.device.callbacks.DialogDismissListener

/**
 * 3 clicks: edit nickname, permission settings, delete member/revoke invitation.
 */
class MemberInfoClickListener(val activity: MemberInfoActivity, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val text = activity.tvMemberName
                val currentName = text.text.toString()
                // The created input dialog is stored in the activity's modifyDialog field.
                activity.modifyDialog = CommonUtils.showInputDlg(activity, activity.getString(R.string.device_family_member_nickname), currentName, activity.getString(R.string.com_ok), MemberInfoDialogListener(activity, 1), activity.getString(R.string.com_cancel), DialogDismissListener(22), true)
            }
            1 -> {
                val intent = Intent(activity, PermissionSettingsActivity::class.java)
                val bundle = Bundle()
                val userId = activity.familyMember.getUserId()
                bundle.putString("userId", userId)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {
                var defaultMsg = activity.getString(R.string.toast_delete_family_member)
                // A join status of 2 shows the revoke-invitation prompt; any other status keeps
                // the delete-member text.
                if (activity.familyMember.getJoinStatus() == 2) {
                    defaultMsg = activity.getString(R.string.alert_revoke_invitation_title)
                }
                DialogUtils.createMessageDialog(activity, activity.getString(R.string.alert_tips), defaultMsg, activity.getString(R.string.com_ok), MemberInfoDialogListener(activity, 0), activity.getString(R.string.com_cancel), DialogDismissListener(21), true)
            }
        }
    }
}
