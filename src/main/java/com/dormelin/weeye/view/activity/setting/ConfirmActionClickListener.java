/*
 * Handles the positive button of several confirmation dialogs; mode picks the action, target holds
 * the activity or handler acted on, and data holds that action's payload. Mode 0 deletes selected
 * patrol times and sends the remaining list to the device. Modes 1 and 2 add cloud price and
 * camera details to a Bundle and open CloudPlanActivity. Mode 3 and the default each send a
 * request to remove one voice mail record. Every branch dismisses the dialog, then casts target
 * and data to the types it expects, so a mode paired with the wrong objects throws
 * ClassCastException on click.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.ResponseHandler3;
import app.device.CameraInfoUtils;

import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import android.content.DialogInterface;
import android.os.Bundle;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.PatrolAdapter;

import java.util.ArrayList;
import java.util.TimeZone;

import com.alibaba.fastjson.serializer.SerializeConfig;
import http.HttpRequest;
import com.fenrofen.sdk.http.RequestParams;
import com.alibaba.fastjson.JSON;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;

public final class ConfirmActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Payload for the chosen mode: the patrol items to delete (0), a Bundle to extend (1, 2) or a
     * voice mail ID string (3 and default).
     */
    public final Object data;
    /**
     * 0 to 3 each have their own branch; any other value runs the alarm voice removal in the
     * default branch.
     */
    public final int mode;
    /**
     * The object acted on: a SettingClickHandler whose activity is a RegularlyPatrolActivity (0),
     * a CloudStatus2Activity (1), a CloudStatusActivity (2), a ValviViaSoundActivity (3) or a
     * SoundLightAlarmDingActivity (default).
     */
    public final Object target;

    public ConfirmActionClickListener(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                SettingClickHandler handler = (SettingClickHandler) this.target;
                ArrayList list = (ArrayList) this.data;
                dialogInterface.dismiss();
                RegularlyPatrolActivity regularlyPatrolActivity = (RegularlyPatrolActivity) handler.activity;
                // items is the adapter's own list, so removeAll changes what the adapter shows,
                // and this same shortened list is serialized and sent below.
                ArrayList items = regularlyPatrolActivity.timeAdapter.items;
                items.removeAll(list);
                regularlyPatrolActivity.timeAdapter.notifyDataSetChanged();
                ArrayList remaining = regularlyPatrolActivity.timeAdapter.items;
                // When nothing is left, the screen returns to its empty, non-editing state. The
                // empty view is shown (0 is View.VISIBLE), and the right-hand text and delete
                // button are hidden (8 is View.GONE). The add button comes back, edit mode and the
                // selection are cleared, and the list is redrawn.
                if (remaining == null || remaining.size() <= 0) {
                    regularlyPatrolActivity.emptyView.setVisibility(0);
                    regularlyPatrolActivity.updateHeader();
                    regularlyPatrolActivity.rightText.setTag(0);
                    regularlyPatrolActivity.rightText.setVisibility(8);
                    regularlyPatrolActivity.btn_delete.setVisibility(8);
                    regularlyPatrolActivity.btnAdd.setVisibility(0);
                    PatrolAdapter timeAdapter = regularlyPatrolActivity.timeAdapter;
                    timeAdapter.editMode = false;
                    timeAdapter.selectedItems.clear();
                    regularlyPatrolActivity.timeAdapter.notifyDataSetChanged();
                }
                DeviceManager deviceManager = DeviceManager.getInstance();
                TimeZone timeZone = JSON.defaultTimeZone;
                // The remaining list, which may be empty, is turned into JSON with fastjson's
                // global serialize config and sent as a device attribute; RegularlyPatrolCallback
                // built with 1 receives the result.
                deviceManager.setDeviceAttribute(JSON.toJSON(items, SerializeConfig.globalInstance).toString(), new RegularlyPatrolCallback(regularlyPatrolActivity, 1));
                return;
            }
            case 1: {
                CloudStatus2Activity cloudStatus2Activity = (CloudStatus2Activity) this.target;
                Bundle bundle = (Bundle) this.data;
                int handlerWhatDefault = CloudStatus2Activity.HANDLER_WHAT_DEFAULT;
                dialogInterface.dismiss();
                // Adds to the incoming Bundle the event and continuous price info, the currency
                // symbol and code, and the camera. The plan screen is then started with request
                // code 40, so its result comes back to this activity.
                bundle.putSerializable("storageEvent", cloudStatus2Activity.cloudServiceInfo.getEventCloudPriceInfo());
                bundle.putSerializable("storageContinue", cloudStatus2Activity.cloudServiceInfo.getContinueCloudPriceInfo());
                bundle.putString("currencySymbol", cloudStatus2Activity.cloudServiceInfo.getCurrencySymbol());
                bundle.putString("currencyCode", cloudStatus2Activity.cloudServiceInfo.getCurrencyCode());
                bundle.putSerializable("cameraInfo", cloudStatus2Activity.cameraInfo);
                cloudStatus2Activity.startActivityForResultWithBundle(CloudPlanActivity.class, bundle, 40);
                return;
            }
            case 2: {
                CloudStatusActivity cloudStatusActivity = (CloudStatusActivity) this.target;
                Bundle bundle = (Bundle) this.data;
                int handlerWhatDefault = CloudStatusActivity.HANDLER_WHAT_DEFAULT;
                dialogInterface.dismiss();
                // Same extras and request code as mode 1, read from CloudStatusActivity instead.
                bundle.putSerializable("storageEvent", cloudStatusActivity.cloudServiceInfo.getEventCloudPriceInfo());
                bundle.putSerializable("storageContinue", cloudStatusActivity.cloudServiceInfo.getContinueCloudPriceInfo());
                bundle.putString("currencySymbol", cloudStatusActivity.cloudServiceInfo.getCurrencySymbol());
                bundle.putString("currencyCode", cloudStatusActivity.cloudServiceInfo.getCurrencyCode());
                bundle.putSerializable("cameraInfo", cloudStatusActivity.cameraInfo);
                cloudStatusActivity.startActivityForResultWithBundle(CloudPlanActivity.class, bundle, 40);
                return;
            }
            case 3: {
                ValviViaSoundActivity this_onShowDeleteDialog = (ValviViaSoundActivity) this.target;
                String voiceMailId = (String) this.data;
                int defaultValue = ValviViaSoundActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Loading is shown before the request starts; VoiceMailUploadCallback is given the
                // same ID so its reply can be tied to that record.
                this_onShowDeleteDialog.setLoadingVisible(true);
                DeviceManager deviceManager = DeviceManager.getInstance();
                String deviceID = this_onShowDeleteDialog.cameraInfo.getDeviceID();
                CameraInfo cameraInfo = this_onShowDeleteDialog.cameraInfo;
                // deviceType is sent as "1" only when cameraInfo is non-null and
                // CameraInfoUtils.hasLasOrPet returns true; otherwise it is "0".
                int deviceType = cameraInfo == null || !CameraInfoUtils.hasLasOrPet(cameraInfo) ? 0 : 1;
                VoiceMailUploadCallback callback = new VoiceMailUploadCallback(this_onShowDeleteDialog, voiceMailId);
                UserRequestManager requestManager = UserRequestManager.getInstance();
                RequestParams requestParams = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
                requestParams.put("voiceMaiID", voiceMailId);
                requestParams.put("deviceType", String.valueOf(deviceType));
                StringBuilder builder = androidx.core.provider.OooO0o_2.OooOOo(new StringBuilder("--->deletePetVoiceMail: "), ApiConfig.baseUrl, "/v2/app/voice/mail/remove", "UserRequestManager");
                // The URL is ApiConfig.baseUrl followed by the remove path. The request is tagged
                // with the DeviceManager instance, and its string response goes to a
                // ResponseHandler3 built with 27, the request manager and the callback.
                String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v2/app/voice/mail/remove", builder);
                HttpRequest request = new HttpRequest(url);
                request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v2/app/voice/mail/remove", request, requestParams));
                request.tag = deviceManager;
                request.execute(new StringResponseHandler(new ResponseHandler3(27, requestManager, callback)));
                return;
            }
            default: {
                SoundLightAlarmDingActivity this_onDeleteClicked = (SoundLightAlarmDingActivity) this.target;
                String voiceMailId = (String) this.data;
                int initialIndex = SoundLightAlarmDingActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                // Same flow as mode 3, but against the alarm voice remove path, with no deviceType
                // parameter, and with SoundLightAlarmVoiceMailListener and handler code 28.
                this_onDeleteClicked.setLoadingVisible(true);
                DeviceManager deviceManager = DeviceManager.getInstance();
                String deviceID = this_onDeleteClicked.cameraInfo.getDeviceID();
                SoundLightAlarmVoiceMailListener voiceMailListener = new SoundLightAlarmVoiceMailListener(this_onDeleteClicked, voiceMailId);
                UserRequestManager requestManager = UserRequestManager.getInstance();
                RequestParams requestParams = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceID);
                StringBuilder builder = androidx.core.provider.OooO0o_2.OooOOo(androidx.core.provider.OooO0o_2.OooOOoo(requestParams, "voiceMaiID", voiceMailId, "--->deleteAlarmVoice: "), ApiConfig.baseUrl, "/v2/app/alarm/voice/remove", "UserRequestManager");
                String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v2/app/alarm/voice/remove", builder);
                HttpRequest request = new HttpRequest(url);
                request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v2/app/alarm/voice/remove", request, requestParams));
                request.tag = deviceManager;
                request.execute(new StringResponseHandler(new ResponseHandler3(28, requestManager, voiceMailListener)));
                return;
            }
        }
    }
}
