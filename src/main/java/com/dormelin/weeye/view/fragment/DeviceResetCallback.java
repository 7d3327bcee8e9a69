/*
 * Handles the text reply of a device query for the live fragment's preset points. The reply is
 * logged and checked for emptiness, then parsed as JSON. The value under key "265" is deserialised
 * with Gson into a list of PrefabricationPointBean. A non-empty list leads DeviceManager to fetch
 * the preset points for the current camera's device ID and NVR channel, handled by a
 * LiveFragmentListener of type 5 or 3. An empty reply, missing key, empty value or empty list
 * instead clears the fragment's prefabricationList and hands it to the adapter. In the non-zero
 * branch that path also sets needsPresetRefresh and calls refreshPresetList.
 */
package com.dormelin.weeye.view.fragment;

import app.callback11.DeviceManager;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceResetCallback implements TextCallback {
    /**
     * 0 selects the first branch of onSuccess; any other value selects the second, which also
     * triggers a preset refresh on the empty paths.
     */
    public final int type;
    /**
     * The fragment whose prefabricationList, adapter, presenter and needsPresetRefresh flag are
     * read and changed.
     */
    public final LiveFragment fragment;

    public DeviceResetCallback(LiveFragment liveFragment, int type) {
        this.type = type;
        this.fragment = liveFragment;
    }

    private final void logWarning(int i2, String str) {
    }

    private final void logError(int i2, String str) {
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Both branches return at once, so a failed request leaves the list and the adapter as
        // they were.
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        Type type;
        switch (this.type) {
            case 0:
                LiveFragment liveFragment = this.fragment;
                // The fragment's own list object is cleared in place and passed back to the
                // adapter, rather than a new list being created.
                ArrayList arrayList = this.fragment.prefabricationList;
                // Checked before parsing, so an empty reply goes straight to the clearing path
                // without building a JSON object.
                boolean isEmptyJson = Base64Codec.isEmptyJson(str);
                FileLogger.logError("wwk", "onSuccess result = " + str);
                if (!isEmptyJson) {
                    try {
                        JSONObject safeJsonObject = new SafeJsonObject(str, 0);
                        // A reply without key "265" counts as having no preset points.
                        if (!safeJsonObject.has("265")) {
                            arrayList.clear();
                            liveFragment.prefabricationAdapter.setData(arrayList);
                        } else {
                            String optString = safeJsonObject.optString("265");
                            if (!Base64Codec.isEmptyJson(optString)) {
                                Gson gson = new Gson();
                                // The TypeToken subclass keeps the generic type
                                // List<PrefabricationPointBean> for Gson. The parsed list is only
                                // tested for emptiness; the points shown come from
                                // getPresetPoints.
                                type = new PrefabricationListTokenFirst().getType();
                                if (!((List) gson.fromJson(optString, type)).isEmpty()) {
                                    // The camera info from the presenter supplies both the device
                                    // ID and the NVR channel; listener type 5 handles the returned
                                    // points.
                                    DeviceManager.getInstance().getPresetPoints(liveFragment.presenter.getCameraInfo().getDeviceID(), liveFragment.presenter.getCameraInfo().getNvrChannelId(), new LiveFragmentListener(liveFragment, 5));
                                } else {
                                    arrayList.clear();
                                    liveFragment.prefabricationAdapter.setData(arrayList);
                                }
                            } else {
                                arrayList.clear();
                                liveFragment.prefabricationAdapter.setData(arrayList);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure only prints the trace, leaving the list, the adapter and
                        // the refresh flag untouched.
                        e.printStackTrace();
                    }
                } else {
                    arrayList.clear();
                    liveFragment.prefabricationAdapter.setData(arrayList);
                }
                androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", str, "wwk");
                return;
            default:
                // Same checks as type 0. Each empty outcome here also sets the refresh flag and
                // reloads the preset list.
                LiveFragment liveFragment2 = this.fragment;
                ArrayList arrayList2 = this.fragment.prefabricationList;
                boolean isEmptyJson2 = Base64Codec.isEmptyJson(str);
                FileLogger.logError("wwk", "onSuccess result = " + str);
                if (!isEmptyJson2) {
                    try {
                        JSONObject safeJsonObject2 = new SafeJsonObject(str, 0);
                        if (!safeJsonObject2.has("265")) {
                            //通过查询预制位返回的值确定当前设备有没有设置预制位 用于查询
                            arrayList2.clear();
                            liveFragment2.prefabricationAdapter.setData(arrayList2);
                            // The flag is set before refreshPresetList is called, so that call
                            // already sees it set.
                            liveFragment2.needsPresetRefresh = true;
                            liveFragment2.refreshPresetList();
                        } else {
                            String optString2 = safeJsonObject2.optString("265");
                            if (!Base64Codec.isEmptyJson(optString2)) {
                                Gson gson2 = new Gson();
                                type = new PrefabricationListTokenSecond().getType();
                                if (!((List) gson2.fromJson(optString2, type)).isEmpty()) {
                                    // Same request as in type 0, but the reply goes to a
                                    // LiveFragmentListener of type 3.
                                    DeviceManager.getInstance().getPresetPoints(liveFragment2.presenter.getCameraInfo().getDeviceID(), liveFragment2.presenter.getCameraInfo().getNvrChannelId(), new LiveFragmentListener(liveFragment2, 3));
                                } else {
                                    arrayList2.clear();
                                    liveFragment2.prefabricationAdapter.setData(arrayList2);
                                    liveFragment2.needsPresetRefresh = true;
                                    liveFragment2.refreshPresetList();
                                }
                            } else {
                                arrayList2.clear();
                                liveFragment2.prefabricationAdapter.setData(arrayList2);
                                liveFragment2.needsPresetRefresh = true;
                                liveFragment2.refreshPresetList();
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    arrayList2.clear();
                    liveFragment2.prefabricationAdapter.setData(arrayList2);
                    liveFragment2.needsPresetRefresh = true;
                    liveFragment2.refreshPresetList();
                }
                androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", str, "tag");
                return;
        }
    }
}
