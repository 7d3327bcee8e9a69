package com.fenrofen.sdk;

import android.content.Context;

/**
 * The SDK's entry as the app sees it: the application context, the servers the app configured
 * for it (empty until set, in which case the login asks the redirect service), the listener of
 * the messages that the IoT service pushes, and cancelling the requests of one tag.
 */
public class FenrofenSdk {
    private static final FenrofenSdk INSTANCE = new FenrofenSdk();

    /** Receives the messages that the IoT service pushes to the app. */
    public interface MessageCallback {
        void messageArrived(String message);
    }

    private String configApiServer = "";
    private String configLogServer = "";
    private MessageCallback callback;

    private FenrofenSdk() {
    }

    public static FenrofenSdk getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return FenrofenSmartSdk.getContext();
    }

    /** Fixes the api and log servers, so the login skips the redirect service. */
    public void setConfigServer(String apiServer, String logServer) {
        configApiServer = apiServer != null ? apiServer : "";
        configLogServer = logServer != null ? logServer : "";
    }

    public String getConfigApiServer() {
        return configApiServer;
    }

    public String getConfigLogServer() {
        return configLogServer;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public MessageCallback getCallback() {
        return callback;
    }

    public void cancelRequestByTag(Object tag) {
        UserRequestManager.getInstance().cancelRequest(tag);
    }
}
