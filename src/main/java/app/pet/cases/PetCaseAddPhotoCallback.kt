/*
 * Reacts to three events on the pet case form: a picked date, a tap on a photo grid cell and an
 * activity result. A date string becomes epoch millis on the activity and is shown in the date
 * field. A grid tap opens either the photo picker or the preview screen. With kind 2 a result is
 * read as the preview screen's ActivityResult. With any other kind it is the picker's Uri, which
 * is handed to a uCrop screen when the network is up.
 */
package app.pet.cases

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.dialog2.StringResultListener
import app.result.ActivityResultListener
import app.dispatch3.DispatchRunnable
import app.ui.adapter.OnIndexClickListener
import app.util.CommonUtils
import com.fenrofen.base.util.ToastUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import java.io.File
import java.io.IOException

class PetCaseAddPhotoCallback(
    val activity: PetCaseAddActivity,
    val kind: Int,
) : StringResultListener, OnIndexClickListener, ActivityResultListener {
    /**
     * A null string leaves both the timestamp and the label untouched; otherwise both are set from
     * the same value, so they stay in step.
     */
    override fun onResult3(selectedDate: String?) {
        val flag = PetCaseAddActivity.petCaseFlag
        selectedDate?.apply {
            activity.timestamp = CommonUtils.parseDateMillis(this)
            (activity.binding.dateText as TextView).text = selectedDate
        }
    }

    override fun onIndexClick(position: Int) {
        // 如果是添加
        val urlList = activity.photoUrls
        // The cell at index size is the add slot, and it is offered only while there are fewer
        // than 9 photos. With 3 photos, position 3 opens the picker and positions 0 to 2 open the
        // preview; with 9 photos every position opens the preview.
        if (urlList.size < 9 && position == urlList.size) {
            activity.openPhotoPicker()
        } else {
            // 预览图片
            val intent = Intent(activity, PetCasePhotoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("petInfo", activity.petInfo)
            bundle.putSerializable("urlList", urlList)
            bundle.putInt("position", position)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            activity.photoLauncher.launch(intent)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val activityResult = result as ActivityResult
                val flag = PetCaseAddActivity.petCaseFlag
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.apply {
                        // -1 is the fallback when the extra is missing, so a result without a
                        // position is ignored.
                        val position = getIntExtra("position", -1)
                        if (position >= 0) {
                            activity.runOnUiThread(DispatchRunnable(activity, position, 21))
                        }
                    }
                }
            }
            else -> {
                val uri = result as Uri?
                val flag = PetCaseAddActivity.petCaseFlag
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: $uri")
                    // While offline no crop starts, and a network error toast is shown instead.
                    if (!CommonUtils.isNetworkConnected(FenrofenApplication.instance)) {
                        ToastUtils.showToastRes(R.string.toast_network_error)
                    } else {
                        try {
                            // The crop output goes to this temp file, which is removed when the
                            // JVM exits; an IOException from createTempFile is caught below and
                            // shows a failure toast.
                            val file = File.createTempFile("avatar_crop", ".jpg")
                            file.deleteOnExit()
                            val destinationUri = Uri.fromFile(file)
                            // uCrop options: bottom controls hidden, free-style crop, crop frame
                            // shown, grid hidden, no circular dim layer.
                            val optionsBundle = Bundle().apply {
                                putBoolean("com.yalantis.ucrop.HideBottomControls", true)
                                putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)
                                putBoolean("com.yalantis.ucrop.ShowCropFrame", true)
                                putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
                                putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false)
                            }
                            val intent = Intent()
                            val bundleBuilder = Bundle().apply {
                                putParcelable("com.yalantis.ucrop.InputUri", uri)
                                putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                                putAll(optionsBundle)
                            }
                            val data = bundleBuilder.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
                            // UCropMultipleActivity is chosen only when the bundle holds more than
                            // one entry under this key; otherwise UCropActivity is used.
                            if (data != null && data.size > 1) {
                                intent.setClass(activity, UCropMultipleActivity::class.java)
                            } else {
                                intent.setClass(activity, UCropActivity::class.java)
                            }
                            intent.putExtras(bundleBuilder)
                            // The crop result comes back through the activity's onActivityResult
                            // with request code 69.
                            activity.startActivityForResult(intent, 69)
                        } catch (e: IOException) {
                            ToastUtils.showToastRes(R.string.toast_failed)
                        }
                    }
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }
}
