/*
 * Routes the text result of an asynchronous request back to whichever screen or value started it.
 * actionCode picks a branch in onSuccess and in onError, and each branch casts target to the one
 * type it expects. Depending on the branch, a reply can save a chosen room, cache a device model,
 * close the APN screen with a toast, route a scanned serial number to the next add-device screen,
 * or show a copyable upload log. A failure can save the room anyway, go on to power-on setup for
 * special device types, or post a message to the serial-check handler.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

import api.config.ApiConfig;

import app.cache2.EventReporter;
import app.callback.device.TextCallback;
import app.core.ScanCodeUtil;
import app.core.DistributionTypeResolver;
import app.core.GsonUtil;
import app.device.PreferenceStore;
import app.device.SdkUtils;
import app.dispatch3.DispatchRunnable;
import app.json.SafeJsonObject;
import app.handler2.TaskDispatcher;
import app.util.DialogUtils;
import app.util.ToastLogUploader;

import org.json.JSONException;

public final class ActivityCallbackDispatcher2 implements TextCallback {

    /**
     * Chooses the branch in both callbacks and so fixes the type target must have; a mismatched
     * pair fails with ClassCastException at the cast.
     */
    public final int actionCode;
    /**
     * An activity for codes 0 and 2 to 5, a String serial number for code 1, and for any other
     * code a SmartWiFiActivity in onSuccess.
     */
    public final java.lang.Object target;

    public ActivityCallbackDispatcher2(java.lang.Object target, int actionCode) {
        this.actionCode = actionCode;
        this.target = target;
    }

    @Override
    public void onSuccess(String str) {
        switch (actionCode) {
            case 0:
                // Code 0: the returned text is taken as the id of the room just created, wrapped
                // in a new FenrofenRoom and selected before saving and going back.
                com.elvifen.module_add_device.view.AddDeviceSetRoomActivity addDeviceSetRoomActivity = (com.elvifen.module_add_device.view.AddDeviceSetRoomActivity) target;
                com.fenrofen.sdk.bean.FenrofenRoom fenrofenRoom = new com.fenrofen.sdk.bean.FenrofenRoom();
                // 存储新增加的房间id
                addDeviceSetRoomActivity.selectedRoom = fenrofenRoom;
                fenrofenRoom.setRoomId(str);
                addDeviceSetRoomActivity.saveRoomThenGoBack();
                return;
            case 1:
                // A null or empty reply stores nothing and raises no error.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                try {
                    String snNumber = (String) target;
                    // The key is the prefix joined directly to the serial, so serial "A1" is
                    // stored under "SN_MODELA1" with the reply's "model" field as its value.
                    PreferenceStore.putString("SN_MODEL" + snNumber, new SafeJsonObject(str, 0).optString("model"));
                    return;
                } catch (Exception e) {
                    // A reply that is not valid JSON is rethrown unchecked, so the caller of
                    // onSuccess sees a RuntimeException.
                    throw new RuntimeException(e);
                }
            case 2:
                ApnMatchActivity apnMatchActivity = (ApnMatchActivity) target;
                // A null reply does nothing and leaves the APN screen open.
                if (str != null) {
                    try {
                        SafeJsonObject safeJsonObject = new SafeJsonObject(str, 0);
                        // Only a reply holding a "876" object acts; without it the screen stays
                        // open and no toast is shown.
                        if (safeJsonObject.has("876")) {
                            // An "r" of 1 counts as success and sets RESULT_OK (-1) before
                            // finishing; any other value shows the failure toast and finishes
                            // without setting a result.
                            if (safeJsonObject.optSafeJSONObject("876").optInt("r") == 1) {
                                ToastLogUploader.getInstance().sendToastMessage(0, apnMatchActivity.getString(R.string.toast_set_success));
                                apnMatchActivity.setResult(-1);
                                apnMatchActivity.finish();
                                return;
                            } else {
                                ToastLogUploader.getInstance().sendToastMessage(0, apnMatchActivity.getString(R.string.toast_setting_fail));
                                apnMatchActivity.finish();
                                return;
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastLogUploader.getInstance().sendToastMessage(0, apnMatchActivity.getString(R.string.toast_setting_fail));
                        apnMatchActivity.finish();
                        return;
                    }
                }
                return;
            case 3:
                InputSnActivity inputSnActivity = (InputSnActivity) target;
                // Read once so every failure path below posts to the same serial-check handler.
                Handler handler = inputSnActivity.snCheckHandler;
                // Loading is dismissed before any branch, so no outcome leaves the spinner
                // visible.
                inputSnActivity.dismissLoading();
                String optString = "";
                if (!TextUtils.isEmpty(str)) {
                    // Stored on the activity for the checks below. A parse result whose
                    // supportBase is 1 also marks the extras with baseType 2.
                    inputSnActivity.scanCodeStatus = (GetScanCodeDeviceStatus) GsonUtil.fromJson(GetScanCodeDeviceStatus.class, str);
                    if (inputSnActivity.scanCodeStatus != null && inputSnActivity.scanCodeStatus.getSupportBase() == 1) {
                        inputSnActivity.extras.putInt("baseType", 2);
                    }

                    try {
                        // The uuid is read separately from the raw JSON; a missing field or a
                        // parse error leaves "", which posts 4097 and returns before the event
                        // report.
                        optString = new SafeJsonObject(str, 0).optString("uuid", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        optString = "";
                    }
                    if (TextUtils.isEmpty(optString)) {
                        handler.sendEmptyMessage(4097);
                        return;
                    } else {
                        inputSnActivity.extras.putString("SCAN_CODE_RESULT", optString);
                        // Both keys start with the uuid; the type-16 branch below overwrites
                        // SCAN_CODE_UUID with the uuid's URL segment.
                        inputSnActivity.extras.putString("SCAN_CODE_UUID", optString);
                        // The uuid is mapped to a device type id first, and type 16 is handled
                        // before the URL check, so a type-16 uuid never takes the URL path.
                        int deviceType = DistributionTypeResolver.toDeviceTypeId(DistributionTypeResolver.resolveDeviceType(optString));
                        if (deviceType == 16) {
                            Intent intent2 = new Intent();
                            // The uuid's URL segment becomes the serial for both SCAN_CODE_UUID
                            // and resolveDeviceStatus below.
                            String sn = SdkUtils.extractUrlSegment(optString);
                            inputSnActivity.extras.putString("SCAN_CODE_UUID", sn);
                            int resolveDeviceType = DistributionTypeResolver.resolveDeviceType(optString);
                            Bundle bundle = inputSnActivity.extras;
                            DistributionTypeResolver.putDeviceTypeExtras(resolveDeviceType, bundle);
                            inputSnActivity.extras = bundle;
                            bundle.putInt("SCAN_CODE", 1);
                            int resolveDeviceStatus = ScanCodeUtil.resolveDeviceStatus(-1, sn);
                            inputSnActivity.extras.putInt("DistributionType", resolveDeviceStatus);
                            // Built from the uuid rather than taken from the server reply: the
                            // status serial comes from the uuid, the device type is passed as 16,
                            // and the other fields are empty or -1.
                            inputSnActivity.extras.putSerializable("SCAN_DEVICE_STATUS", new GetScanCodeDeviceStatus(ScanCodeUtil.getStatusSerial(optString), "", "", "", "", "", -1, deviceType, ""));
                            intent2.setClass(inputSnActivity, PowerOnActivity.class);
                            intent2.putExtras(inputSnActivity.extras);
                            inputSnActivity.startActivity(intent2);
                            inputSnActivity.finish();
                            return;
                        } else if (SdkUtils.isHttpUrl(optString)) {
                            inputSnActivity.extras.putInt("SCAN_CODE", 1);
                            inputSnActivity.extras.putInt("INPUT_SN_CODE", 1);
                            int resolveDeviceStatus2 = ScanCodeUtil.resolveDeviceStatus(-1, optString);
                            if (inputSnActivity.scanCodeStatus.getDeviceMode() == 2) {
                                inputSnActivity.extras.putInt("SCAN_SET_CODE", 0);
                                inputSnActivity.extras.putSerializable("SCAN_DEVICE_STATUS", inputSnActivity.scanCodeStatus);
                                inputSnActivity.startActivityWithBundle(ScanCodeResultShowActivity.class, inputSnActivity.extras);
                                inputSnActivity.finish();
                            } else if (inputSnActivity.scanCodeStatus.getStatus() == 1 && resolveDeviceStatus2 == 8) {
                                int resolveDeviceType2 = DistributionTypeResolver.resolveDeviceType(optString);
                                Bundle bundle2 = inputSnActivity.extras;
                                DistributionTypeResolver.putDeviceTypeExtras(resolveDeviceType2, bundle2);
                                inputSnActivity.extras = bundle2;
                                bundle2.putInt("DistributionType", resolveDeviceStatus2);
                                inputSnActivity.extras.putSerializable("SCAN_DEVICE_STATUS", inputSnActivity.scanCodeStatus);
                                inputSnActivity.startActivityWithBundle(SmartWiFiActivity.class, inputSnActivity.extras);
                                inputSnActivity.finish();
                            } else if (inputSnActivity.scanCodeStatus.getStatus() == 8) {
                                inputSnActivity.extras.putSerializable("SCAN_DEVICE_STATUS", inputSnActivity.scanCodeStatus);
                                inputSnActivity.extras.putInt("SCAN_SET_CODE", 1);
                                inputSnActivity.startActivityWithBundle(ScanCodeResultShowActivity.class, inputSnActivity.extras);
                                inputSnActivity.finish();
                            } else if (inputSnActivity.scanCodeStatus.getStatus() == 9) {
                                // Status 9 posts 4100 and keeps this screen open; control then
                                // reaches the event report.
                                handler.sendEmptyMessage(4100);
                            } else {
                                // Every other status opens the result screen with SCAN_SET_CODE 0
                                // but does not finish this activity.
                                inputSnActivity.extras.putInt("SCAN_SET_CODE", 0);
                                inputSnActivity.extras.putSerializable("SCAN_DEVICE_STATUS", inputSnActivity.scanCodeStatus);
                                inputSnActivity.startActivityWithBundle(ScanCodeResultShowActivity.class, inputSnActivity.extras);
                            }
                        } else {
                            // A uuid that is neither type 16 nor an HTTP URL opens the result
                            // screen with SCAN_CODE 0 and returns, so it is not reported.
                            inputSnActivity.extras.putInt("SCAN_CODE", 0);
                            inputSnActivity.extras.putSerializable("SCAN_DEVICE_STATUS", inputSnActivity.scanCodeStatus);
                            inputSnActivity.startActivityWithBundle(ScanCodeResultShowActivity.class, inputSnActivity.extras);
                            inputSnActivity.finish();
                            return;
                        }
                    }
                } else {
                    // An empty reply posts 4097 and falls through to the report with an empty
                    // uuid.
                    handler.sendEmptyMessage(4097);
                }
                // Reached only by an empty reply or by any of the HTTP-URL branches; the other
                // paths return earlier.
                EventReporter.reportLicenseStatus(optString, str);
                return;
            case 4:
                ScanSearchDeviceFailedActivity scanSearchDeviceFailedActivity = (ScanSearchDeviceFailedActivity) target;
                // Marks the upload as done and drops the pending 4114 timeout message so it cannot
                // fire after success.
                scanSearchDeviceFailedActivity.uploadProgress = 4;
                scanSearchDeviceFailedActivity.timeoutHandler.removeMessages(4114);
                scanSearchDeviceFailedActivity.runOnUiThreadCode(100);
                if (scanSearchDeviceFailedActivity.progressDialog != null && scanSearchDeviceFailedActivity.progressDialog.isShowing()) {
                    scanSearchDeviceFailedActivity.progressDialog.dismiss();
                }
                // Built as label + "ID:" + pendingText + a blank line + "SN:" + extraText. For
                // example, pendingText "7" and extraText "X1" give label + "ID:7\n\nSN:X1", and
                // the same text is shown in the dialog and passed to its TaskDispatcher.
                final java.lang.String scanLogText = scanSearchDeviceFailedActivity.getString(R.string.scene_menu_log) + "ID:" + scanSearchDeviceFailedActivity.pendingText + "\n\nSN:" + scanSearchDeviceFailedActivity.extraText;
                DialogUtils.showCopyDialog(scanSearchDeviceFailedActivity, scanSearchDeviceFailedActivity.getString(R.string.com_upload_success), scanLogText, new TaskDispatcher(10, scanSearchDeviceFailedActivity, scanLogText, false));
                return;
            case 5:
                SearchDeviceFailedActivity searchDeviceFailedActivity = (SearchDeviceFailedActivity) target;
                searchDeviceFailedActivity.uploadProgress = 4;
                searchDeviceFailedActivity.timeoutHandler.removeMessages(4114);
                // Same flow as code 4, except the progress value 100 is applied through a
                // DispatchRunnable on the UI thread.
                searchDeviceFailedActivity.runOnUiThread(new DispatchRunnable(searchDeviceFailedActivity, 100, 4));
                if (searchDeviceFailedActivity.progressDialog != null && searchDeviceFailedActivity.progressDialog.isShowing()) {
                    searchDeviceFailedActivity.progressDialog.dismiss();
                }
                final java.lang.String searchLogText = searchDeviceFailedActivity.getString(R.string.scene_menu_log) + "ID:" + searchDeviceFailedActivity.pendingName + "\n\nSN:" + searchDeviceFailedActivity.pendingTag;
                DialogUtils.showCopyDialog(searchDeviceFailedActivity, searchDeviceFailedActivity.getString(R.string.com_upload_success), searchLogText, new TaskDispatcher(10, searchDeviceFailedActivity, searchLogText, false));
                return;
            default:
                // Any code above 5 is handled here. Nothing is sent once the activity is finishing
                // or destroyed, which keeps a message from reaching a dead screen.
                SmartWiFiActivity smartWiFiActivity = (SmartWiFiActivity) target;
                if (smartWiFiActivity.isFinishingOrDestroyed()) {
                    return;
                }
                smartWiFiActivity.mHandler.sendEmptyMessage(4098);
                return;
        }
    }

    @Override
    public void onError(int code, String str) {
        switch (actionCode) {
            case 0:
                AddDeviceSetRoomActivity addDeviceSetRoomActivity = (AddDeviceSetRoomActivity) target;
                int defaultFlag = AddDeviceSetRoomActivity.DEFAULT_FLAG;
                // On error the room is still saved and the screen closes, with selectedRoom left
                // as it was before the request.
                addDeviceSetRoomActivity.saveRoomThenGoBack();
                return;
            case 1:
            // An error leaves no cached model (code 1) and keeps the APN screen open without a
            // toast (code 2).
            case 2:
                return;
            case 3:
                InputSnActivity inputSnActivity = (InputSnActivity) target;
                // deviceTypeID defaults to 2 when absent. Special device types go on to power-on
                // setup with SCAN_CODE 0 despite the error.
                if (ApiConfig.isSpecialDeviceType(inputSnActivity.extras.getInt("deviceTypeID", 2))) {
                    Intent intent = new Intent();
                    inputSnActivity.extras.putInt("SCAN_CODE", 0);
                    intent.setClass(inputSnActivity, PowerOnActivity.class);
                    intent.putExtras(inputSnActivity.extras);
                    inputSnActivity.startActivity(intent);
                    inputSnActivity.finish();
                } else if (code == 0) {
                    inputSnActivity.snCheckHandler.sendEmptyMessage(4096);
                } else {
                    inputSnActivity.snCheckHandler.sendEmptyMessage(4097);
                }
                // Runs after every branch, including after finish() on the special-type path.
                inputSnActivity.dismissLoading();
                return;
            default:
                return;
        }
    }
}
