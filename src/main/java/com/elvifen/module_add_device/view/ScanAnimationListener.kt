package com.elvifen.module_add_device.view

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.view.View
import android.view.animation.LinearInterpolator
import app.util.ChoiceDialogListener
import app.ResultCallback

class ScanAnimationListener(val activity: ScanAddDeviceActivity) : ChoiceDialogListener, ResultCallback {

    override fun onChoice(de: DialogInterface?, vararg code: String?) {
        de?.dismiss()
        // Closing the dialog turns image analysis back on, as the screen's other dialog closes do
        // (ScanDialogClickListener).
        activity.scanController.setAnalyzeImage(true)
    }

    override fun onSuccess() {
        // Restart scanning together with the scan line animation.
        activity.scanController.setAnalyzeImage(true)
        activity.scanAnimationView.visibility = View.VISIBLE
        // One sweep lasts 3000 ms, runs at constant speed and repeats until it is stopped
        // elsewhere.
        activity.objectAnimator.duration = 3000
        activity.objectAnimator.repeatCount = ValueAnimator.INFINITE
        activity.objectAnimator.interpolator = LinearInterpolator()
        activity.objectAnimator.start()
    }

    override fun onError() {

    }
}
