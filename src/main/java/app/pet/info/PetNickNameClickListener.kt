/*
 * Handles two buttons on the nickname screen, chosen by type. Type 0 saves the text of the
 * secondary input as the pet's name. It calls DeviceManager.savePetInfo with the pet's id, passing
 * null for every other field, and ResultCallback type 9 handles the reply. Any other type clears
 * the input.
 */
package app.pet.info

import android.view.View
import android.widget.EditText
import app.callback11.DeviceManager
import app.cloud.callback.ResultCallback
import app.util.CommonUtils3
import com.dormelin.weeye.view.activity.pet.PetNickNameActivity

class PetNickNameClickListener(
    @JvmField val activity: PetNickNameActivity,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val index = PetNickNameActivity.requestCode
                if (!CommonUtils3.isFastClick()) {
                    if (activity.petInfo != null) {
                        // The name is sent exactly as typed; nothing here trims it, and an empty
                        // string is sent as well.
                        val name: String =
                            (activity.binding.secondary as EditText).text.toString()
                        if (!activity.isFinishing) {
                            // petInfo is read into a local, so the id comes from one non-null
                            // value rather than from the property a second time.
                            val petInfo = activity.petInfo
                            if (petInfo != null) {
                                activity.showLoading(true)
                                // Only the name and the pet id carry values; every other argument
                                // is null.
                                DeviceManager.getInstance().savePetInfo(
                                    null,
                                    null,
                                    name,
                                    null,
                                    null,
                                    null, null, null, null,
                                    petInfo.id,
                                    ResultCallback(
                                        activity,
                                        9
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> (activity.binding.secondary as EditText).setText(null)
        }
    }
}
