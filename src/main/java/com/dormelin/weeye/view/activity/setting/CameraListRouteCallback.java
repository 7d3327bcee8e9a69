/*
 * Handles a successful device text query by building the argument Bundle for the location manager
 * route and then navigating there. Every camera known to DeviceManager whose normalized serial
 * matches a uuid in the response is added to the caller's list, and the list goes into the Bundle
 * together with the current family and room ids. Navigation also happens when the JSON is empty,
 * lacks the key or fails to parse. onError does nothing, so a failed query never navigates.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.SdkUtils;
import app.util.CommonUtils3;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.callback11.DeviceManager;

/**
 * 解析返回 JSON 中 "1052" 字段的 uuid 列表，匹配本地摄像机后
 * 连同当前家庭、房间一起放入 Bundle，并跳转到位置管理页面。
 */
public final class CameraListRouteCallback implements TextCallback {
    public final DeviceInfoLocationAction action;
    /**
     * Receives matches in place, and this same list object is stored in the Bundle, so any entries
     * it already held are sent along too.
     */
    public final ArrayList cameras;
    /**
     * Filled in by onSuccess and then handed to the router, so the caller's Bundle is changed.
     */
    public final Bundle args;

    public CameraListRouteCallback(DeviceInfoLocationAction action, ArrayList cameras, Bundle args) {
        this.action = action;
        this.cameras = cameras;
        this.args = args;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // 失败时不处理
    }

    @Override
    public final void onSuccess(String json) {
        DeviceInfoActivity activity = this.action.activity;
        boolean isEmpty = TextUtils.isEmpty(json);
        ArrayList list = this.cameras;
        // An empty or null reply skips matching entirely and navigates with the list as it stands.
        if (!isEmpty) {
            try {
                JSONObject jsonObject = new SafeJsonObject(json, 0);
                if (jsonObject.has("1052")) {
                    SafeJsonArray jsonArray = new SafeJsonArray(jsonObject.optString("1052"), 0);
                    // The full local camera list is fetched once and scanned again for every uuid
                    // in the response.
                    List allCameras = DeviceManager.getInstance().fenrofenDevice.getAllList();
                    int i = 0;
                    while (i < jsonArray.length()) {
                        String obj = jsonArray.getJSONObject(i).optString("uuid");
                        int i2 = 0;
                        while (i2 < allCameras.size()) {
                            // Each uuid is compared with every camera, so 2 uuids and 5 cameras
                            // make 10 comparisons. A uuid listed twice adds its camera twice.
                            if (obj.equals(SdkUtils.normalizeSerial(((CameraInfo) allCameras.get(i2)).getSnNum()))) {
                                list.add((CameraInfo) allCameras.get(i2));
                            }
                            i2++;
                        }
                        i++;
                    }
                }
            } catch (JSONException e) {
                // A parse error keeps whatever matches were added before it and still falls
                // through to navigation.
                e.printStackTrace();
            }
        }
        Bundle args = this.args;
        args.putSerializable("cameraInfo", list);
        FenrofenFamily currentFamily = activity.currentFamily;
        // A missing family or room is sent as an empty string rather than being left out of the
        // Bundle.
        if (currentFamily != null) {
            args.putString("currentFamilyId", currentFamily.getFamilyId());
        } else {
            args.putString("currentFamilyId", "");
        }
        FenrofenRoom currentRoom = activity.currentRoom;
        if (currentRoom != null) {
            args.putString("currentRoomId", currentRoom.getRoomId());
        } else {
            args.putString("currentRoomId", "");
        }
        // The route path must match the one registered for the location manager screen, or the
        // navigation finds no target.
        CommonUtils3.navigateWithBundle(args, "/app/location/manager/activity");
    }
}
