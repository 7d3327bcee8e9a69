/*
 * Acts as a text callback whose behaviour depends on which constructor built it. In mode 0 it
 * handles the cloud OSS token reply for an encrypted log upload. In mode 1 it turns a device-list
 * response into a RequestResult and emits it on an RxJava emitter, first applying per-serial
 * sleep-mode codes when the reply carries them. The five Object-typed fields and the Serializable
 * field are shared by both modes and are cast back to the mode's types where they are used, so
 * what each one means depends on mode.
 */
package app.util;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RequestResult;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.callback.device.CodeErrorCallback;
import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.dispatch4.ActionDispatcher;

import app.fenrofen.http.ResponseData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import provider.SchedulerProvider;

import org.json.JSONException;

public final class DeviceResultCallback implements TextCallback {
    // 0: OSS token request for the encrypted log upload, 1: sleep mode lookup for the device list
    public final int mode;
    /**
     * In mode 0 this holds the byte array; in mode 1 it holds the RequestResult that gets filled
     * and emitted.
     */
    public final Object payload;
    /**
     * In mode 0 this is the BaseActivity; in mode 1 it is the ResponseData whose body becomes the
     * result.
     */
    public final Object source;
    /**
     * In mode 0 this is the return-type string; in mode 1 it is the FenrofenDevice. It is typed
     * Serializable so that both fit.
     */
    public final Serializable extra;
    /**
     * In mode 0 this is the CodeErrorCallback; in mode 1 it is the ObservableEmitter that receives
     * the result.
     */
    public final Object callback;
    /**
     * In mode 0 this is the outer TextCallback; in mode 1 it is the list of CameraInfo whose
     * entries get their sleep mode set.
     */
    public final Object listener;

    public DeviceResultCallback(StorageManager storageManager, byte[] bArr,
                                BaseActivity data, String returnType, CodeErrorCallback file,
                                TextCallback oss) {
        this.mode = 0;
        this.payload = bArr;
        this.source = data;
        this.extra = returnType;
        this.callback = file;
        this.listener = oss;
    }

    @Override
    public final void onError(int code, String msg) {
        switch (this.mode) {
            case 0:
                // Logs the token failure, then reports code 0 and an empty message to the outer
                // listener instead of the original code and message.
                CommonHelper.sendWithLabel("--->AppConfig--getCloudResourceOssToken--Failed: ", ",", code, msg, "uploadZipEncryptedLog");
                ((TextCallback) this.listener).onError(0, "");
                return;
            default:
                // In mode 1 an error still produces a successful result. It is filled from the
                // original response body and every camera of the device, so subscribers get the
                // list without sleep-mode data.
                RequestResult requestResult = (RequestResult) this.payload;
                requestResult.setSuccess(true);
                requestResult.setResult(((ResponseData) this.source).body);
                FenrofenDevice camDevice = (FenrofenDevice) this.extra;
                List<CameraInfo> deviceList = CameraInfoUtils.collectAllDevices(camDevice);
                requestResult.setDeviceList(deviceList);
                requestResult.setFenrofenDevice(camDevice);
                ((ObservableEmitter) this.callback).onNext(requestResult);
                return;
        }
    }


    @Override
    public final void onSuccess(String str) {
        switch (this.mode) {
            case 0:
                FileLogger.logWarn("uploadDeviceZipEncryptedLog", "--->AppConfig--getCloudResourceOssToken: ");
                // The token reply goes to an ActionDispatcher on the io scheduler. The two
                // LogUploadConsumer instances (0 and 1) receive its next value and its error on
                // the main thread.
                Observable.create(new ActionDispatcher(11, this, str, false)).subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogUploadConsumer(this, 0), new LogUploadConsumer(this, 1));
                return;
            default:
                SafeJsonObject flagObject = null;
                ObservableEmitter callback = (ObservableEmitter) this.callback;
                ResponseData responseData = (ResponseData) this.source;
                FenrofenDevice device = (FenrofenDevice) this.extra;
                RequestResult result = (RequestResult) this.payload;
                // If parsing throws, flagObject stays null, and the code then takes the same path
                // as a null or empty "result".
                try {
                    flagObject = new SafeJsonObject(str, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String isFlag = flagObject == null ? null : flagObject.getString("result");
                List<CameraInfo> deviceList;
                if (isFlag == null || isFlag.isEmpty()) {
                    result.setSuccess(true);
                    result.setResult(responseData.body);
                    deviceList = CameraInfoUtils.collectAllDevices(device);
                    result.setDeviceList(deviceList);
                    result.setFenrofenDevice(device);
                    callback.onNext(result);
                } else {
                    // The "result" string is itself JSON that maps a serial number to a map of
                    // keyed values. For example, {"SN1":{"118":"2"}} gives camera SN1 sleep-mode
                    // code 2.
                    Map<String, Map<String, Object>> flagMap = (Map) GsonUtil.fromJson(Map.class, isFlag);
                    Iterator<String> it = flagMap.keySet().iterator();
                    while (it.hasNext()) {
                        String sn = (String) it.next();
                        // Every camera in the list whose serial matches gets the code, so
                        // duplicate entries are all updated.
                        Iterator it2 = ((List) this.listener).iterator();
                        while (it2.hasNext()) {
                            CameraInfo info = (CameraInfo) it2.next();
                            if (sn.equals(info.getSnNum())) {
                                Map<String, Object> temp = flagMap.get(sn);
                                Object value = temp.get("118");
                                // The value under "118" may be a Double, a String or an Integer,
                                // and each is converted to int. Any other type, or a missing key,
                                // leaves the flag at 0.
                                int flag = 0;
                                if (value instanceof Double) {
                                    flag = ((Double) value).intValue();
                                } else if (value instanceof String) {
                                    // A non-numeric string here throws NumberFormatException.
                                    flag = Integer.valueOf((String) value).intValue();
                                } else if (value instanceof Integer) {
                                    flag = ((Integer) value).intValue();
                                }
                                info.setSleepModeByCode(flag);
                            }
                        }
                    }
                    // The result is filled the same way as in the no-flag branch, and onNext is
                    // called once per reply.
                    result.setSuccess(true);
                    result.setResult(responseData.body);
                    deviceList = CameraInfoUtils.collectAllDevices(device);
                    result.setDeviceList(deviceList);
                    result.setFenrofenDevice(device);
                    callback.onNext(result);
                }
                return;
        }
    }

    /**
     * Builds the mode 1 callback used for the device-list request.
     */
    public DeviceResultCallback(RequestResult result, ResponseData responseData, FenrofenDevice device,
                                ObservableEmitter callback, List list) {
        this.mode = 1;
        this.payload = result;
        this.source = responseData;
        this.extra = device;
        this.callback = callback;
        this.listener = list;
    }

}
