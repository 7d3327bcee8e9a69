package com.elvifen.module_add_device.view

import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter as CheckableAdapter
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View
import app.encoding.DeviceOpener
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.device.FileLogger
import com.google.android.gms.tasks.OnFailureListener

class ScanAndBleCallbacks(val activity: ScanAndBleAddDeviceActivity) : ItemClickListener, OnFailureListener, ActivityResultCallback<Any?> {

    public override fun onItemClick(adapter: CheckableAdapter<*, *>, view: View, position: Int) {
        val point = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
        // The adapter items are assumed to be FenrofenBleDevice; other types fail at the cast.
        val device = adapter.data[position] as FenrofenBleDevice
        DeviceOpener.startAddDevice(device, activity)
    }

    public override fun onActivityResult(result: Any?) {
        val uri = result as Uri?
        val point = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            // The picked image is decoded whole from the content resolver; a failed decode can
            // hand null to processPickPhotoResult.
            val bitmap = activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            activity.processPickPhotoResult(bitmap)
        } else {
            Log.d("PhotoPicker", "No media selected")
            // Cancelling the picker re-enables live scanning, undoing the
            // setAnalyzeImage(false) made before launch.
            activity.scanController.setAnalyzeImage(true)
        }
    }

    public override fun onFailure(exception: Exception) {
        val point = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
        FileLogger.logWarn("processPickPhotoResult", "fail=" + exception.message)
        // A decode failure is reported like an empty result, so "" reaches handleScanResult.
        activity.handleScanResult("")
    }
}
