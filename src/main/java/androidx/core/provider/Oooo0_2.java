/*
 * Runs one of four background jobs, chosen by the kind code fixed at construction, with the three
 * Object slots holding that job's inputs cast to job-specific types. Kinds 1 and 10 feed a Fresco
 * network-fetch callback: kind 1 from an HTTP connection, kind 10 from a camera controller's
 * thumbnail bytes. Kind 4 scans a dex file for ARouter route classes into a shared set and then
 * releases a latch. Kind 22 publishes a customer message over MQTT, and any other kind makes run
 * return without doing anything.
 */
package androidx.core.provider;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.common.time.MonotonicClock;

import com.elvifen.module_add_device.view.ChimeClickListener;
import com.facebook.imagepipeline.producers.TimedFetchState;

import app.callback11.CameraController;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.ResultCallbackDispatcher;
import com.fenrofen.sdk.FenrofenSmartSdk;
import sdkcore.UserManager;

import dalvik.system.DexFile;

import com.facebook.imagepipeline.producers.NetworkFetcher.Callback;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;


import logging.LogUtil;

import app.mqtt.ListCallback;
import app.mqtt.MqttConnectionManager;

import app.thumbnail.PrtpDataHolder;

public final class Oooo0_2 implements Runnable {
    /**
     * Selects the branch in run; because it is final, a task object runs the same job every time
     * it is run.
     */
    public final int o000oOoO;
    /**
     * Slots whose meaning depends on the kind: for kind 1 the fetcher, fetch state and callback;
     * for kind 4 the latch, dex path and result set; for kind 10 the fetch state, data holder and
     * callback.
     */
    public Object OoooOo0;
    public Object OoooOOO;
    public Object OoooOOo;

    @Override
    public final void run() {
        int kind = o000oOoO;
        switch (kind) {
            case 1: {
                ChimeClickListener fetcher = (ChimeClickListener) OoooOo0;
                TimedFetchState fetchState = (TimedFetchState) OoooOOO;
                Callback callback = (Callback) OoooOOo;
                HttpURLConnection connection = null;
                InputStream stream = null;
                try {
                    connection = fetcher.openConnection(fetchState.sourceUri(), 5);
                    // Response time is stamped after openConnection returns and before the body is
                    // read, using the clock held in the fetcher's second field.
                    fetchState.responseTime = ((MonotonicClock) fetcher.second).now();
                    if (connection != null) {
                        stream = connection.getInputStream();
                        // The stream is passed on with length -1, which Fresco treats as unknown;
                        // it is closed in finally, so the callback must consume it before
                        // returning.
                        callback.onResponse(stream, -1);
                    }
                } catch (IOException e) {
                    callback.onFailure(e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            case 4: {
                CountDownLatch latch = (CountDownLatch) OoooOo0;
                String path = (String) OoooOOO;
                DexFile dexFile = null;
                try {
                    // A .zip archive has to be loaded with an output path for its optimized dex,
                    // here the path plus .tmp; a plain dex file is opened directly.
                    dexFile = path.endsWith(".zip") ? DexFile.loadDex(path, path.concat(".tmp"), 0)
                            : new DexFile(path);
                    Enumeration<String> entries = dexFile.entries();
                    while (entries.hasMoreElements()) {
                        String className = entries.nextElement();
                        if (className.startsWith("com.alibaba.android.arouter.routes")) {
                            // Locked on the shared set because several scan tasks can add to it at
                            // the same time.
                            synchronized (OoooOOo) {
                                ((HashSet) OoooOOo).add(className);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e("ARouter", "Scan map file in dex files made error.", e);
                } finally {
                    if (dexFile != null) {
                        try {
                            dexFile.close();
                        } catch (Throwable e) {
                        }
                    }
                    // Counted down in finally so a thread waiting on the latch is released even
                    // when this file fails to load or scan.
                    latch.countDown();
                }
                return;
            }
            case 10: {
                TimedFetchState fetchState = (TimedFetchState) OoooOo0;
                Callback callback = (Callback) OoooOOo;
                CameraController controller = ((PrtpDataHolder) OoooOOO).value;
                LogUtil.d("LumoHuntingThumbnail", "deviceController=" + controller);
                // A missing controller fails the fetch at once, before any parsing of the uri.
                if (controller == null) {
                    callback.onFailure(new Throwable("PrtpDeviceController is null"));
                    return;
                }
                InputStream stream = null;
                try {
                    Uri uri = fetchState.sourceUri();
                    LogUtil.d("LumoHuntingThumbnail", "Uri=" + fetchState.sourceUri().toString());
                    // after the fixed 13-character prefix the uri reads "<name>-<channel>"
                    String path = uri.toString().substring(13);
                    // Splitting at the last separator lets the name itself contain separators: for
                    // a remainder of cam-a-2, name is cam-a and channel is 2.
                    int separator = path.lastIndexOf(45);
                    int channel = Integer.parseInt(path.substring(separator + 1, path.length()));
                    String name = path.substring(0, separator);
                    LogUtil.d("LumoHuntingThumbnail", "run: " + name + "__" + channel);
                    // Blocks this thread until the controller returns the bytes or null.
                    byte[] image = controller.getThumbnailSync(channel, name);
                    if (image == null) {
                        callback.onFailure(new Throwable("image is null"));
                        return;
                    }
                    // The bytes are wrapped in memory, so unlike kind 1 there is no connection to
                    // release afterwards.
                    stream = new ByteArrayInputStream(image);
                    callback.onResponse(stream, -1);
                } catch (IOException e) {
                    callback.onFailure(e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                return;
            }
            case 22:
                OooO0oO();
                return;
        }
    }

    /**
     * Kind 0 matches no case in run, so such a task does nothing until given another kind.
     */
    public Oooo0_2() {
        this.o000oOoO = 0;
    }

    public Oooo0_2(Object object, Object object2, Object object3, int i) {
        this.o000oOoO = i;
        this.OoooOo0 = object;
        this.OoooOOO = object2;
        this.OoooOOo = object3;
    }

    /**
     * Works like the four-argument constructor but with the slots rotated: the first argument goes
     * to OoooOOO, the second to OoooOOo and the third to OoooOo0.
     */
    public Oooo0_2(Object object, Object object2, Object object3, int i, boolean b) {
        this.o000oOoO = i;
        this.OoooOOO = object;
        this.OoooOOo = object2;
        this.OoooOo0 = object3;
    }

    /**
     * Publishes the message held in OoooOOO to the user's own topic, 2/<app key>/<user id>/user.
     * Any path where it cannot publish reports onError(0, "") on the dispatcher built around this
     * task: no customer login, no client, no user info, or an exception.
     */
    private final void OooO0oO() {
        String message = (String) OoooOOO;
        LogUtil.d("tag", "--->sendCustomerMessage--NativeAndroidBridgePaypalCallback--message：" + message);
        MqttConnectionManager mqttManager = MqttConnectionManager.getInstance();
        ResultCallbackDispatcher resultCallback = new ResultCallbackDispatcher(this, 24);
        try {
            LogUtil.d("tag", "lumo Customer mqttIot服务--发送消息：1" + message);
            if (mqttManager.customerLoggedIn && mqttManager.mqttCustomerClient != null) {
                UserManager.getInstance();
                if (UserManager.getUserInfo() != null) {
                    LogUtil.d("tag", "lumo Customer mqttIot服务--发送消息：2");
                    UserManager.getInstance();
                    long userId = UserManager.getUserInfo().getUserID();
                    String topic = "2/" + FenrofenSmartSdk.mAppKey + "/" + userId + "/user";
                    LogUtil.d("tag", "lumo Customer mqttIot服务--发送消息：topic: " + topic);
                    ListCallback iotService = mqttManager.mqttCustomerClient;
                    try {
                        // Uses QoS 1 without retain, with the bytes in the platform default
                        // charset; the delivery outcome comes back asynchronously through the
                        // dispatcher that wraps resultCallback.
                        iotService.client.publish(topic, message.getBytes(), 1, false, null,
                                new DeviceCallbackDispatcher(resultCallback, 20));
                    } catch (Exception e) {
                        Log.e("PPMqttService", e.toString());
                        resultCallback.onError(0, "");
                    }
                    // Returning here means the fallback error below fires only when a login,
                    // client or user precondition failed.
                    return;
                }
            }
            resultCallback.onError(0, "");
        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.onError(0, "");
        }
    }
}
