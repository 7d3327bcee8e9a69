package com.fenrofen.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Finds the cameras that join the network while a device is being added: sends the Wi-Fi
 * (SSID and password, unless the device already has it) for the devices to pick up, and searches
 * the LAN for cameras, each reported once to the listener with the seconds left, until the
 * timeout or stopDevieceSearch. Where the player's native library is missing, nothing is found and
 * the search ends at its timeout.
 */
public class MangerCameraScanUtils {
    private static final int PROGRESS_STEP_MS = 1000;

    private final String ssid;
    private final String password;
    private final int wifiMode;
    private final CameraSearchListener listener;
    private final boolean sendWifi;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> found = new HashSet<>();
    private CameraPlayer player;
    private long startTime;
    private int timeoutMs;

    public MangerCameraScanUtils(String ssid, String password, int wifiMode, CameraSearchListener listener) {
        this(ssid, password, wifiMode, listener, true);
    }

    public MangerCameraScanUtils(String ssid, String password, int wifiMode, CameraSearchListener listener, boolean sendWifi) {
        this.ssid = ssid;
        this.password = password;
        this.wifiMode = wifiMode;
        this.listener = listener;
        this.sendWifi = sendWifi;
    }

    public void startSearchDevice(boolean sendWifiNow, int channel, int timeoutMs, int searchType) {
        startSearchDevice(sendWifiNow, channel, timeoutMs, searchType, null);
    }

    /** Starts the search of the given type for timeoutMs; the token marks the devices being bound. */
    public void startSearchDevice(boolean sendWifiNow, int channel, int timeoutMs, int searchType, String token) {
        stopDevieceSearch();
        this.timeoutMs = timeoutMs;
        startTime = System.currentTimeMillis();
        player = new CameraPlayer();
        try {
            if ((sendWifi || sendWifiNow) && !TextUtils.isEmpty(ssid)) {
                player.monitor(ssid, password != null ? password : "", wifiMode);
            }
            player.searchIPC2(new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String data) {
                    handler.post(() -> onFound(data, token));
                }

                @Override
                public void PPFailureError(String data) {
                }
            }, searchType);
        } catch (LinkageError e) {
            Logger.i("MangerCameraScanUtils", "search unavailable: " + e.getMessage());
        }
        handler.postDelayed(progress, PROGRESS_STEP_MS);
    }

    private void onFound(String data, String token) {
        try {
            JSONObject json = new JSONObject(data);
            if (!TextUtils.isEmpty(token) && json.has("token") && !token.equals(json.optString("token"))) {
                return;
            }
            CameraInfo info = JsonUtil.getCameraInfo(json);
            if (info != null && found.add(String.valueOf(info.getSnNum()))) {
                listener.onCameraSearchDetected(info);
            }
        } catch (JSONException e) {
            Logger.i("MangerCameraScanUtils", "bad search result: " + data);
        }
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >= timeoutMs) {
                stopDevieceSearch();
                listener.onCameraSearchFinished();
                return;
            }
            // Progress counts down: the whole seconds left before the timeout, as SmartWiFiPresenter
            // reads it (SEARCH_MAX_TIME - i is the elapsed part).
            listener.onRefreshProgress((int) ((timeoutMs - elapsed) / 1000));
            handler.postDelayed(this, PROGRESS_STEP_MS);
        }
    };

    public void stopDevieceSearch() {
        handler.removeCallbacks(progress);
        if (player != null) {
            try {
                player.stopsearchIPC2();
                player.stopmonitor();
            } catch (LinkageError e) {
                Logger.i("MangerCameraScanUtils", "stop unavailable: " + e.getMessage());
            }
            player = null;
        }
    }

    /** Ends the search for good, forgetting the cameras found. */
    public void finish() {
        stopDevieceSearch();
        handler.removeCallbacksAndMessages(null);
        found.clear();
    }
}
