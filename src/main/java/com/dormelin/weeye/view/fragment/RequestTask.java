/*
 * Starts one device request when the observable it backs is subscribed, and hands the emitter to a
 * CallbackDispatcher2 that receives the outcome. Case 0 asks DeviceManager for the promotion list
 * of the stored IDs. Any other case builds and enqueues an HTTP request for the 4G flow payment
 * status of those IDs. subscribe returns before any response arrives.
 */
package com.dormelin.weeye.view.fragment;

import java.util.ArrayList;

import app.core.GsonUtil;

import app.device.FileLogger;

import io.reactivex.ObservableEmitter;

import app.json.SafeJsonArray;

import app.text2.MiscUtils;

import app.callback11.AppConfig2;
import app.callback11.DeviceEventCallback;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import com.fenrofen.sdk.http.RequestParams;

import http.HttpRequest;

import app.fenrofen.http.StringResponseHandler;

import io.reactivex.ObservableOnSubscribe;

import org.json.JSONArray;

/** @noinspection ALL*/
public final class RequestTask implements ObservableOnSubscribe{

    // selects which request this task runs
    public final int caseIndex;
    /**
     * Each element is cast to String in the default case, so the list must hold strings.
     */
    public final ArrayList deviceIds;

    public RequestTask(DeviceHomeViewModel viewModel, ArrayList deviceIds, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deviceIds = deviceIds;
    }

    @Override
    public final void subscribe(ObservableEmitter callback) {
        final ArrayList ids;
        final CallbackDispatcher2 dispatcher;
        switch (this.caseIndex) {
            case 0:
                // Case 0 asks for the promotions of these tp ids; results go through dispatcher slot 2.
                DeviceManager.getInstance().getPromotionList(this.deviceIds, new CallbackDispatcher2(callback, 2));
                break;
            default:
                DeviceManager deviceManager = DeviceManager.getInstance();
                dispatcher = new CallbackDispatcher2(callback, 3);
                UserRequestManager userRequestManager = UserRequestManager.getInstance();

                RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(userRequestManager, 5);
                JSONArray jsonArray = new SafeJsonArray();
                ids = this.deviceIds;
                if (ids.size() > 0) {
                    for (final Object id : ids) {
                        jsonArray.put((String) id);
                    }
                }
                // The whole list is sent as one Gson JSON string, e.g. IDs A and B become
                // ["A","B"], and an empty list is sent as [].
                params.put("deviceIdList", GsonUtil.toJson(ids));
                FileLogger.info("UserRequestManager", "--->get4GStatus: " + GsonUtil.toJson(ids));
                StringBuilder builder = new StringBuilder();
                String url = MiscUtils.appendTwo(AppConfig2.serverUrl, "/v3/app/4g/flow/pay/status", builder);
                HttpRequest request = new HttpRequest(url);
                // The path given here repeats the one in the URL above, so both must change
                // together.
                request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v3/app/4g/flow/pay/status", request, params));
                request.tag = deviceManager;
                // The response handler passes the reply to a DeviceEventCallback built with 3,
                // which holds the dispatcher and so the emitter.
                request.enqueue(new StringResponseHandler(new DeviceEventCallback(3, userRequestManager, dispatcher)));
                break;
        }
    }

}
