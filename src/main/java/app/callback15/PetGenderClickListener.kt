/*
 * Click handler for PetAddGenderActivity, with type naming the control. Types 0 and 1 are the two
 * gender options. Each highlights its own row, dims the other to 0.6 alpha, stores gender 1 or 0,
 * and enables the confirm button. Any other type is the confirm action. With an existing petInfo
 * it saves gender and neutered through DeviceManager.savePetInfo with a type-7 ResultCallback.
 * Otherwise it starts PetAddInfoActivity through the activity's launcher, carrying type, breed,
 * gender and neutered. Every branch first drops rapid repeat clicks via isFastClick.
 */
package app.callback15

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback11.DeviceManager
import app.cloud.callback.ResultCallback
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity

class PetGenderClickListener(val activity: PetAddGenderActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                PetAddGenderActivity.TAG
                if (CommonUtils3.isFastClick()) return
                activity.binding.ivFirstCheck.setImageResource(R.drawable.ic_pet_selected)
                activity.binding.layoutFirst.alpha = 1.0f
                activity.binding.ivSecondCheck.setImageResource(R.drawable.ic_pet_unselected)
                activity.binding.layoutSecond.alpha = 0.6f
                // The first option stores gender 1.
                activity.gender = 1
                // Picking either option makes the confirm button opaque and clickable.
                activity.binding.tvConfirm.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
            }
            1 -> {
                PetAddGenderActivity.TAG
                if (CommonUtils3.isFastClick()) return
                activity.binding.ivFirstCheck.setImageResource(R.drawable.ic_pet_unselected)
                activity.binding.layoutFirst.alpha = 0.6f
                activity.binding.ivSecondCheck.setImageResource(R.drawable.ic_pet_selected)
                activity.binding.layoutSecond.alpha = 1.0f
                // The second option stores gender 0.
                activity.gender = 0
                activity.binding.tvConfirm.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
            }
            else -> {
                val TAG = PetAddGenderActivity.TAG
                if (CommonUtils3.isFastClick()) return

                // Editing an existing pet updates it in place; otherwise continue the add flow
                if (activity.petInfo != null) {
                    val gender = activity.gender
                    val neutered = activity.neutered
                    // The save is skipped while the activity is finishing, before the loading view
                    // is shown.
                    if (activity.isFinishing) return
                    activity.petInfo?.let { petInfo ->
                        activity.setLoadingVisible(true)
                        // Only gender, neutered and the pet id are passed; the other fields go as
                        // null. Gender 0 with neutered 1 is sent as "0" and "1".
                        DeviceManager.getInstance().savePetInfo(null, gender.toString(), null, null, null, null, null, neutered.toString(), null, petInfo.id, ResultCallback(activity, 7))
                    }
                } else {
                    val intent = Intent(activity, PetAddInfoActivity::class.java)
                    // The extras carry petType, petBreed, petGender and petNeutered under those
                    // keys.
                    val bundle = Bundle().apply {
                        putInt("petType", activity.petType)
                        putSerializable("petBreed", activity.petBreed)
                        putInt("petGender", activity.gender)
                        putInt("petNeutered", activity.neutered)
                    }
                    intent.putExtras(bundle)
                    activity.launcher.launch(intent)
                }
            }
        }
    }

}
