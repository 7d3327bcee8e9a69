/*
 * Handles the result of a text request for a MapLocationActivity, with type choosing the
 * behaviour. For type 0, success posts message 200 after 200 ms and errors are ignored. For any
 * other type, success copies the activity's location into the shared camera info of DeviceManager,
 * announces the change on the EventBus and posts 1001, while errors post 1002.
 */
package app.hunt;

import android.os.Handler;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity;

import app.EventBus;
import app.BooleanHolderA;

import app.callback11.DeviceManager;

import app.callback.device.TextCallback;

public final class ActivityItemClickListener implements TextCallback {
    /**
     * 0 picks the delayed-message branch; any other value picks the save-location branch.
     */
    public final int type;
    public final MapLocationActivity activity;

    private final void ignoreError(int code, String errorMsg) {
    }

    public ActivityItemClickListener(MapLocationActivity mapLocationActivity, int i) {
        this.type = i;
        this.activity = mapLocationActivity;
    }

    @Override
    public final void onError(int code, String errorMsg) {
        switch (this.type) {
            case 0:
                break;
            default:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1002);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onSuccess(String data) {
        switch (this.type) {
            case 0:
                // Unlike the other branches, this one does not check for a null handler or a
                // finishing activity.
                this.activity.handler.sendEmptyMessageDelayed(200, 200);
                break;
            default:
                MapLocationActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler != null && !activity.isFinishingOrDestroyed()) {
                    // The DeviceManager camera info is changed in place and stored back, so later
                    // readers of DeviceManager see the new coordinates; activity.location must be
                    // non-null here.
                    CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
                    cameraInfo.setLatitude(activity.location.getLatitude());
                    cameraInfo.setLongitude(activity.location.getLongitude());
                    DeviceManager.getInstance().cameraInfo = cameraInfo;
                    // Subscribers to BooleanHolderA on the EventBus are notified before the
                    // handler gets 1001.
                    EventBus.getInstance().post(new BooleanHolderA(true));
                    handler.sendEmptyMessage(1001);
                    break;
                }
                break;
        }
    }
}
