/*
 * Dispatches taps from several screens through one listener, picking a branch by the integer type
 * given at construction and casting target to the class that branch expects. Each branch either
 * dismisses a dialog or starts a follow-up screen with data carried in a Bundle. If type and
 * target's class do not match, the tap ends in a ClassCastException. Every type outside 0 to 3
 * falls to the last branch.
 */
package com.dormelin.weeye.view.activity.device

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dormelin.weeye.view.activity.setting.DeviceAssignmentActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity
import java.io.Serializable
import app.util.CommonUtils3

// type selects which screen this shared listener serves
class ActivityClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            1 -> {
                // Sends the adapter's checked items as "cameraInfo" with empty family and room ids
                // and type 1. The reply reaches DeviceDistributeActivity.onActivityResult, which
                // finishes that screen when needClose is true. checkedItems must be Serializable
                // at runtime or the cast throws.
                val deviceDistributeActivity = target as DeviceDistributeActivity
                val intent = Intent(deviceDistributeActivity, DeviceAssignmentActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable(
                    "cameraInfo",
                    deviceDistributeActivity.adapter.checkedItems as Serializable
                )
                bundle.putString("currentFamilyId", "")
                bundle.putString("currentRoomId", "")
                bundle.putInt("type", 1)
                intent.putExtras(bundle)
                deviceDistributeActivity.startActivityForResult(intent, 1000)
            }
            2 -> {
                val myLockInfoActivity = target as MyLockInfoActivity
                // The lock info is written into the activity's own extras, so the value
                // stays in that bundle after navigation.
                myLockInfoActivity.extras
                    .putSerializable("LOCK_CONTROL_INFO", myLockInfoActivity.lockControlInfo)
                // Type 3 opens the same route, but with a fresh bundle holding only "cameraInfo"
                // and request code 8 instead of 88.
                CommonUtils3.navigateForResult(
                    "/app/device/set/activity",
                    myLockInfoActivity.extras,
                    myLockInfoActivity,
                    88
                )
            }
            3 -> {
                val pairVideoPlayBackActivity = target as PairVideoPlayBackActivity
                val cameraInfo = pairVideoPlayBackActivity.cameraInfo
                val bundle2 = Bundle()
                bundle2.putSerializable("cameraInfo", cameraInfo)
                CommonUtils3.navigateForResult(
                    "/app/device/set/activity",
                    bundle2,
                    pairVideoPlayBackActivity,
                    8
                )
            }
            else -> {
                val ixneLixCallActivity = target as IxneLixCallActivity
                ixneLixCallActivity.startActivity(
                    Intent(
                        ixneLixCallActivity,
                        IxneLixSettingActivity::class.java
                    )
                )
            }
        }
    }
}
