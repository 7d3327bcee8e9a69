/*
 * Reply handler for a chime SD-record setting change that shows a set-success toast on success or
 * a failure toast on error.
 */
package app.chime;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

public final class SetSuccessCallback implements TextCallback {
    public final SdRecordState owner;

    public SetSuccessCallback(SdRecordState sdRecordState) {
        this.owner = sdRecordState;
    }

    @Override
    public final void onError(int i, String str) {
        this.owner.activity.showToast(R.string.toast_fail);
    }

    @Override
    public final void onSuccess(String str) {
        this.owner.activity.showToast(R.string.toast_set_success);
    }
}
