/*
 * Backs an observable that either fetches share permissions for a string of device IDs or just
 * emits that string. The constructor taking the view model selects the request. That request sends
 * the string as deviceIds to the share permission path and routes the reply through a
 * RequestCallback built with 17 to dispatcher slot 0. The one-argument constructor selects the
 * plain emit.
 */
package com.dormelin.weeye.view.fragment;

import app.callback11.DeviceManager;
import app.callback11.RequestCallback;
import app.callback11.UserRequestManager;
import app.callback11.AppConfig2;

import app.text2.MiscUtils;

import com.fenrofen.sdk.http.RequestParams;

import http.HttpRequest;

import app.fenrofen.http.StringResponseHandler;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

/** @noinspection ALL*/
public final class SharePermissionRequest implements ObservableOnSubscribe {

    /**
     * Set only by the constructor used: 0 for the request, 1 for the plain emit.
     */
    public final int caseIndex;
    public final String deviceIds;

    public SharePermissionRequest(DeviceHomeViewModel viewModel, String str) {
        this.caseIndex = 0;
        this.deviceIds = str;
    }

    @Override
    public final void subscribe(ObservableEmitter callback) {
        switch (this.caseIndex) {
            case 0:
                DeviceManager deviceManager = DeviceManager.getInstance();
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(callback, 0);
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(userRequestManager, 5, "deviceIds", this.deviceIds);
                StringBuilder builder = new StringBuilder();
                String url = MiscUtils.appendTwo(AppConfig2.serverUrl, "/v1/app/share/permission", builder);
                HttpRequest request = new HttpRequest(url);
                request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/share/permission", request, params));
                request.tag = deviceManager;
                // enqueue returns at once; the emitter is fed later from the reply.
                request.enqueue(new StringResponseHandler(new RequestCallback(userRequestManager, dispatcher, 17)));
                break;
            default:
                // Emits the string once with onNext; onComplete is not called here.
                callback.onNext(this.deviceIds);
                break;
        }
    }

    public SharePermissionRequest(String str) {
        this.caseIndex = 1;
        this.deviceIds = str;
    }
}
