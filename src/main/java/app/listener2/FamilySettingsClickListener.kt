/*
 * Routes clicks on the family settings screen by the action code fixed at construction. It reads
 * familyId, familyName, familyLocation and isOwner, which FamilySettingsCallback fills in when a
 * family loads. The actions open the location or name editor, start sharing, confirm deleting or
 * leaving, or open room management; any unmatched code opens room management.
 */
package app.listener2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.device.callbacks.DialogDismissListener
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.family.activity.RoomManagerActivity
import com.tencent.mm.opensdk.channel.OooO00o_2

class FamilySettingsClickListener(
    private val activity: FamilySettingsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // startEdit gets 2 with the location here, and 1 with the name in action 3.
                activity.startEdit(2, activity.familyLocation)
            }

            1 -> {
                // The bundle from OooO00o_2.OooO0oO gets the home id added before it is routed to
                // the share-type path.
                val payload = OooO00o_2.OooO0oO(1, "key_share_type")
                payload.putString("key_home_id", activity.familyId)
                CommonUtils3.navigateWithBundle(payload, "/app/share/type/activity")
            }

            2 -> {
                // Owners see the delete title and other members see the leave title. Both go
                // through ChimeDialogClickListener action 13 on confirm and DialogDismissListener
                // 19 on cancel.
                val messageRes = activity.getString(
                    if (activity.isOwner) {
                        R.string.alert_family_delete_title
                    } else {
                        R.string.alert_family_leave_title
                    }
                )
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    messageRes,
                    activity.getString(R.string.com_ok),
                    ChimeDialogClickListener(activity, 13),
                    activity.getString(R.string.com_cancel),
                    DialogDismissListener(19),
                    true
                )
            }

            3 -> {
                activity.startEdit(1, activity.familyName)
            }

            else -> {
                val intent = Intent(activity, RoomManagerActivity::class.java)
                val extras = Bundle()
                // The value 1 is passed under room_manager_source in the extras bundle.
                extras.putInt("room_manager_source", 1)
                intent.putExtras(extras)
                activity.startActivity(intent)
            }
        }
    }
}
