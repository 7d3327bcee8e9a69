/*
 * Runs a QR scanning screen that asks for camera permission on creation, decodes the code in a
 * picked image when an activity result comes back, and switches the torch through the shared
 * CameraManager camera. After a failed scan, a one-second timer fires a scan callback. Its
 * subscriber is kept in timeoutTask so that onPause can dispose it. onPause also switches the
 * torch off and resets the flash icon whenever flashOn is set.
 */
package com.elvifen.module_add_device.view.hunt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.concurrent.TimeUnit;

import app.ui.hunt.ScanViewInitCallback;
import app.ui.hunt.ScanLogAnalyzeCallback;

import app.util.StorageManager;

import app.dispatch6.CallbackAdapter2;

import tools.DeviceUtils;

import io.reactivex.Observable;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

public class HuntScanCodeActivity extends BaseActivity {

    public static final int DEFAULT_CODE = Activity.RESULT_CANCELED;
    public EventSubscriber timeoutTask;
    public ImageView flashIcon;
    public CaptureFragment captureFragment;
    /**
     * Tracks whether the torch was switched on; onPause reads it to decide whether to turn the
     * light off and swap flashIcon back.
     */
    public boolean flashOn = false;

    // Shows a failure toast, then runs the scan callback after one second.
    public static void showScanFailure(HuntScanCodeActivity activity) {
        activity.showToast(activity.getString(R.string.toast_fail));
        Observable task = Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.DEFAULT);
        ScanViewInitCallback callback = new ScanViewInitCallback(activity);
        EventSubscriber subscriber = new EventSubscriber(callback, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
        task.subscribe(subscriber);
        // The subscriber is kept so that onPause can cancel the pending timer before its callback
        // fires on a paused screen.
        activity.timeoutTask = subscriber;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_scan_code);
        setTitle2(getString(R.string.add_scan_qrcode));
        subscribeAfterPermission(new CallbackAdapter2(this, 23),
                Manifest.permission.CAMERA);
    }

    public final void setFlashlight(boolean flashlight) {
        // Any exception from reaching or configuring the camera is caught and printed, so a torch
        // toggle does not pass errors on to its caller.
        try {
            Camera camera = CameraManager.get().getCamera();
            Camera.Parameters param = camera.getParameters();
            if (flashlight) {
                param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(param);
                // Preview is restarted after torch mode is applied; the off branch only applies
                // the parameters.
                camera.startPreview();
            } else {
                param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 16 that carry an Intent are handled; a missing Intent or
        // Uri ends here with nothing decoded.
        if (requestCode == 16 && data != null) {

            Uri uri = data.getData();
            if (uri != null) {

                String path = StorageManager.getPathFromUri(this, uri);
                // The Uri is first resolved to a file path because analyzeBitmap takes a path, and
                // the decode outcome goes to ScanLogAnalyzeCallback.
                CodeUtils.analyzeBitmap(path, new ScanLogAnalyzeCallback(this));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is cleared and the icon reset before setFlashlight, so the state reads off even
        // if the camera call fails and is swallowed.
        if (flashOn) {
            flashOn = false;
            flashIcon.setImageResource(R.drawable.chime_scan_close_flash);
            setFlashlight(flashOn);
        }
        if (timeoutTask != null) {
            DeviceUtils.dispose(timeoutTask);
        }

    }

}
