/*
 * Reply handler for a chime SD-record request that shows a failure toast on error and does nothing
 * on success.
 */
package app.chime;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

public final class FailToastCallback implements TextCallback {
    public final SdRecordState owner;

    public FailToastCallback(SdRecordState sdRecordState) {
        this.owner = sdRecordState;
    }

    @Override
    public final void onError(int i, String str) {
        this.owner.activity.showToast(R.string.toast_fail);
    }

    @Override
    public final void onSuccess(String str) {}
}
