/*
 * Handles a dialog button click, with type choosing which fragment class the stored fragment is
 * cast to and what runs. Type 0 opens SoundSettingActivity, and type 1 moves a playback-cloud
 * device to the next alarm-frequency option or falls back to optimizeSdRecordDuration. Type 2
 * splits DeviceAcceptFragment's selected share messages into up to two delete requests, and type 3
 * hands off to HuntPreviewToolFragment. Any other type deletes the selected search messages
 * through an HTTP request. The fragment must be the class its type expects, or the cast throws
 * ClassCastException.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import api.config.ApiConfig;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.AiDeleteSelectBean;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.callback11.RequestCallback;
import app.callback11.UserRequestManager;
import app.zaldavo.MessageSearchLoader;
import app.dispatch6.DeviceAcceptPresenter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.text2.MiscUtils;
import app.fenrofen.http.StringResponseHandler;
import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.sdk.http.RequestParams;
import http.HttpRequest;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public DialogClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                ControlLiveFragment clf = (ControlLiveFragment) this.fragment;

                dialog.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The activity starts from playController.context. The camera put in the bundle is
                // DeviceManager's current cameraInfo, not one read from the fragment.
                intent.setClass(clf.playController.context, SoundSettingActivity.class);
                DeviceManager deviceManager = DeviceManager.getInstance();
                bundle.putSerializable("cameraInfo", deviceManager.cameraInfo);
                intent.putExtras(bundle);
                clf.playController.context.startActivity(intent);
                break;
            case 1:
                ControlPlayBackCloudFragmentNew cpbc2 = (ControlPlayBackCloudFragmentNew) this.fragment;

                dialog.dismiss();
                DeviceParams deviceParams = cpbc2.deviceParams;
                cpbc2.startProgressDialog();
                // The option list is built only when hasAfqSupport is true and the fragment has a
                // context; otherwise the SD record duration is optimized directly.
                if (CameraInfoUtils.hasAfqSupport(cpbc2.presenter.cameraInfo) && cpbc2.getContext() != null) {

                    ArrayList<SettingItemInfo> sdDurationInfoList = CommonUtils2.getAlarmFrequencyOptions(cpbc2.getContext(), cpbc2.presenter.cameraInfo);
                    int alarmFrequency = deviceParams.getAlarmFrequency();

                    // Linear search for the first option whose value equals the device's current
                    // alarm frequency; i2 ends as -1 if none matches.
                    int i2 = 0;
                    while (true) {
                        if (i2 >= sdDurationInfoList.size()) {
                            i2 = -1;
                            break;
                        }

                        if (sdDurationInfoList.get(i2).getValue() == alarmFrequency) {
                            break;
                        }
                        i2++;
                    }

                    // Switch to the option after the current one, if there is one
                    if (i2 >= 0 && i2 < sdDurationInfoList.size() - 1) {
                        // Example with three options: if the current frequency matches index 1, i2
                        // is 1, which is below 2, so option 2 is sent. A match on index 2, the
                        // last option, or no match at all sends nothing here and calls
                        // optimizeSdRecordDuration instead.
                        cpbc2.isPlaybackLoaded = true;
                        FileLogger.logWarn("tag", "--->Optimization: 优化间隔");
                        SettingItemInfo newSdData = sdDurationInfoList.get(i2 + 1);
                        // ActionCallback built with 4 receives the fragment and the chosen item
                        // together with the result of setIotEnable.
                        DeviceManager.getInstance().setIotEnable(newSdData.getValue(),
                                new ActionCallback(4, cpbc2, newSdData));
                    } else {
                        cpbc2.optimizeSdRecordDuration(deviceParams);
                    }
                } else {
                    cpbc2.optimizeSdRecordDuration(deviceParams);
                }
                break;
            case 2:
                DeviceAcceptFragment daf = (DeviceAcceptFragment) this.fragment;
                dialog.dismiss();
                ((BaseActivity) daf.getActivity()).showLoading();
                DeviceAcceptPresenter presenter = daf.presenter;
                ArrayList<String> selectedIds = daf.selectedIds;
                // The lists belong to the presenter, not the fragment, and the same presenter
                // receives both request callbacks below.
                DeviceAcceptFragment deviceAcceptFragment = presenter.fragment;

                ArrayList<String> arrayList = presenter.rejectList;
                ArrayList<Long> itemList = presenter.itemList;
                //check network
                if (!CommonUtils.isNetworkConnected(presenter.context)) {
                    deviceAcceptFragment.dismissLoading();
                    deviceAcceptFragment.showToast(presenter.context.getString(R.string.toast_network_error));
                    return;
                }

                ArrayList<ShareMessage> arrayList2 = presenter.acceptList;
                // Both presenter lists are cleared first, so only the current selection is sent
                // and nothing remains from an earlier click.
                arrayList.clear();
                itemList.clear();
                // Each selected ID is checked against every accept-list entry with that message
                // ID. State "0" or "1" adds it to rejectList; any other state adds it to itemList
                // only when the ID is all digits, and a non-numeric ID is dropped. An ID matching
                // two entries is added twice.
                Iterator<String> it = selectedIds.iterator();
                while (it.hasNext()) {
                    String msgId = it.next();
                    Iterator<ShareMessage> it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ShareMessage shareMessage = it2.next();
                        if (msgId.equals(shareMessage.getMsgID())) {
                            String state = shareMessage.getState();
                            if ("0".equals(state) || "1".equals(state)) {
                                arrayList.add(msgId);
                            } else if (msgId.matches("[0-9]+")) {
                                //未处理
                                itemList.add(Long.parseLong(msgId));
                            }
                        }
                    }
                }
                // Both requests can be sent from one click, one for each non-empty list. When both
                // lists are empty, neither is sent and loading is dismissed.
                if (arrayList.isEmpty() && itemList.isEmpty()) {
                    deviceAcceptFragment.dismissLoading();
                    break;
                }
                if (arrayList.size() > 0) {
                    DeviceManager updateManager = DeviceManager.getInstance();
                    ReleaseTask mqttCallbackAdapter = new ReleaseTask(presenter, 20);
                    updateManager.deleteShareAcceptMessages(arrayList, mqttCallbackAdapter);
                }
                if (itemList.size() > 0) {
                    FileLogger.logWarn("DeviceAcceptPresenter", "删除请求-notDealMsgIDs:" + itemList);
                    // itemList holds Longs, so the IDs are turned back into decimal strings for
                    // deleteAlertMessages. For example, "007" was parsed as 7 and is sent as "7".
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    int length = itemList.size();
                    for (int i3 = 0; i3 < length; i3++) {
                        arrayList3.add(itemList.get(i3) + "");
                    }
                    DeviceManager deleteManager = DeviceManager.getInstance();
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(presenter, 12);
                    deleteManager.deleteAlertMessages(arrayList3, callbackDispatcher);
                    break;
                }
                break;
            case 3:
                HuntPreviewToolFragment.openSoundSettingsFromDialog(
                        (HuntPreviewToolFragment) this.fragment, dialog, which);
                break;
            default:
                MessageSearchFragment msf = (MessageSearchFragment) this.fragment;

                dialog.dismiss();
                msf.startProgressDialog(msf.getString(R.string.alert_is_deleting));
                MessageSearchLoader loader = msf.presenter;
                ArrayList<AiDeleteSelectBean> deleteSelectBeans = new ArrayList<>();
                ArrayList<Long> msgIds = new ArrayList<>();
                // Each selected message yields one AiDeleteSelectBean holding its device ID as a
                // string and its event time. Its message ID goes into msgIds in the same order.
                ArrayList<DeviceAlarmMessage> deviceAlarmList = loader.adapter.getSelectedMessages();
                for (int i2 = 0; i2 < deviceAlarmList.size(); i2++) {
                    DeviceAlarmMessage alarmMessage = deviceAlarmList.get(i2);
                    AiDeleteSelectBean bean = new AiDeleteSelectBean();
                    bean.setDeviceID(String.valueOf(alarmMessage.getDeviceID()));
                    bean.setEventTime(alarmMessage.getEventTime());
                    deleteSelectBeans.add(bean);
                    msgIds.add(Long.valueOf(alarmMessage.getMsgID()));
                }
                String json = CommonUtils.toJsonOrNull(deleteSelectBeans);
                DeviceManager manager = DeviceManager.getInstance();
                // ApiCallback built with 16 receives the loader and msgIds, and RequestCallback
                // wraps it together with the same code 16 and the request manager.
                ApiCallback apiCallback = new ApiCallback(16, loader, msgIds);
                UserRequestManager requestManager = UserRequestManager.getInstance();
                RequestParams requestParams = androidx.core.provider.OooO0o_2.OooOo0O(requestManager, 5, "dataList", json);
                StringBuilder sb = androidx.core.provider.OooO0o_2.OooOOo(new StringBuilder("--->deleteAiSearch: "),
                        ApiConfig.baseUrl, "/v3/app/event/delete/devices/indexs", "UserRequestManager");
                // The URL is ApiConfig.baseUrl followed by the delete path. The same path also
                // goes to the body helper and the log builder.
                String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v3/app/event/delete/devices/indexs", sb);
                HttpRequest request = new HttpRequest(url);
                request.setBody(androidx.core.provider.OooO0o_2.OooOo00("/v3/app/event/delete/devices/indexs", request, requestParams));
                // The request is tagged with the DeviceManager instance before execute, and
                // StringResponseHandler reads the response as a string.
                request.tag = manager;
                request.execute(new StringResponseHandler(new RequestCallback(requestManager, apiCallback, 16)));
        }
    }
}
