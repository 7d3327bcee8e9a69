/*
 * Reports the outcome of the add-sign request from SignSaveClickListener to a MapSignAddActivity:
 * success posts message 1005 and an error posts 1006 to the activity's handler.
 */
package app.hunt;

import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;

import app.callback.device.TextCallback;

public final class ActivityHolder2 implements TextCallback {
    public final MapSignAddActivity activity;

    public ActivityHolder2(MapSignAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        // Posts are skipped when the handler is null or the activity is finishing or destroyed.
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
