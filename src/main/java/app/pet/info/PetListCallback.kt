/*
 * Opens a pet's detail screen from the list and reloads the list when that screen returns. A click
 * puts activity.pets[index] into the intent extras under "petInfo" and starts PetInfoActivity
 * through petInfoLauncher. The launcher's result comes back to onActivityResult, which shows
 * loading and fetches the pet list again with a ResultCallback of type 8.
 */
package app.pet.info

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.callback11.DeviceManager
import app.cloud.callback.ResultCallback
import androidx.activity.result.ActivityResultCallback
import app.ui.adapter.OnIndexClickListener
import com.dormelin.weeye.view.activity.pet.PetInfoActivity
import com.dormelin.weeye.view.activity.pet.PetListActivity

class PetListCallback(
    @JvmField val activity: PetListActivity
) : OnIndexClickListener, ActivityResultCallback<ActivityResult> {

    override fun onIndexClick(index: Int) {
        val requestCode = PetListActivity.requestCode
        val intent = Intent(
            activity,
            PetInfoActivity::class.java
        )
        val bundle = Bundle()
        // index must lie within pets or this throws; the pet goes in as a Serializable extra, so
        // PetInfo has to stay serializable.
        bundle.putSerializable("petInfo", activity.pets[index])
        intent.putExtras(bundle)
        activity.petInfoLauncher.launch(intent)
    }

    override fun onActivityResult(result: ActivityResult) {
        val index = PetListActivity.requestCode
        // The result code is ignored, so the list reloads whatever the detail screen returns,
        // unless this screen is already finishing.
        if (activity.isFinishing) return
        activity.showLoading(true)
        DeviceManager.getInstance().getPetInfoList(ResultCallback(activity, 8))
    }
}
