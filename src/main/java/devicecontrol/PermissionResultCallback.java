package devicecontrol;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.elvifen.module_add_device.view.hunt.HuntScanActivity;
import com.velrizo.smarteye.R;

import app.ResultCallback;

/**
 * The hunting camera scan page's camera permission answer (kind 26), as the add-device scan page's
 * ScanAnimationListener answers it: granted, the code analysis starts with the scan line sweeping;
 * refused, the page says the permission is needed and closes, as a scan page cannot work without
 * the camera.
 */
public final class PermissionResultCallback implements ResultCallback {
    public final int kind;
    public final HuntScanActivity activity;

    public PermissionResultCallback(HuntScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        HuntScanActivity activity = this.activity;
        activity.scanController.setAnalyzeImage(true);
        activity.getIvScanAnimation().setVisibility(View.VISIBLE);
        // One sweep lasts 3000 ms at constant speed and repeats until the page stops it.
        activity.getObjectAnimator().setDuration(3000);
        activity.getObjectAnimator().setRepeatCount(ValueAnimator.INFINITE);
        activity.getObjectAnimator().setInterpolator(new LinearInterpolator());
        activity.getObjectAnimator().start();
    }

    @Override
    public void onError() {
        this.activity.showToast(R.string.toast_need_permission);
        this.activity.finish();
    }
}
