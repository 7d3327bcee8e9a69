/*
 * Tracks message flag listeners and the last known flag record in static state, and starts the
 * request to /v1/app/all/msg/flag/get. fetchFlags only sends the request; its reply goes to
 * ApiResponseHandler2 together with an EventHandler.
 */
package app.state;

import app.dispatch.FileRecord;

import java.util.HashSet;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.ApiResponseHandler2;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;

import app.zaldavo.EventHandler;

public abstract class MsgFlagFetcher {
    /**
     * Being a HashSet, adding the same listener twice keeps one entry, though addListener still
     * replays the flags on each call.
     */
    public static final HashSet<ConfigCallback> listeners = new HashSet<>();
    /**
     * While this is null, addListener makes no immediate call.
     */
    public static FileRecord flagState = null;

    public static void addListener(ConfigCallback listener) {
        listeners.add(listener);
        // a newly added listener is told at once when a flag is already set
        if (flagState != null && (flagState.alarmFlag || flagState.systemFlag || flagState.shareFlag)) {
            listener.onResult(flagState);
        }
    }

    public static void fetchFlags() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        EventHandler eventHandler = new EventHandler(6);

        deviceManager.getClass();
        RequestParams requestParams = CommonHelper.newRequest(5);
        String url = AppConfig2.userId + "/v1/app/all/msg/flag/get";
        HttpRequest2 httpRequest2 = new HttpRequest2(url);
        httpRequest2.headers(CommonHelper.sendAndGetMap("/v1/app/all/msg/flag/get", httpRequest2, requestParams));
        httpRequest2.tag = deviceManager;
        httpRequest2.execute(new StringResponseHandler(new ApiResponseHandler2(8, deviceManager, eventHandler)));
    }
}
