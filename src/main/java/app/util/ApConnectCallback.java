package app.util;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.callback13.StringCallback;

import org.json.JSONException;

/**
 * Adapter that forwards the results of the AP connect steps (setting the AP and
 * fetching the Wi-Fi list) to a {@link app.callback13.StringCallback}.
 *
 * <p>Translates the PP-player callbacks into plain {@link app.callback13.StringCallback}
 * responses while interpreting device result codes.</p>
 *
 * <p>Constructor:</p>
 * <ul>
 *   <li>{@link #ApConnectCallback(StringCallback, int)} – the wrapped callback and the
 *       mode that selects how player responses are interpreted.</li>
 * </ul>
 *
 * <p>Callback overrides:</p>
 * <ul>
 *   <li>{@link #onSuccess(String)} / {@link #onName(String)} – forward the setAp
 *       outcome with code "1".</li>
 *   <li>{@link #PPFailureError(String)} / {@link #PPSuccessHandler(String)} –
 *       interpret device response payloads, mapping rsp==500 to the error code "500".</li>
 * </ul>
 */
public final class ApConnectCallback implements StringCallback, CameraPlayerListener {
    /**
     * The wrapped callback; onSuccess carries success codes and onName carries failure codes.
     */
    public final StringCallback callback;
    /**
     * Mode 1 is the setAp step, which reduces replies to codes; any other mode is the Wi-Fi list
     * step, which passes the raw reply on.
     */
    public final int mode;

    public ApConnectCallback(StringCallback stringCallback, int i) {
        this.mode = i;
        this.callback = stringCallback;
    }

    @Override
    public void onSuccess(String str) {
        CommonHelper.sendConcat("APConnect--setApRunnable--setAp--success: ", str, "TAG");
        this.callback.onSuccess("1");
    }

    @Override
    public void PPFailureError(String str) {
        switch (this.mode) {
            case 1:
                // In setAp mode, failure details are dropped and only code "2" is reported.
                this.callback.onName("2");
                return;
            default:
                CommonHelper.sendConcat("APConnect--getWifiList--setAp--fail", str, "TAG");
                this.callback.onName(str);
                return;
        }
    }

    @Override
    public void PPSuccessHandler(String response) {
        switch (this.mode) {
            case 1:
                FileLogger.logWarn("TAG", "APConnect--setApRunnable--setAp--start" + response);
                // Replies without "rsp" are judged by a plain substring check for "200".
                if (!response.contains("rsp")) {
                    if (response.contains("200")) {
                        this.callback.onSuccess("2");
                        return;
                    } else {
                        this.callback.onName("2");
                        return;
                    }
                }
                try {
                    // Only rsp exactly 500 is a special error; a JSON parse failure falls through
                    // to the "200" substring check.
                    if (new SafeJsonObject(response, 0).optInt("rsp", 0) == 500) {
                        this.callback.onName("500");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (response.contains("200")) {
                    this.callback.onSuccess("2");
                    return;
                } else {
                    this.callback.onName("2");
                    return;
                }
            default:
                FileLogger.logWarn("TAG", "APConnect--getWifiList--setAp--start" + response);
                // In list mode, any reply without "rsp" is passed through as success unchanged.
                if (!response.contains("rsp")) {
                    this.callback.onSuccess(response);
                    return;
                }
                try {
                    if (new SafeJsonObject(response, 0).optInt("rsp", 0) == 500) {
                        this.callback.onName("500");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any rsp other than 500 still counts as success and is forwarded raw.
                this.callback.onSuccess(response);
                return;
        }
    }

    @Override
    public void onName(String str) {
        CommonHelper.sendConcat("APConnect--setApRunnable--setAp--failed: ", str, "TAG");
        this.callback.onName("1");
    }
}
