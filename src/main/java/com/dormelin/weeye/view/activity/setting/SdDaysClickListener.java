/*
 * Handles the clicks of the SD-card days setting, choosing its behaviour by the action code.
 * Action 0 opens a bottom dialog of day options; the dialog is built on the first click and reused
 * after that. Actions 2 and 3 are that dialog's cancel and confirm buttons, wired here with this
 * same class, and row taps go to SdDaysItemClickListener. Opening the dialog copies selectedItem
 * into emptyItem, confirm copies emptyItem back into selectedItem and the days label, and cancel
 * only closes the dialog. Action 1 sends selectedItem's value to the camera by one of three routes
 * picked by IoT type, each completing through one ParamSetCallback2.
 */
package com.dormelin.weeye.view.activity.setting;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;
import app.callback11.AppConfig2;
import app.callback11.CallbackRouter2;
import app.callback11.DeviceManager;
import app.callback11.ParamSetCallback2;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import app.dialog2.BottomDialog;
import app.encoding.StringFormatter;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;
import app.util.CommonUtils3;

public final class SdDaysClickListener implements View.OnClickListener {
    public final SdDaysActivity activity;
    public final int action;

    public SdDaysClickListener(SdDaysActivity sdDaysActivity, int i) {
        this.action = i;
        this.activity = sdDaysActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SdDaysActivity sdDaysActivity = this.activity;
        switch (i) {
            case 0:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                SettingItemInfo settingItemInfo = sdDaysActivity.selectedItem;
                // emptyItem is reset to the saved selection on every opening, so confirm always
                // starts from the current choice.
                sdDaysActivity.emptyItem = settingItemInfo;
                // A null dayOptionsHolder marks the first opening. That opening inflates the
                // layout, wires cancel (2) and confirm (3), and loads dayItems into the adapter;
                // later openings reuse all of it.
                if (sdDaysActivity.dayOptionsHolder == null) {
                    View inflate = LayoutInflater.from(sdDaysActivity).inflate(R.layout.bottom_dialog_list2, null, false);
                    sdDaysActivity.dayOptionsHolder = new BottomDialog(sdDaysActivity, inflate, true);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    View findViewById = (TextView) inflate.findViewById(R.id.tv_cancel);
                    View findViewById2 = (TextView) inflate.findViewById(R.id.tv_sure);
                    findViewById.setOnClickListener(new SdDaysClickListener(sdDaysActivity, 2));
                    findViewById2.setOnClickListener(new SdDaysClickListener(sdDaysActivity, 3));
                    sdDaysActivity.selectAdapter = new ItemSelectSecondAdapter(sdDaysActivity, sdDaysActivity.selectedItem);
                    OooO0o_2.OooOoO0(recyclerView);
                    recyclerView.setAdapter(sdDaysActivity.selectAdapter);
                    sdDaysActivity.selectAdapter.setNewData((List) sdDaysActivity.dayItems);
                    sdDaysActivity.selectAdapter.setOnItemClickListener(new SdDaysItemClickListener(sdDaysActivity));
                } else {
                    // On reuse the list isn't rebuilt, so the adapter's selectedItem is reset and
                    // the list redrawn to match the saved choice.
                    ItemSelectSecondAdapter itemSelectSecondAdapter = sdDaysActivity.selectAdapter;
                    if (itemSelectSecondAdapter != null) {
                        itemSelectSecondAdapter.selectedItem = settingItemInfo;
                        itemSelectSecondAdapter.notifyDataSetChanged();
                    }
                }
                sdDaysActivity.dayOptionsHolder.show();
                return;
            case 1:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Loading is shown before the capability check, so the unsupported path below has
                // to dismiss it itself.
                sdDaysActivity.setLoadingVisible(true);
                // selectedItem must be non-null here, otherwise getValue throws.
                int value = sdDaysActivity.selectedItem.getValue();
                DeviceManager deviceManager = DeviceManager.getInstance();
                SettingResultCallback resultCallback7 = new SettingResultCallback(sdDaysActivity, 3);
                // Devices without IoT support hide the loading dialog and return here.
                if (!DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                    sdDaysActivity.dismissLoading();
                    return;
                }
                UserRequestManager requestManager = UserRequestManager.getInstance();
                int iotType = deviceManager.cameraInfo.getIotType();
                deviceManager.cameraInfo.getAwsThingName();
                String snNum = deviceManager.cameraInfo.getSnNum();
                // ParamSetCallback2 code 19 holds the value and SettingResultCallback code 3. All
                // three routes below finish through it.
                ParamSetCallback2 paramSetCallback2 = new ParamSetCallback2(deviceManager, value, resultCallback7, 19);
                requestManager.getClass();
                // IoT type 2 runs a BackgroundJobTask, and CallbackRouter2 code 2 routes its
                // result.
                if (iotType == 2) {
                    SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "345"));
                    new SafeJsonObject().put("state", desired);
                    new BackgroundJobTask(new CallbackRouter2(paramSetCallback2, 2)).execute(new Void[0]);
                    return;
                }
                // Any IoT type other than 2 and 3 posts an HTTP form request. Type 3 skips this
                // block and reaches sendDeviceCommand below.
                if (iotType != 3) {
                    // The form body gets the user fields when checkFlag holds, then the common app
                    // fields, timestamp and id, source app, and the JSON text of the value.
                    HashMap hashMap = new HashMap<>();
                    UserInfo userInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) {
                        hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                    }
                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                    SafeJsonObject params = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "345", value);
                    String paramsText = params.toString();
                    if (paramsText != null) {
                        hashMap.put("", paramsText);
                    }
                    // The URL template has two slots: formatArgs[0], the serial number, fills %1$s
                    // and formatArgs[1] fills the countryCode slot %2$s.
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = snNum;
                    StringBuilder logBuilder = OooOo00.OooOO0(params, new StringBuilder("--->setSdMaxDays: "), "tag");
                    formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
                    String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, logBuilder);
                    HttpRequest2 httpRequest2 = new HttpRequest2(url);
                    // The headers are built separately, with the same user and common fields as
                    // the body.
                    HashMap headers = new HashMap<>();
                    UserInfo headerUserInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) {
                        headers.put("phoneCode", CommonHelper.fillUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
                    }
                    CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application, headers, "lngType", "t");
                    OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
                    OooOo00.OooOo0(requestManager, headers, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
                    httpRequest2.setParams(hashMap);
                    // The request is tagged with the DeviceManager instance. Its response goes
                    // through ResponseDispatcher code 26 into the same ParamSetCallback2.
                    httpRequest2.requestTag = deviceManager;
                    httpRequest2.execute(new StringResponseHandler(new ResponseDispatcher(paramSetCallback2, 26)));
                    return;
                }
                // Type 3 sends a device command carrying only the value, under the same key "345"
                // used by the other routes.
                SafeJsonObject commandParams = new SafeJsonObject();
                commandParams.put("345", value);
                UserRequestManager.sendDeviceCommand(null, snNum, paramSetCallback2, commandParams);
                return;
            case 2:
                // Cancel leaves selectedItem and the label untouched; only the pending emptyItem
                // is abandoned.
                sdDaysActivity.dayOptionsHolder.dismiss();
                return;
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Confirm changes only local state and the label; nothing reaches the device until
                // action 1 runs. emptyItem was set when action 0 opened this dialog.
                SettingItemInfo settingItemInfo2 = sdDaysActivity.emptyItem;
                sdDaysActivity.selectedItem = settingItemInfo2;
                sdDaysActivity.tvDays.setText(settingItemInfo2.getName());
                sdDaysActivity.dayOptionsHolder.dismiss();
                return;
        }
    }
}
