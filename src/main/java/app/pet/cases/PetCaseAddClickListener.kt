/*
 * Handles three clicks on the case-adding screen, selected by type: 0 opens the photo picker, 1
 * saves the case, and any other value opens a bottom date picker. Types 0 and 1 use
 * CommonUtils3.isFastClick to ignore rapid repeated taps. Saving reads the text input and the
 * activity's photo list and stores the text in caseName. It then passes everything to
 * DeviceManager.savePetCase with a ResultCallback of type 10.
 */
package app.pet.cases

import android.view.View
import android.widget.EditText
import app.callback11.DeviceManager
import app.cloud.callback.ResultCallback
import app.util.CommonUtils3
import app.util.DialogUtils
import app.util.ToastLogUploader
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity

class PetCaseAddClickListener(
    @JvmField val activity: PetCaseAddActivity,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val index = PetCaseAddActivity.requestCode
                if (!CommonUtils3.isFastClick()) activity.pickPhoto()
            }
            1 -> {
                val index = PetCaseAddActivity.requestCode
                if (CommonUtils3.isFastClick()) return
                val photos: MutableList<String?> =
                    activity.photos
                // Saving is refused only when both the text and the photo list are empty; either
                // one alone is enough to go on.
                if ((activity.binding.input as EditText).text.isNullOrEmpty() &&
                    photos.isEmpty()
                ) {
                    ToastLogUploader.getInstance().sendToastMessage(
                        0,
                        activity.getString(R.string.com_input_case)
                    )
                    return
                }
                if (activity.isFinishing) return
                activity.caseName = (activity.binding.input as EditText).text.toString()
                activity.showLoading(true)
                // Photo paths are sent as one comma-separated string, so ["a.jpg", "b.jpg"]
                // becomes "a.jpg,b.jpg" and an empty list becomes an empty string.
                val urls = photos.joinToString(",")
                // The pet id is null when no petInfo is set, and the second argument is always
                // null here.
                DeviceManager.getInstance().savePetCase(
                    if (activity.petInfo != null) activity.petInfo?.id else null,
                    null,
                    activity.caseName,
                    urls,
                    activity.eventTime,
                    ResultCallback(
                        activity,
                        10
                    )
                )
            }
            else -> {
                val index = PetCaseAddActivity.requestCode
                // The dialog is built with the current time, then its picker is preset to the
                // stored eventTime; PetCaseAddPhotoCallback of type 0 is handed to it as the
                // listener.
                DialogUtils.showBottomDialog(
                    activity,
                    0,
                    0,
                    System.currentTimeMillis(),
                    PetCaseAddPhotoCallback(
                        activity,
                        0
                    )
                )
                    .picker
                    .setDefaultMillisecond(activity.eventTime)
            }
        }
    }
}
