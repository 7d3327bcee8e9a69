/*
 * Applies view-model results to the family settings screen, with the action code fixed at
 * construction choosing the handler. Action 1 copies a loaded family into the activity's fields
 * and labels, and restricts the screen for members who are not owners. The last branch fills the
 * member list and its count. Action 3 handles a boolean operation result. Actions 0 and 2 reload
 * members or reset familyData to the session's default family.
 */
package app.listener2

import android.view.View
import app.AppSession
import app.BooleanHolderA
import app.EventBus
import app.device.FileLogger
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.sdk.bean.FenrofenFamily
import java.util.Locale

class FamilySettingsCallback(
    private val activity: FamilySettingsActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (action) {
            0 -> {
                activity.familyViewModel.loadFamilyMembers()
            }

            1 -> {
                val family = obj as FenrofenFamily?
                if (family == null) {
                    activity.finish()
                    return
                }
                activity.apply {
                    familyId = family.familyId
                    familyName = family.familyName
                    familyLocation = family.location
                    // These fields are read by FamilySettingsClickListener: startEdit uses
                    // familyName and familyLocation, sharing uses familyId, and the confirm dialog
                    // chooses its title from isOwner.
                    isOwner = family.isOwner
                    binding.switchE.text = family.familyName
                    binding.switchF.text = String.format(
                        Locale.CHINA,
                        getString(R.string.device_family_room_count),
                        family.roomList.size
                    )
                    binding.switchC.text = family.location
                    // A default family hides switchB. For a non-owner the block below makes it
                    // visible again as the leave button, so a non-owner of a default family still
                    // sees it.
                    if (family.isDefault) {
                        binding.switchB.visibility = View.INVISIBLE
                    }
                    if (!family.isOwner) {
                        binding.rowD.visibility = View.GONE
                        binding.switchB.visibility = View.VISIBLE
                        binding.switchB.text = getString(R.string.device_family_leave)
                        binding.rowB.visibility = View.GONE
                        binding.rowC.visibility = View.GONE
                        binding.rowA.visibility = View.GONE
                        // Non-owners also lose click handling on these rows, in addition to the
                        // hidden rows.
                        binding.bottomRow.isClickable = false
                        binding.switchA.isClickable = false
                        binding.topRow.isClickable = false
                    }
                }
            }

            2 -> {
                FileLogger.logWarn("tag", "RefreshFamilyManager--2")
                // Setting familyData re-notifies that LiveData's active observers with the
                // session's default family.
                activity.familyViewModel.familyData.value =
                    AppSession.getInstance().defaultFamily
            }

            3 -> {
                val success = obj as Boolean
                if (success) {
                    CommonUtils2.showToastRes(R.string.toast_operation_success)
                    // A BooleanHolderA(true) event is posted on the EventBus before the screen
                    // finishes.
                    EventBus.getInstance().post(BooleanHolderA(true))
                    activity.finish()
                } else {
                    CommonUtils2.showToastRes(R.string.toast_fail)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val members = obj as MutableList<com.fenrofen.sdk.bean.FamilyMember>?
                activity.adapter.members = members!!
                activity.adapter.notifyDataSetChanged()
                // Example: with 3 members, the label reads the member string followed by "(3)".
                activity.binding.switchD.text =
                    activity.getString(R.string.modulefamily_device_family_member) +
                        "(" + members.size + ")"
            }
        }
    }
}
