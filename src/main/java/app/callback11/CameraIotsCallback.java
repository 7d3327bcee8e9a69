/*
 * Reads or writes settings on a list of cameras and reports the outcome through an RxJava emitter,
 * with the branch chosen by type. Type 0 sends one signed device-config request per camera and
 * hands each reply to a CamerasIotsCallback that shares a counter, a flag, a result object and a
 * success map with the others. Type 1 starts one BackgroundJobTask per camera, and any other type
 * sends a single batch request covering every camera. Each branch emits at once when the list is
 * empty, but type 0 emits a RequestResult while the other two emit Boolean.TRUE, so the subscriber
 * must accept both item types.
 */
package app.callback11;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.core.GsonUtil;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;

import app.json.SafeJsonObject;

import app.device.SdkUtils;
import app.device.Base64Codec;
import app.device.FileLogger;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import app.device.wrapper.TaggedHolder;
import androidx.camera.camera2.internal.o00_2;

import app.text2.MiscUtils;

public final class CameraIotsCallback implements ObservableOnSubscribe {
    /**
     * Selects the branch in subscribe: 0, 1, or anything else for the batch request.
     */
    public final int type;

    public final UserRequestManager manager;

    /**
     * Raw list whose elements are cast to CameraIotsInfo in every branch, so an element of another
     * type throws ClassCastException.
     */
    public final ArrayList cameras;

    public CameraIotsCallback(UserRequestManager manager, ArrayList cameras, int type) {
        this.type = type;
        this.manager = manager;
        this.cameras = cameras;
    }

    /**
     * Runs once per subscription; the code here only ever calls onNext, so anything beyond that is
     * left to the callbacks and handlers created below.
     */
    @Override
    public final void subscribe(final ObservableEmitter resultCallback) {
        UserRequestManager manager;
        ArrayList cameras;
        switch (type) {
            case 0 -> {
                manager = this.manager;
                cameras = this.cameras;
                // One-element arrays, so the count (starting at the camera count, e.g. 3 for three
                // cameras) and the flag (starting false) can be changed through the same reference
                // by every CamerasIotsCallback made in the loop; requestResult and the map below
                // are shared the same way.
                final int[] array = {cameras.size()};
                final boolean[] array2 = {false};
                final RequestResult requestResult = new RequestResult();
                // An empty list finishes at once with a success result using code 1001, so callers
                // always get exactly one onNext.
                if (cameras.size() > 0) {
                    final HashMap camerasIotsSuccess = new HashMap<String, Object>();
                    final Iterator iterator = cameras.iterator();
                    while (iterator.hasNext()) {
                        final CameraIotsInfo cameraIotsInfo = (CameraIotsInfo) iterator.next();
                        // Each camera gets its own one-item list holding "118", which is both
                        // turned into the params JSON and handed to the response handler.
                        final ArrayList values = CommonHelper.wrapInList("118");
                        FileLogger.logWarn("UserRequestManager", "--->getCamerasIots--Fenrofen: " + values.toString());
                        final IotCloudManager instance = IotCloudManager.getInstance();
                        final String sn = cameraIotsInfo.getSn();
                        final String token = cameraIotsInfo.getDeviceSignature();
                        final long t = cameraIotsInfo.getT();
                        // Created per camera but bound to the shared state above and to the
                        // emitter, so the reply for one camera acts on the same counter and result
                        // as the replies for the others.
                        final CamerasIotsCallback camerasIotsCallback = new CamerasIotsCallback(this.manager, camerasIotsSuccess, cameraIotsInfo, array2, array, requestResult, resultCallback);
                        final String tag = instance.TAG;
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("accessid", AppConfig2.appVersion);
                        hashMap.put("expires", SdkUtils.getTimeoutString());
                        // The signature is computed from the same path and method that the request
                        // URL and the action parameter use.
                        hashMap.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config", "get", AppConfig2.pushToken));
                        hashMap.put("action", "get");
                        // The serial is normalized before it is sent, while the raw serial sn is
                        // what the response handler receives.
                        hashMap.put("deviceid", SdkUtils.normalizeSerial(sn));
                        hashMap.put("target", "server");
                        // getUserInfo() is dereferenced directly, so this branch needs
                        // DeviceManager to hold a user info object.
                        final long userID = DeviceManager.getInstance().getUserInfo().getUserID();
                        hashMap.put("token", token);
                        hashMap.put("t", String.valueOf(t));
                        hashMap.put("clientid", String.valueOf(userID));
                        final String paramsJson = SdkUtils.buildParamsJson(0, values);
                        FileLogger.logWarn(tag, "fenrofenIot--getDeviceConfig--paramsJson:" + paramsJson);
                        // only the parameter names are logged; the values include the token and signature
                        FileLogger.logWarn(tag, "fenrofenIot--getDeviceConfig--params:" + hashMap.keySet().toString());
                        // The params JSON is added after the key log above, so "params" does not
                        // appear in that log; getBytes() uses the platform default charset.
                        hashMap.put("params", Base64Codec.encode(paramsJson.getBytes()));
                        // The URL is the IotCloudManager's baseUrl with the config path appended.
                        final HttpRequestBase httpRequestBase = new HttpRequest(MiscUtils.appendTwo(instance.baseUrl, "/openapi/device/config", new StringBuilder()));
                        httpRequestBase.setParams(hashMap);
                        // The reply goes to a StringResponseHandler wrapping o00_2, built from the
                        // IotCloudManager, this camera's callback, its serial and its item list.
                        httpRequestBase.execute(new StringResponseHandler(new o00_2((Object) instance, (Object) camerasIotsCallback, (Object) sn, (Object) values, 8)));
                    }
                }
                else {
                    requestResult.setSuccess(true);
                    requestResult.setResultCode(1001);
                    resultCallback.onNext(requestResult);
                }
            }
            case 1 -> {
                final UserRequestManager userRequestManager = this.manager;
                final ArrayList<CameraIotsInfo> list2 = this.cameras;
                // Count and flag again, but the flag starts true here; both are shared by
                // reference with every TaggedHolder created below.
                final int[] array3 = {list2.size()};
                final boolean[] array4 = {true};
                if (list2.size() > 0) {
                    for (final CameraIotsInfo cameraIotsInfo2 : list2) {
                        final SafeJsonObject safeJsonObject = new SafeJsonObject();
                        // Every DpSetParas entry is copied into a JSON object, which is then
                        // wrapped under "desired" and logged.
                        for (final String s2 : cameraIotsInfo2.getDpSetParas().keySet()) {
                            safeJsonObject.put(s2, cameraIotsInfo2.getDpSetParas().get(s2));
                        }
                        final SafeJsonObject add2 = OooOo00.OooOOO0("desired", safeJsonObject);
                        new SafeJsonObject().put("state", add2);
                        FileLogger.logWarn("UserRequestManager", "--->setCamerasIots--AWS: " + add2.toString());
                        cameraIotsInfo2.getThingName();
                        // One BackgroundJobTask per camera, each holding the same shared count,
                        // flag and emitter.
                        new BackgroundJobTask(new TaggedHolder(userRequestManager, array3, array4, resultCallback)).execute(new Void[0]);
                    }
                }
                else {
                    resultCallback.onNext(Boolean.TRUE);
                }
            }
            default -> {
                manager = this.manager;
                cameras = this.cameras;
                if (cameras.size() > 0) {
                    final HashMap<String, String> hashMap2 = new HashMap<String, String>();
                    // Keyed by serial, so two cameras with the same serial keep only the later
                    // one's DpSetParas; with serials A and B the JSON looks like
                    // {"A":{...},"B":{...}}.
                    final HashMap<String, Map> hashMap3 = new HashMap<String, Map>();
                    final Iterator iterator2 = cameras.iterator();
                    while (iterator2.hasNext()) {
                        final CameraIotsInfo cameraIotsInfo3 = (CameraIotsInfo) iterator2.next();
                        hashMap3.put(cameraIotsInfo3.getSn(), cameraIotsInfo3.getDpSetParas());
                    }
                    final String iotJson = GsonUtil.toJson(hashMap3);
                    // The JSON is added only when toJson returns non-null; iotType is added in
                    // every case.
                    if (iotJson != null) {
                        hashMap2.put("", iotJson);
                    }
                    hashMap2.put("iotType", "4");
                    FileLogger.logWarn("UserRequestManager", "--->setCamerasIots--Ali: " + GsonUtil.toJson(hashMap3));
                    // The endpoint is built from AppConfig2.userId, which both login redirect
                    // callbacks set from a reply's apiServer field.
                    final HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/fenrofen/app/iot/model/set/batch", new StringBuilder()));
                    final HashMap<String, String> hashMap4 = new HashMap<String, String>();
                    final UserInfo userInfo = CommonHelper.getUserInfo();
                    // User fields and phoneCode are added only for a logged-in user; app and
                    // language fields are added either way.
                    if (CommonHelper.isLoggedIn()) {
                        hashMap4.put("phoneCode", CommonHelper.putUserParams(userInfo, hashMap4, "userToken", "userID", "countryCode"));
                    }
                    CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(hashMap4, "phoneType", "a", "appVer", "appVerCode").application,
                            hashMap4, "lngType", "t");
                    OooOo00.OooOOoo(hashMap4, "sourceApp", AppConfig2.deviceType, hashMap4, "请求参数:");
                    OooOo00.OooOo0(manager, hashMap4, httpRequest2, hashMap2, "请求参数:");
                    httpRequest2.setParams(hashMap2);
                    httpRequest2.tag = "GlobalPhoneReceiver";
                    // One request for all cameras, with the reply handled by a
                    // RequestResponseHandler bound to the manager and the emitter.
                    httpRequest2.execute(new StringResponseHandler(new RequestResponseHandler(14, manager, resultCallback)));
                }
                else {
                    resultCallback.onNext(Boolean.TRUE);
                }
            }
        }
    }
}
