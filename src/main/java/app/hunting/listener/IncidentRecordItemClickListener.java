/*
 * Reacts to a tap on an incident record option. It shows the loading state, reads the value of the
 * picked SettingItemInfo and sends it as data point 326 to the current camera. The transport
 * depends on the camera's IoT type: type 2 runs a BackgroundJobTask, type 3 goes through
 * IotCloudManager, and any other type posts an HTTP request to the iot model set endpoint. All
 * three paths report back through one ParamSetCallback2, which wraps an ActionDispatcher tied to
 * the activity and the item. The picture dialog is dismissed on every path.
 */
package app.hunting.listener;

import android.view.View;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.encoding.StringFormatter;

import app.camera.dispatch.CallbackDispatcher;

import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.ResponseHandler3;
import app.callback11.AppConfig2;
import app.callback11.ParamSetCallback2;
import app.callback11.DeviceManager;
import app.dispatch4.ActionDispatcher;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import app.json.SafeJsonObject;

/** Sends the incident record option picked in the list to the device over its IoT channel and closes the popup. */
public final class IncidentRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final InncidentRecordActivity activity;

    public IncidentRecordItemClickListener(InncidentRecordActivity activity) {
        this.activity = activity;
    }

    @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        InncidentRecordActivity recordActivity = activity;
        // Loading is shown first; the non-IoT branch below hides it again.
        recordActivity.setLoadingVisible(true);
        // getItem returns the adapter entry at the tapped position, cast to SettingItemInfo.
        SettingItemInfo item = (SettingItemInfo) baseQuickAdapter.getItem(position);
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = item.getValue();
        // Built before the IoT check, so it exists even when nothing is sent; 14 and false are
        // passed as given.
        ActionDispatcher dispatcher = new ActionDispatcher(14, recordActivity, item, false);
        // Nothing is sent to a device that is not an IoT device; the loading state is hidden and
        // the popup is closed.
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // A single callback serves every transport and carries the device manager, the picked
            // value and the dispatcher.
            ParamSetCallback2 callback = new ParamSetCallback2(deviceManager, value, dispatcher, 1);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "326"));
                SafeJsonObject mainDpJson = new SafeJsonObject();
                mainDpJson.put("state", desired);
                // The job runs through execute, and its result reaches the shared callback via a
                // CallbackDispatcher with selector 24.
                BackgroundJobTask backgroundJobTask = new BackgroundJobTask(new CallbackDispatcher(callback, 24));
                backgroundJobTask.execute(new Void[0]);
            } else if (iotType == 3) {
                // Type 3 sends the {326: value} map for the camera's serial number through the
                // cloud manager.
                SafeJsonObject json = StringFormatter.mapOf(value, "326");
                IotCloudManager cloudManager = IotCloudManager.getInstance();
                cloudManager.setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                // For other types, params collects the user, app and language fields plus the data
                // point, and becomes the request body.
                HashMap params = new HashMap<>();
                UserInfo info = CommonHelper.getUserInfo();
                // phoneCode is added only when CommonHelper says it should be sent.
                if (CommonHelper.shouldSendPhoneCode()) {
                    params.put("phoneCode", CommonHelper.putUserParams(info, params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                String dpValue = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "326", value);
                // The data point entry is added only when putPairToJson returns a non-null string.
                if (dpValue != null) {
                    params.put("", dpValue);
                }
                StringBuilder builder = StringFormatter.appendAndSend("--->setPhotoRatio--IOT: snNum: ", snNum, value, "; enable: ",
                        "UserRequestManager").append(AppConfig2.userId);
                // The serial number and the user's country code fill the two placeholders, and
                // iotType is fixed at 4 in the query.
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap commonParams = new HashMap<>();
                UserInfo commonInfo = CommonHelper.getUserInfo();
                if (CommonHelper.shouldSendPhoneCode()) {
                    commonParams.put("phoneCode", CommonHelper.putUserParams(commonInfo, commonParams, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                        commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                // params, not commonParams, is set as the request body.
                request.setParams(params);
                request.tag = deviceManager;
                // The string reply goes to ResponseHandler3 with selector 12, which is built
                // around the same callback.
                request.enqueue(new StringResponseHandler(new ResponseHandler3(12, requestManager, callback)));
            }
        } else {
            recordActivity.dismissLoading();
        }
        // The dialog closes at once on every path, without waiting for the device's reply.
        activity.picResolutionDialog.dismiss();
    }
}
