/*
 * Callback bound to one DeviceHomeViewModel that plays three roles. As a ValueConsumer it hands a
 * received list to the IoT manager's subscriptions and reschedules the view model's refresh. As an
 * ErrorCallback in any mode other than 0, it stores the error code and resets the family data. As
 * the family-list success callback, it restarts the view model's delayed work, loads per-family
 * data, may send the once-a-day order-info request with a new mode-0 instance, and posts events.
 * Only onFailure looks at mode.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import api.config.ApiConfig;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.AppSession;
import app.EmptyStateF;
import app.EmptyStateI;
import app.EmptyStateP;
import app.EventBus;
import app.device.FileLogger;
import app.callback.device.DeviceSuccessListCallback;
import app.callback.device.ErrorCallback;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.ResponseHandler3;
import app.callback11.UserRequestManager;
import app.fenrofen.http.StringResponseHandler;
import app.util.CommonUtils;
import app.util.SettingsStore;
import app.util.function.ValueConsumer;
import http.HttpRequest;
import com.fenrofen.sdk.http.RequestParams;
import app.text2.MiscUtils;

public final class DeviceListCallback implements ErrorCallback, ValueConsumer, DeviceSuccessListCallback {
    /**
     * Selects the onFailure branch; accept and onSuccess behave the same for every value.
     */
    public final int mode;
    public final DeviceHomeViewModel viewModel;

    public DeviceListCallback(DeviceHomeViewModel cameraSearchController, int i) {
        this.mode = i;
        this.viewModel = cameraSearchController;
    }

    @Override // app.util.function.ValueConsumer
    public final void accept(Object obj) {
        // The value is cast to List without a check, and subscriptions are added before the
        // refresh is scheduled.
        FenrofenIotManager.getInstance().addSubscriptions((List) obj);
        DeviceHomeViewModel.scheduleRefresh(this.viewModel);
    }

    @Override // app.callback.device.ErrorCallback
    public final void onFailure(int i, String str) {
        switch (this.mode) {
            case 0:
                throw null;
            default:
                DeviceHomeViewModel cameraSearchController = this.viewModel;
                // The error code i, not a list position, ends up in checkedPosition; the family
                // data is then cleared and sortedData set to true.
                cameraSearchController.checkedPosition = i;
                cameraSearchController.currentFamilyData.setValue(null);
                cameraSearchController.sortedData.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override // app.callback.device.DeviceSuccessListCallback
    public final void onSuccess(List list) {
        DeviceHomeViewModel cameraSearchController = this.viewModel;
        ArrayList arrayList = cameraSearchController.families;
        // A null or empty list, or a null refreshHandler, skips everything below, including the
        // events and the order-info request.
        if (list != null && list.size() > 0) {
            Handler handler = cameraSearchController.refreshHandler;
            if (handler != null) {
                // Passing null removes every pending callback and message on this handler, not
                // just earlier copies of the task posted 5000 ms later on the next line.
                handler.removeCallbacksAndMessages(null);
                cameraSearchController.refreshHandler.postDelayed(new FragmentTaskRunnable(list, 11), 5000L);
                // arrayList was read from families before this call. If onFamiliesLoaded replaces
                // that field, loadExtraData and queryDeviceAbilities still receive the earlier
                // list object.
                cameraSearchController.onFamiliesLoaded(list);
                cameraSearchController.loadExtraData(arrayList);
                cameraSearchController.queryDeviceAbilities(arrayList);
                DeviceHomeViewModel.scheduleRefresh(cameraSearchController);
                DeviceManager deviceManager = DeviceManager.getInstance();
                deviceManager.getClass();
                boolean checkedToday;
                // The check counts as done today only with a logged-in user whose stored time,
                // under the user ID followed by need_bind_to_service (user 42 gives
                // "42need_bind_to_service"), is the same day. With no user, the request is always
                // sent.
                if (DeviceManager.getUserInfo() != null) {
                    SettingsStore.getCacheInstance();
                    long userID = DeviceManager.getUserInfo().getUserID();
                    checkedToday = CommonUtils.isSameDay(SettingsStore.preferences.getLong(userID + "need_bind_to_service", 0L));
                } else {
                    checkedToday = false;
                }
                if (!checkedToday) {
                    DeviceManager deviceManager2 = DeviceManager.getInstance();
                    DeviceListCallback deviceListCallback = new DeviceListCallback(cameraSearchController, 0);
                    deviceManager2.getClass();
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    // The URL is built by MiscUtils.appendTwo from ApiConfig.baseUrl and the
                    // order-info path. The request is tagged with the DeviceManager instance, and
                    // its string response goes through ResponseHandler3 to the mode-0 callback.
                    RequestParams requestParams = new RequestParams(5);
                    FileLogger.logWarn("UserRequestManager", "--->getEnjoyOrderInfo");
                    StringBuilder sb = new StringBuilder();
                    String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v1/app/enjoy/order/info/get", sb);
                    HttpRequest httpRequest = new HttpRequest(url);
                    httpRequest.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/enjoy/order/info/get", httpRequest, requestParams));
                    httpRequest.tag = deviceManager2;
                    httpRequest.execute(new StringResponseHandler(new ResponseHandler3(19, userRequestManager, deviceListCallback)));
                }
                // Both events go out on every non-empty success, whether or not the order-info
                // request was sent.
                EventBus.getDefault().post(new EmptyStateF());
                EventBus.getDefault().post(new EmptyStateI());
                // enabled is static and shared by all view models. It is cleared on the first
                // success where AppSession's roomList, not the list argument, holds a device with
                // isMaster(), so EmptyStateP is posted at most once until it is set again.
                if (DeviceHomeViewModel.enabled) {
                    // true once any device in the list is owned by this account
                    boolean hasMaster = false;
                    if (AppSession.getInstance().roomList != null && !AppSession.getInstance().roomList.isEmpty()) {
                        Iterator it = AppSession.getInstance().roomList.iterator();
                        while (it.hasNext()) {
                            if (((CameraInfo) it.next()).isMaster()) {
                                hasMaster = true;
                                break;
                            }
                        }
                    }
                    if (hasMaster) {
                        DeviceHomeViewModel.enabled = false;
                        EventBus.getDefault().post(new EmptyStateP());
                    }
                }
            }
        }
    }
}
