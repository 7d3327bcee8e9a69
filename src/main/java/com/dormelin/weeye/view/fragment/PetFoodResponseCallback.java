/*
 * Handles device text replies for a pet food fragment, with kind selecting the reply type. Kind 0
 * reads a preset point list from key "265" and either requests the points from DeviceManager or
 * empties the adapter; kind 1 parses voice mails for the fragment's handler; other kinds refresh
 * device state. Only kind 1 acts on error, closing the progress dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import app.callback.device.TextCallback;
import app.device.Base64Codec;
import app.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback11.DeviceManager;

public final class PetFoodResponseCallback implements TextCallback {
    public final PetFoodFragment fragment;
    public final int kind;

    public PetFoodResponseCallback(PetFoodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /***********************
     *相应设备返回的数据   *
     ********************/

    private final void handleError(int i, String s) {
    }

    private final void handleFailure(int i, String s) {
    }

    @Override
    public void onError(int i, String s) {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                PetFoodFragment pet7 = this.fragment;
                pet7.stopProgressDialog();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        switch (kind) {
            case 0: {
                PetFoodFragment pet2 = this.fragment;
                ArrayList arrayList = pet2.presetPoints;
                // Each path that finds no points clears presetPoints and gives that same emptied
                // list to the adapter: a reply or point string that isEmptyJson rejects, a missing
                // "265" key, or a parsed list that is null or empty.
                if (!Base64Codec.isEmptyJson(data)) {
                    try {
                        JSONObject jsonObject = new SafeJsonObject(data, 0);
                        if (jsonObject.has("265")) {
                            String pointsJson = jsonObject.optString("265");
                            if (!Base64Codec.isEmptyJson(pointsJson)) {
                                // The TypeToken subclass keeps the List<PrefabricationPointBean>
                                // element type, so Gson builds beans rather than maps.
                                Type type = new PrefabricationPointListType2().getType();
                                Gson gson = new Gson();
                                List list = gson.fromJson(pointsJson, type);
                                if (list != null && !list.isEmpty()) {
                                    // The parsed list serves only as a non-empty check; a second
                                    // getPresetPoints request for the camera's device and NVR
                                    // channel delivers its result to PetFoodCallback2 with kind 0.
                                    DeviceManager.getInstance().getPresetPoints(pet2.presenter.getCameraInfo().getDeviceID(), pet2.presenter.getCameraInfo().getNvrChannelId(), new PetFoodCallback2(pet2, 0));
                                } else {
                                    arrayList.clear();
                                    pet2.prefabAdapter.setData(arrayList);
                                }
                            } else {
                                arrayList.clear();
                                pet2.prefabAdapter.setData(arrayList);
                            }
                        } else {
                            arrayList.clear();
                            pet2.prefabAdapter.setData(arrayList);
                        }
                    } catch (JSONException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    arrayList.clear();
                    pet2.prefabAdapter.setData(arrayList);
                }
                androidx.core.provider.OooO0o_2.OooOoOO("getDeviceIsReset result = ", data, "tag");
                break;
            }
            case 1: {
                PetFoodFragment pet71 = this.fragment;
                // The dialog closes before the guards below, so it closes even when the reply is
                // then ignored.
                pet71.stopProgressDialog();
                // Skips the reply when the handler is gone, the fragment is not added or is
                // detached, or the text is empty.
                if (pet71.handler71 != null && pet71.isAdded() && !pet71.isDetached() && !TextUtils.isEmpty(data)) {
                    VoicePetMailInfo resultBean = CommonUtils.fromJsonSafe(VoicePetMailInfo.class, data);
                    // soundList is replaced and message 1001 sent only when at least one voice
                    // mail was parsed; a null bean or an empty list leaves the old list in place.
                    if (resultBean != null && resultBean.getVoiceMails() != null && resultBean.getVoiceMails().size() > 0) {
                        pet71.soundList = resultBean.getVoiceMails();
                        pet71.handler71.sendEmptyMessage(1001);
                    }
                }
                break;
            }
            default: {
                PetFoodFragment pet = this.fragment;
                if (pet.handler71 != null) {
                    pet.presenter.refreshDeviceState();
                }
                break;
            }
        }
    }
}
