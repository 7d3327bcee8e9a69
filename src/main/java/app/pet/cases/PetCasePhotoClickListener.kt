/*
 * Handles three buttons on the case photo viewer, chosen by type. Types 0 and 1 both take the URL
 * of the page shown in the ViewPager2. When it is not empty, they launch a coroutine in the
 * activity's lifecycleScope, built from oo0oOO0 for type 0 and o00O0O0_2 for type 1; an empty URL
 * gives a failure message instead. Any other type shows a tip dialog asking to confirm deleting
 * the image, and ViewCallbacks of type 5 receives the answer. Every branch ignores fast repeated
 * clicks.
 */
package app.pet.cases

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.room.o00O0O0_2
import androidx.room.oo0oOO0
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.callback15.ViewCallbacks
import com.kongzue.dialogx.dialogs.PopTip as DialogFactory
import app.util.CommonUtils3
import app.util.DialogUtils
import app.util.StorageManager
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.dormelin.weeye.view.fragment.TypedEventHandler

class PetCasePhotoClickListener(
    @JvmField val activity: PetCasePhotoActivity,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val index = PetCasePhotoActivity.requestCode
                if (CommonUtils3.isFastClick()) return
                val urls: MutableList<String?> =
                    activity.photoPaths
                // The pager's current page indexes photoPaths directly, so both must hold the same
                // number of items in the same order or the lookup throws. A null URL counts as
                // empty below.
                val url: String? = urls[(activity.binding.pager as ViewPager2).currentItem]

                //下载图片
                if (!TextUtils.isEmpty(url)) {
                    // On Android 10 and below the storage permission is checked first. If it is
                    // missing, it is asked for and the save is not retried. Newer versions skip
                    // the check.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (StorageManager.requestStoragePermissions(activity)) {
                            // Launching in lifecycleScope ties the coroutine to the activity, so
                            // it is cancelled if the activity is destroyed.
                            activity.lifecycleScope.launch(block = oo0oOO0(activity, null, 14) as suspend CoroutineScope.() -> Unit)
                        }
                    } else {
                        activity.lifecycleScope.launch(block = oo0oOO0(activity, null, 14) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // For an empty URL, a PopTip with the save_fail text is shown using a custom
                    // fail layout, and its background is made transparent.
                    val builder = DialogFactory.show(
                        activity.getString(R.string.save_fail)
                    )
                    builder.setCustomView(
                        TypedEventHandler(
                            R.layout.layout_dialogx_poptip_fail, 20
                        ))
                    builder.refreshUI()
                    builder.setBackgroundColor(activity.resources.getColor(R.color.transparent))
                }
            }
            1 -> {
                val index = PetCasePhotoActivity.requestCode
                if (CommonUtils3.isFastClick()) return
                val urls: MutableList<String?> = activity.photoPaths
                val url: String? = urls[(activity.binding.pager as ViewPager2).currentItem]

                if (!TextUtils.isEmpty(url)) {
                    // Same permission rule as type 0: on Android 10 and below, nothing is launched
                    // until storage permission is granted.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (StorageManager.requestStoragePermissions(activity)) {
                            activity.lifecycleScope.launch(block = o00O0O0_2(activity, null, 5) as suspend CoroutineScope.() -> Unit)
                        }
                    } else {
                        activity.lifecycleScope.launch(block = o00O0O0_2(activity, null, 5) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // Unlike type 0, an empty URL here gives a plain toast rather than a PopTip.
                    activity.showToast(R.string.toast_fail)
                }
            }
            else -> {
                val index = PetCasePhotoActivity.requestCode
                // This branch only asks the question; ViewCallbacks type 5 handles the answer, and
                // nothing is removed in this method.
                if (!CommonUtils3.isFastClick()) DialogUtils.showTipWithHintDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_delete_image),
                    activity.getString(R.string.com_ok),
                    ViewCallbacks(
                        activity,
                        5
                    )
                )
            }
        }
    }
}
