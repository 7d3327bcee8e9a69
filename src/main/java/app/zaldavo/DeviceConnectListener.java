/*
 * Turns the result of a preview connection request into status reports and handler messages for
 * the owning ZaldaVoPresenter. onSuccess reports success and posts 4098. onName reports the
 * failure, then either handles a wrong video password or retries after 1.5 s while the presenter's
 * defaultStreamType counter is above zero, posting 4102 once the counter runs out. onDeviceParams
 * posts 4352 while the host activity is still running. Each message goes through the presenter's
 * handler; a null handler stops the posting but not the status report that comes before it.
 */
package app.zaldavo;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.cache2.EventReporter;

import app.util.ToastLogUploader;

import app.device.PreferenceStore;

import app.device.callbacks.UiActionRunnable;

import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;

/**
 * Handles the result of the preview connection for ZaldaVoPresenter and its device-params
 * callback.
 */
public final class DeviceConnectListener implements StringCallback, DeviceParamsCallback {
    public final ZaldaVoPresenter owner;

    public DeviceConnectListener(ZaldaVoPresenter zaldaVoPresenter) {
        this.owner = zaldaVoPresenter;
    }

    @Override
    public void onSuccess(String str) {
        ZaldaVoPresenter zaldaVoPresenter = this.owner;
        String deviceID = zaldaVoPresenter.deviceInfo.getDeviceID();
        // Success is reported with status 1 and an empty detail, while onName reports the raw
        // response with status 0.
        EventReporter.reportDeviceStatusB(ZaldaVoPresenter.consumeElapsed(zaldaVoPresenter, 1), deviceID, "", 1);
        Handler handler = zaldaVoPresenter.handler;
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(4098);
    }

    @Override
    public void onName(String str) {
        ZaldaVoPresenter zaldaVoPresenter = this.owner;
        String deviceID = zaldaVoPresenter.deviceInfo.getDeviceID();
        EventReporter.reportDeviceStatusB(ZaldaVoPresenter.consumeElapsed(zaldaVoPresenter, 1), deviceID, str, 0);
        if (zaldaVoPresenter.handler != null) {
            try {
                // optInt yields 0 when code is absent or not numeric, so such a response skips
                // both special cases and goes on to the retry logic.
                int optInt = new SafeJsonObject(str, 0).optInt("code");
                Message obtain = Message.obtain();
                // Code -18 clears the stored video password for this serial number and returns
                // before the retry logic, so the retry counter is left unchanged.
                if (optInt == -18) {
                    ToastLogUploader.getInstance()
                            .sendToastMessage(1, zaldaVoPresenter.contextActivity.getString(R.string.device_setting_video_encryption_wrong_pwd));
                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + zaldaVoPresenter.deviceInfo.getSnNum(), "");
                    obtain.what = 4368;
                    zaldaVoPresenter.handler.sendMessage(obtain);
                    return;
                }
                BaseDeviceInfo info = zaldaVoPresenter.deviceInfo;
                // Device type 15 with code -24 posts a "device occupied" toast, then still goes on
                // to the retry logic below.
                if (info != null && info.getDevTypeID() == 15 && optInt == -24) {
                    zaldaVoPresenter.handler.post(() -> CommonUtils.showToast(R.string.device_occupied));
                }
            } catch (JSONException e) {
                // A malformed response is only logged; the retry logic below still runs.
                e.printStackTrace();
            }
            // defaultStreamType serves here as the count of retries left: starting at 2, the first
            // two failures each schedule a retry and decrement it to 1 and then 0, and the third
            // failure posts 4102.
            int retriesLeft = zaldaVoPresenter.defaultStreamType;
            if (retriesLeft <= 0) {
                zaldaVoPresenter.handler.sendEmptyMessage(4102);
            } else {
                zaldaVoPresenter.defaultStreamType = retriesLeft - 1;
                zaldaVoPresenter.handler.postDelayed(new UiActionRunnable(this, 22), 1500L);
            }
        }
    }

    @Override
    public void onError2(int i, String str) {
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        ZaldaVoPresenter zaldaVoPresenter = this.owner;
        // Nothing is posted once the host activity has finished.
        if (zaldaVoPresenter.handler != null && !zaldaVoPresenter.hostActivity.isActivityFinished()) {
            zaldaVoPresenter.handler.sendEmptyMessage(4352);
        }
    }
}
