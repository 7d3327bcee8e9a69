/*
 * Crop requests from the picture selector arrive at `onStartCrop`. It builds uCrop option flags,
 * wraps the source, destination and data-source list through `TaskDispatcher.of`, merges the
 * options into its bundle and registers an `ImageLoader(2)` as crop listener. It then launches a
 * single- or multi-image uCrop screen from the fragment. The crop result returns to that
 * fragment's activity-result handling under the caller's `requestCode`.
 */
package app.zaldavo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callback.device.ObjectCallback
import app.callback13.StringIntCallback
import app.dispatch6.TaskDispatcher
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity

class UCropEngine : CropFileEngine, StringIntCallback, ObjectCallback {
    override fun onName(errorMessage: String?) {

    }

    override fun onData(params: Any?) {
        val resultUri = params as String?
    }

    override fun onError2(errorCode: Int, errorMessage: String?) {

    }

    override fun onProgress(progress: Int) {

    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val cropOptions = Bundle().apply {
            putBoolean("com.yalantis.ucrop.HideBottomControls", true)  // 隐藏底部控件
            putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)       // 自由裁剪
            putBoolean("com.yalantis.ucrop.ShowCropFrame", true)       // 显示裁剪框
            putBoolean("com.yalantis.ucrop.ShowCropGrid", false)       // 隐藏裁剪网格
            putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false)  // 矩形暗处理
        }

        TaskDispatcher.of(srcUri, destinationUri, dataSource).apply {
            // `target` must be a `Bundle` and `payload` an `Intent`, otherwise the casts throw
            // `ClassCastException`.
            val bundle = target as Bundle
            // `putAll` overwrites any same-named keys the dispatcher already placed, so these five
            // flags always win.
            bundle.putAll(cropOptions)
            // Variant 2 is non-zero, so this listener logs on both success and failure callbacks.
            setCropListener(ImageLoader(2))
            // Throws `IllegalStateException` if the fragment is no longer attached to an activity.
            val activity = fragment.requireActivity()
            (payload as Intent).apply {
                val dataSourceList = bundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
                // A list of more than one entry, for example three paths, opens
                // `UCropMultipleActivity`. A null, empty or single-entry list opens
                // `UCropActivity`.
                if (dataSourceList != null && dataSourceList.size > 1) {
                    this.setClass(activity, UCropMultipleActivity::class.java)
                } else {
                    this.setClass(activity, UCropActivity::class.java)
                }
                // The extras must be attached before launch, because the crop activity reads its
                // options and data sources from the starting intent.
                this.putExtras(bundle)
                fragment.startActivityForResult(this, requestCode)
            }
        }
    }
}
