/*
 * Reports the outcome of the update-sign request from SignSaveClickListener to a
 * MapSignAddActivity, posting the same messages as ActivityHolder2: 1005 on success and 1006 on
 * error.
 */
package app.hunt;

import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;

import app.callback.device.TextCallback;

public final class HuntListCallback implements TextCallback {
    public final MapSignAddActivity activity;

    public HuntListCallback(MapSignAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        // Nothing is posted without a handler or once the activity is finishing or destroyed.
        if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
            this.activity.handler.sendEmptyMessage(1005);
        }
    }

    @Override
    public final void onError(int code, String errorMsg) {
        if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
            this.activity.handler.sendEmptyMessage(1006);
        }
    }
}
