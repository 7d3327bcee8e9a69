/*
 * Handles a string reply whose "result" field holds a JSON map keyed by serial number. Each key
 * that equals a CameraInfo serial in list updates that camera's sleep mode from the entry's "118"
 * value. The same FenrofenDevice object is then handed to the device-list callback.
 */
package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.cloudconfig.GsonUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Applies per-serial code "118" from the server reply to matching CameraInfo entries, then reports
 * fenrofenDevice as success on every path, including onError.
 */
class UserRequestManager$6 implements IStringResultCallback {
    final UserRequestManager manager;
    final IDevListCallback callback;
    final FenrofenDevice fenrofenDevice;
    final List<CameraInfo> list;

    /**
     * list arrives as a raw List and is stored in a List<CameraInfo> field, so callers must pass
     * CameraInfo elements or the loop below fails when it reads them.
     */
    UserRequestManager$6(UserRequestManager manager, IDevListCallback callback, FenrofenDevice fenrofenDevice, List list) {
        this.manager = manager;
        this.callback = callback;
        this.fenrofenDevice = fenrofenDevice;
        this.list = list;
    }

    @Override
    public void onSuccess(String s) {
        BaseJSONObject baseJSONObject = null;
        try {
            baseJSONObject = new BaseJSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onSuccess(fenrofenDevice);
            return;
        }
        String result = baseJSONObject.optString("result");
        // A missing or empty "result" leaves every camera's sleep mode as it was.
        if (result == null || result.isEmpty()) {
            callback.onSuccess(fenrofenDevice);
        } else {
            Map<String, Map<String, Object>> supportMap = GsonUtil.fromJson(result, Map.class);
            // Every serial key is compared against every camera, so two cameras sharing a serial
            // are both updated.
            for (String key : supportMap.keySet()) {

                for (CameraInfo cameraInfo : list) {
                    if (key.equals(cameraInfo.getSnNum())) {
                        // support stays 0 when the entry has no "118" value or holds a type other
                        // than the three handled below.
                        int support = 0;
                        Object object = supportMap.get(key).get("118");
                        // A numeric value read as a Double, for example 1.0, is truncated to 1; a
                        // string such as "2" is parsed to 2.
                        if (object instanceof Double) {
                            support = ((Double) object).intValue();
                        } else if (object instanceof String) {
                            support = Integer.valueOf((String) object);
                        } else if (object instanceof Integer) {
                            support = (int) object;
                        }
                        // A matching camera always gets a code here, so a serial present without
                        // "118" is set to code 0.
                        cameraInfo.setSleepModeByCode(support );
                    }
                }
            }

            callback.onSuccess(fenrofenDevice);

        }
    }

    @Override
    public void onError(int i, String s) {
        callback.onSuccess(fenrofenDevice);
    }
}
