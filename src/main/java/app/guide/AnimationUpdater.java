/*
 * Drives four different progress animations from one ValueAnimator listener, choosing the behavior
 * from an integer type fixed at construction. On each animation frame it reads the animator's
 * current value and pushes it into the target: a loading view, an arc scale, or one of two device
 * upgrade screens. The type and the target must agree, because every branch casts target to the
 * class it expects and a mismatch throws ClassCastException.
 */
package app.guide;

import android.animation.ValueAnimator;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.widget.ZoomControl.ArcScaleView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceControlListener;
import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.DeviceUpgradePresenter2;
import app.util.CommonUtils2;

/**
 * Forwards animation updates to the target selected by {@code type}.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0 drives a LoadingView, 1 an ArcScaleView and 2 a DeviceUpgradePresenter; every other value
     * falls through to the DeviceUpgradePresenter2 branch.
     */
    public final int type;
    public final Object target;

    public AnimationUpdater(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0: {
                LoadingView.onProgressUpdate((LoadingView) target, animation);
                break;
            }
            case 1: {
                ArcScaleView view = (ArcScaleView) target;
                // The assignment is evaluated first, so currentValue is stored before
                // applyRoundedValue receives the same Float; the animator must emit Float values
                // or the cast throws.
                view.applyRoundedValue(view.currentValue = (Float) animation.getAnimatedValue());
                view.invalidate();
                break;
            }
            case 2: {
                DeviceUpgradePresenter p = (DeviceUpgradePresenter) target;
                BaseActivity activity = p.activity;
                // Unboxing cast: this animator must produce Integer values.
                int progress = (int) animation.getAnimatedValue();
                // Exactly 100 confirms; any other value is shifted down by 66, so 80 reaches
                // onIntervalSelected as 14. The host activity must implement
                // DeviceControlListener.
                if (progress == 100) {
                    ((DeviceControlListener) activity).onConfirm();
                } else {
                    ((DeviceControlListener) activity).onIntervalSelected(progress - 66);
                }
                break;
            }
            default: {
                DeviceUpgradePresenter2 p = (DeviceUpgradePresenter2) target;
                // Unboxing cast: this animator must also produce Integer values.
                int progress = (int) animation.getAnimatedValue();
                UpdateDeviceActivity activity = p.activity;
                activity.mProgressBar.setProgress(progress);
                // The bar is updated on every frame, and only at exactly 100 is it hidden while
                // the update button is re-enabled and shown with the done label.
                if (progress == 100) {
                    p.progress = 60;
                    activity.btnUpdate.setEnabled(true);
                    activity.btnUpdate.setVisibility(View.VISIBLE);
                    activity.btnUpdate.setText(activity.getString(R.string.com_done));
                    activity.mProgressBar.setVisibility(View.GONE);
                    CommonUtils2.showToast(activity.getString(R.string.com_done), true);
                    // Clears the update flag on the presenter's camera info and publishes that
                    // same object as the DeviceManager singleton's current camera.
                    CameraInfo cameraInfo = activity.presenter.getCameraInfo();
                    cameraInfo.setUpdateVersion(false);
                    DeviceManager.getInstance().cameraInfo = cameraInfo;
                }
                break;
            }
        }
    }
}
