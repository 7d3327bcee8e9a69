/*
 * Handles text replies from device queries made by the pair-video preview screen, with the
 * constructor's code choosing how a reply is used. Codes 0 and 1 read a preset-point reply: a
 * missing or empty "265" entry, or one holding an empty list, clears the activity's
 * prefabricationPoints and its adapter, while a non-empty list starts a
 * DeviceManager.getPresetPoints query whose listener takes over. Code 2 posts handler message
 * 1005. Any other code dismisses the loading indicator and, if the reply holds voice mails, stores
 * them in pointList and posts 1004. Errors only dismiss loading, and only for codes outside 0 to
 * 2.
 */
package com.dormelin.weeye.view.activity.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback.device.TextCallback;
import app.util.CommonUtils;
import app.device.Base64Codec;
import app.json.SafeJsonObject;
import app.callback11.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class PairVideoResultCallback implements     TextCallback {
    public final int action;
    public final PairVideoPreviewActivity activity;

    private final void logDebug(int code, String message) {
    }

    private final void logInfo(int code, String message) {
    }

    private final void logError(int code, String message) {
    }

    public PairVideoResultCallback(PairVideoPreviewActivity pairVideoPreviewActivity, int i) {
        this.action = i;
        this.activity = pairVideoPreviewActivity;
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.action) {
            // For codes 0 to 2 an error changes nothing on screen.
            case 0:
            case 1:
            case 2:
                break;
            default:
                this.activity.dismissLoading();
                break;
        }
    }

    @Override
    public final void onSuccess(String str) {
        int i = this.action;
        PairVideoPreviewActivity pairVideoPreviewActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = pairVideoPreviewActivity.prefabricationPoints;
                boolean isEmptyJson = Base64Codec.isEmptyJson(str);
                String str2 = pairVideoPreviewActivity.className;
                // The outer check catches an empty reply before parsing; inside, the same test is
                // applied again to the "265" value.
                if (!isEmptyJson) {
                    try {
                        JSONObject jSONObject = new SafeJsonObject(str, 0);
                        if (jSONObject.has("265")) {
                            String optString = jSONObject.optString("265");
                            if (!Base64Codec.isEmptyJson(optString)) {
                                Type type = new PrefabricationPointListToken().getType();
                                // Only emptiness is tested here; the parsed entries are not kept,
                                // and the full list comes from the getPresetPoints query.
                                if (((List) new Gson().fromJson(optString, type)).isEmpty()) {
                                    // The activity's own list is cleared in place rather than
                                    // replaced, then handed to the adapter.
                                    arrayList.clear();
                                    pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList);
                                } else {
                                    PairVideoPreviewActivity pairVideoPreviewActivity2 = PairVideoPreviewActivity.instance;
                                    // Like code 1, this query uses the device's NVR channel id.
                                    DeviceManager.getInstance().getPresetPoints(pairVideoPreviewActivity.previewController.cameraInfo.getDeviceID(), pairVideoPreviewActivity.previewController.cameraInfo.getNvrChannelId(), new PresetListLoadListener(pairVideoPreviewActivity));
                                }
                            } else {
                                arrayList.clear();
                                pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList);
                            }
                        } else {
                            arrayList.clear();
                            pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList);
                        }
                    } catch (JSONException e) {
                        // A parse failure only prints the stack trace: the list and adapter keep
                        // their earlier contents, and the log line below still runs.
                        e.printStackTrace();
                    }
                } else {
                    arrayList.clear();
                    pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList);
                }
                androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", str, str2);
                return;
            // Code 1 matches code 0, except that every empty outcome also sets isCalibrating and
            // calls setTourMode(true), and a non-empty list is loaded through
            // PresetListRefreshListener instead of PresetListLoadListener.
            case 1:
                ArrayList arrayList2 = pairVideoPreviewActivity.prefabricationPoints;
                boolean isEmptyJson2 = Base64Codec.isEmptyJson(str);
                String str3 = pairVideoPreviewActivity.className;
                if (!isEmptyJson2) {
                    try {
                        JSONObject jSONObject2 = new SafeJsonObject(str, 0);
                        if (jSONObject2.has("265")) {
                            String optString2 = jSONObject2.optString("265");
                            if (!Base64Codec.isEmptyJson(optString2)) {
                                Type type2 = new PrefabricationPointListToken2().getType();
                                if (((List) new Gson().fromJson(optString2, type2)).isEmpty()) {
                                    arrayList2.clear();
                                    pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList2);
                                    pairVideoPreviewActivity.isCalibrating = true;
                                    pairVideoPreviewActivity.setTourMode(true);
                                } else {
                                    PairVideoPreviewActivity pairVideoPreviewActivity3 = PairVideoPreviewActivity.instance;
                                    DeviceManager.getInstance().getPresetPoints(pairVideoPreviewActivity.previewController.cameraInfo.getDeviceID(), pairVideoPreviewActivity.previewController.cameraInfo.getNvrChannelId(), new PresetListRefreshListener(pairVideoPreviewActivity));
                                }
                            } else {
                                arrayList2.clear();
                                pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList2);
                                pairVideoPreviewActivity.isCalibrating = true;
                                pairVideoPreviewActivity.setTourMode(true);
                            }
                        } else {
                            arrayList2.clear();
                            pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList2);
                            pairVideoPreviewActivity.isCalibrating = true;
                            pairVideoPreviewActivity.setTourMode(true);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    arrayList2.clear();
                    pairVideoPreviewActivity.prefabricationAdapter.setData(arrayList2);
                    pairVideoPreviewActivity.isCalibrating = true;
                    pairVideoPreviewActivity.setTourMode(true);
                }
                androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", str, str3);
                return;
            case 2:
                // The command is sent only while the handler and the player both exist. The
                // device took the sound: its row's playing mark and the click guard are released
                // now (1005) instead of by the 10 s fallback.
                if (pairVideoPreviewActivity.handler != null && pairVideoPreviewActivity.previewController.player != null) {
                    // Removing before sending leaves a single 1005 in the queue, delivered right
                    // away.
                    pairVideoPreviewActivity.handler.removeMessages(1005);
                    pairVideoPreviewActivity.handler.sendEmptyMessage(1005);
                }
                return;
            default:
                // Loading is dismissed first, so it ends even when the reply is empty or yields no
                // voice mails.
                pairVideoPreviewActivity.dismissLoading();
                if (pairVideoPreviewActivity.handler != null && !TextUtils.isEmpty(str)) {
                    VoicePetMailInfo info = (VoicePetMailInfo) CommonUtils.fromJsonSafe(VoicePetMailInfo.class, str);
                    // A null parse result, a null list or an empty list leaves pointList as it
                    // was, so this path never sends 1004 for an empty list.
                    if (info != null && info.getVoiceMails() != null && info.getVoiceMails().size() > 0) {
                        pairVideoPreviewActivity.pointList = info.getVoiceMails();
                        pairVideoPreviewActivity.handler.sendEmptyMessage(1004);
                    }
                }
                return;
        }
    }
}
