/*
 * Turns BaseData results into UI updates on WatchPositionActivity, as a Kotlin one-argument
 * function. Kind 0 refreshes the preset list only on success and does nothing on failure. Any
 * other kind shows a success or failure toast and then calls hideLoading.
 */
package app.nvr.settings;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.device.nvr.WatchPositionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatchPositionResultHandler implements Function1 {
    public final int kind;
    public final WatchPositionActivity activity;

    public WatchPositionResultHandler(WatchPositionActivity watchPositionActivity, int i) {
        this.kind = i;
        this.activity = watchPositionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        WatchPositionActivity watchPositionActivity = this.activity;
        // The argument must be a BaseData: a null would throw at isSuccess, and any other type
        // fails this cast.
        BaseData baseData = (BaseData) obj;
        switch (i) {
            case 0:
                if (baseData.isSuccess()) {
                    watchPositionActivity.refreshPresetList();
                }
                return Unit.INSTANCE;
            default:
                if (baseData.isSuccess()) {
                    watchPositionActivity.showToast(com.velrizo.smarteye.R.string.toast_set_success);
                } else {
                    watchPositionActivity.showToast(com.velrizo.smarteye.R.string.toast_setting_fail);
                }
                watchPositionActivity.hideLoading();
                return Unit.INSTANCE;
        }
    }
}
