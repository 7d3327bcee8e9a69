/*
 * Receives the results of requests made by the transfer-receive screen and drives that screen's
 * state, with the type given at construction picking which request an instance answers. Type 0
 * handles the transfer-key step: it stores the key and device id on the activity and posts the
 * activity's retry action. Type 1 handles the device lookup: it parses the returned device into
 * CameraInfo and fills the confirm view. Other types (the click listener passes 2) answer the
 * add-to-room call. Failures in types 0 and 1 set the fail texts and switch to state 2, and parse
 * errors inside onSuccess are sent back into onError as code -1.
 */
package app.account;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.dormelin.weeye.view.activity.device.transfer.TransferReceiveActivity;

import java.util.ArrayList;

import app.json.SafeJsonObject;

import app.callback11.DeviceManager;

import app.EventBus;
import app.AppSession;

import app.devicesetup.adapter.CommonHelper;

import app.util.CommonUtils;
import app.util.CommonUtils2;

import app.callback.device.TextCallback;

import org.json.JSONObject;

public final class TransferReceiveCallback implements TextCallback {
    public final int type;
    public final TransferReceiveActivity activity;

    public TransferReceiveCallback(TransferReceiveActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onError(int n, String es) {
        switch (this.type) {
            case 0: {
                // When 3009 arrives without a device id, the code becomes 1207 so that code's
                // message is shown, and an unparsable body becomes -1.
                if (n == 3009) {
                    // The error body may still carry a device id; then it is handled as a success
                    try {
                        if (!TextUtils.isEmpty(new SafeJsonObject(es, 0).getObject("result").optString("deviceId"))) {
                            this.onSuccess(es);
                            return;
                        }
                        n = 1207;
                    } catch (Exception exception) {
                        n = -1;
                    }
                    this.activity.failDescText.setVisibility(8);
                } else if (n == 3005) {
                    String toMemberAccount = "";
                    try {
                        toMemberAccount = new SafeJsonObject(es, 0).getObject("result").optString("toMemberAccount");
                        toMemberAccount = TransferReceiveActivity.maskPhone(this.activity, toMemberAccount);
                    } catch (Exception exception) {
                        n = -1;
                    }
                    // If no account could be read, the description is hidden and the code falls
                    // back to -1, so a generic message is shown.
                    if (!TextUtils.isEmpty(toMemberAccount)) {
                        this.activity.failDescText.setText(String.format(this.activity.getString(R.string.device_setting_transfer_fail_des),
                                toMemberAccount));
                        this.activity.failDescText.setVisibility(0);
                    } else {
                        this.activity.failDescText.setVisibility(8);
                        n = -1;
                    }
                } else {
                    this.activity.failDescText.setVisibility(8);
                }
                // The message comes from the possibly rewritten code; for example, a 3009 without
                // a device id shows the text for 1207.
                this.activity.failText.setText(CommonUtils2.getTransferErrorMessage(n, this.activity));
                this.activity.showState(2);
                return;
            }
            case 1: {
                // In the lookup step, 3009 does not end the flow. The screen goes back to state 0
                // and the retry action is posted again after 5000 ms.
                if (n == 3009) {
                    int defaultCode = TransferReceiveActivity.DEFAULT_CODE;
                    this.activity.showState(0);
                    this.activity.handler.postDelayed(this.activity.retryAction, 5000L);
                } else {
                    this.activity.failText.setText(CommonUtils2.getTransferErrorMessage(n, this.activity));
                    this.activity.failDescText.setVisibility(8);
                    this.activity.showState(2);
                }
                return;
            }
            default: {
                // This failure path shows a toast from the general error map rather than the fail
                // state.
                this.activity.dismissLoading();
                this.activity.showToastMessage(CommonUtils2.getErrorMessage(n, this.activity));
                return;
            }
        }
    }

    @Override
    public final void onSuccess(String string) {
        switch (this.type) {
            case 0: {
                try {
                    JSONObject jSONObject = new SafeJsonObject(string, 0).getObject("result");
                    // optString returns an empty string for a missing key instead of throwing, so
                    // only a missing result object reaches the catch.
                    this.activity.pendingText = jSONObject.optString("deviceTransferKey");
                    this.activity.tokenCache = jSONObject.optString("deviceId");
                    this.activity.showState(0);
                    // post runs the retry action as soon as the handler gets to it, while the 3009
                    // error path delays it by 5000 ms.
                    this.activity.handler.post(this.activity.retryAction);
                } catch (Exception exception) {
                    // The failure is reported as code -1, which onError of the same type turns
                    // into the fail state.
                    this.onError(-1, exception.getMessage());
                }
                return;
            }
            case 1: {
                try {
                    this.activity.cameraInfo = (CameraInfo) CommonUtils.fromJsonSafe(CameraInfo.class,
                            new SafeJsonObject(string, 0).getObject("result").getObject("device").toString());
                    // fromJsonSafe can return null, and that case is reported as error -1 rather
                    // than filling the view.
                    if (this.activity.cameraInfo == null) {
                        this.onError(-1, "cameraInfo == null");
                    } else {
                        // The received device is also put on the DeviceManager singleton, so code
                        // outside this screen can read it.
                        DeviceManager.getInstance().cameraInfo = this.activity.cameraInfo;
                        // The session's first family becomes the default target. If the list is
                        // empty, get(0) throws, and the catch reports error -1.
                        this.activity.selectedFamily = (FenrofenFamily) AppSession.getInstance().familyList.get(0);
                        // familyList holds just the received device; TransferReceiveClickListener
                        // sends it to the assignment screen and to addDevicesToRoom.
                        this.activity.familyList = new ArrayList<>();
                        this.activity.familyList.add(this.activity.cameraInfo);
                        this.activity.deviceNameText.setText(this.activity.cameraInfo.getDeviceName());
                        this.activity.familyNameText.setText(this.activity.selectedFamily.getFamilyName());
                        this.activity.showState(1);
                    }
                } catch (Exception exception) {
                    this.onError(-1, exception.getMessage());
                }
                return;
            }
            default: {
                // Success is posted to the event bus before the loading indicator that the click
                // listener turned on is hidden.
                CommonHelper.notifyResult(true, EventBus.getInstance());
                this.activity.dismissLoading();
                return;
            }
        }
    }
}
