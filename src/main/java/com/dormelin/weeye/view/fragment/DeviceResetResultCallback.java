/*
 * Handles the reply to a device query and decides how the PTZ panel opens. onSuccess reads the key
 * "265" from the JSON reply as a list of points. Only a non-empty list passes control on to
 * getPresetPoints with a MultiFragmentCallback. Every other outcome empties the fragment's shared
 * prefabricationList, pushes it to the adapter, sets tempPrefabricationFlag and shows the panel at
 * once.
 */
package com.dormelin.weeye.view.fragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.callback.device.TextCallback;
import com.google.gson.Gson;
import app.device.Base64Codec;
import app.json.SafeJsonObject;

import org.json.JSONException;

public final class DeviceResetResultCallback implements TextCallback {
    public final ControlLiveFragment fragment;
    /**
     * Passed unchanged both to showPtzPanel and to the follow-up MultiFragmentCallback.
     */
    public final boolean hasFlag;

    public DeviceResetResultCallback(ControlLiveFragment fragment, boolean hasFlag) {
        this.fragment = fragment;
        this.hasFlag = hasFlag;
    }

    /**
     * Failures leave the list, the flag and the panel as they are, so the panel does not open on
     * this path.
     */
    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSuccess(String result) {
        ControlLiveFragment ctrl = this.fragment;
        // The fragment's own list object is cleared and sent again, so the adapter and the
        // fragment keep sharing the same emptied instance.
        ArrayList list = this.fragment.prefabricationList;
        boolean hasFlag = this.hasFlag;

        if (Base64Codec.isEmptyJson(result)) {
            list.clear();
            ctrl.prefabricationAdapter.setData(list);
            ctrl.tempPrefabricationFlag = true;
            ctrl.showPtzPanel(hasFlag);
        } else {
            try {
                // A reply that is not valid JSON throws here and ends in the catch block, which
                // resets the panel just like the empty cases.
                SafeJsonObject json = new SafeJsonObject(result, 0);
                if (json.has("265")) {
                    String pointsJson = json.optString("265");
                    if (Base64Codec.isEmptyJson(pointsJson)) {
                        list.clear();
                        ctrl.prefabricationAdapter.setData(list);
                        ctrl.tempPrefabricationFlag = true;
                        ctrl.showPtzPanel(hasFlag);
                    } else {
                        // getType() of PrefabricationPointListType tells Gson what kind of list to
                        // build from the points text.
                        Type type = new PrefabricationPointListType().getType();
                        List extraList = new Gson().fromJson(pointsJson, type);
                        if (extraList.isEmpty()) {
                            list.clear();
                            ctrl.prefabricationAdapter.setData(list);
                            ctrl.tempPrefabricationFlag = true;
                            ctrl.showPtzPanel(hasFlag);
                        } else {
                            // Only a non-empty point list leads to the preset point list query; that callback
                            // then decides how the panel is shown.
                            DeviceManager.getInstance().getPresetPoints(ctrl.playController.cameraInfo.getDeviceID(), ctrl.playController.cameraInfo.getNvrChannelId(), new MultiFragmentCallback(ctrl, hasFlag, 2));
                        }
                    }
                } else {
                    // A reply without the key "265" is handled the same way as an empty one.
                    list.clear();
                    ctrl.prefabricationAdapter.setData(list);
                    ctrl.tempPrefabricationFlag = true;
                    ctrl.showPtzPanel(hasFlag);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                list.clear();
                ctrl.prefabricationAdapter.setData(list);
                ctrl.tempPrefabricationFlag = true;
                ctrl.showPtzPanel(hasFlag);
            }
        }

        androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", result, "tag");
    }
}
