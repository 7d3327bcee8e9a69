/*
 * Holds torch state for one camera. At construction it records whether a flash unit is available,
 * starts the LiveData at 0 and registers a FlashAwareCaptureCallback with the camera control so
 * capture results reach this object. setLiveDataValue lets that LiveData be updated from any
 * thread.
 */
package androidx.camera.camera2.internal;

import app.EventBus;

import app.billing.SerialExecutor;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import androidx.camera.core.impl.utils.Threads;

public final class TorchControl {
    public final Camera2CameraControlImpl cameraControl;
    public EventBus completer;
    public final androidx.lifecycle.MutableLiveData torchState;

    public final boolean hasFlashUnit;
    public boolean isActive;

    public final SerialExecutor executor;
    public boolean isPending;

    public TorchControl(Camera2CameraControlImpl camera2Control, CameraCharacteristicsCompat cameraCharacteristics, SerialExecutor executor) {
        this.cameraControl = camera2Control;
        this.executor = executor;
        this.hasFlashUnit = androidx.camera.camera2.internal.compat.workaround.FlashAvailabilityChecker.isFlashAvailable(cameraCharacteristics::get);
        this.torchState = new androidx.lifecycle.MutableLiveData(Integer.valueOf(0));
        camera2Control.addCaptureResultListener(new FlashAwareCaptureCallback(this));
    }

    // Sets the value directly on the main thread, posts it otherwise
    public static void setLiveDataValue( androidx.lifecycle.MutableLiveData liveData, Integer value) {
        // LiveData.setValue throws off the main thread, while postValue only takes effect later,
        // so the current thread decides which one is used.
        if (Threads.isMainThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
