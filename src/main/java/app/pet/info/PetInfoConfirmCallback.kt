/*
 * Serves the pet detail screen as both a choice-dialog listener and an activity-result callback. A
 * dialog choice starts removing the current pet, and PetInfoRequestCallback type 1 handles the
 * reply. A returned activity result reloads the pet list with type 0, so the detail view is
 * refreshed. Both paths do nothing once the activity is finishing and show loading before the
 * request.
 */
package app.pet.info

import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import app.callback11.DeviceManager
import androidx.activity.result.ActivityResultCallback
import app.util.ChoiceDialogListener
import com.dormelin.weeye.view.activity.pet.PetInfoActivity

class PetInfoConfirmCallback(@JvmField val activity: PetInfoActivity) :
    ChoiceDialogListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * The chosen items are not read, so any choice leads to removal.
     */
    override fun onChoice(dialog: DialogInterface?, vararg items: String?) {
        val index = PetInfoActivity.requestCode
        if (activity.isFinishing) return
        activity.showLoading(true)
        // If petInfo is null, a null id is passed to removePetInfo. Type 1 finishes the activity on
        // success.
        DeviceManager.getInstance().removePetInfo(
            activity.petInfo?.id,
            null,
            PetInfoRequestCallback(activity, 1)
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        val index = PetInfoActivity.requestCode
        // The result code is not checked, so the list reloads whatever result the child screen
        // returns.
        if (activity.isFinishing) return
        activity.showLoading(true)
        DeviceManager.getInstance().getPetInfoList(PetInfoRequestCallback(activity, 0))
    }
}
