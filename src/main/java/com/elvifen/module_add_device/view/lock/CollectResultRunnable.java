/*
 * Moves a device reply or a fetched list onto the UI thread and hands it to the matching lock
 * screen. DpDataUploadCallback builds modes 0 and 2 with itself and the raw JSON string, and modes
 * 1 and 3 pair a list callback with its list. In the JSON modes the text is parsed and the entry
 * under a fixed key is mapped to a result bean with GsonUtil. The bean's errid then decides
 * between normal progress and an error display.
 */
package com.elvifen.module_add_device.view.lock;

import com.fenrofen.base.entity.app_bean.FingerprintResultBean;
import com.fenrofen.base.entity.app_bean.PalmVeinResultBean;

import java.util.List;

import app.json.SafeJsonObject;

import app.core.GsonUtil;

import org.json.JSONException;

public final class CollectResultRunnable implements Runnable {
    // Selects which result this runnable delivers
    public final int mode;
    /**
     * Its type depends on mode: DpDataUploadCallback for 0 and 2, FingerprintListCallback for 1,
     * and CameraButtonListener otherwise.
     */
    public final Object first;
    /**
     * This is the JSON string in modes 0 and 2 and a List in the others.
     */
    public final Object second;

    public CollectResultRunnable(int mode, Object primary, Object data) {
        this.mode = mode;
        this.first = primary;
        this.second = data;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DpDataUploadCallback callback = (DpDataUploadCallback) this.first;
                String jsonData = (String) this.second;
                FingerprintCollectActivity activity = (FingerprintCollectActivity) callback.activity;
                int initialCode = FingerprintCollectActivity.INITIAL_CODE;
                try {
                    SafeJsonObject jsonObject = new SafeJsonObject(jsonData, 0);
                    // Replies without the 5052 key are ignored, and so is a null bean.
                    if (jsonObject.has("5052")) {
                        FingerprintResultBean resultBean = (FingerprintResultBean) GsonUtil.fromJson(FingerprintResultBean.class, jsonObject.optString("5052"));
                        if (resultBean != null) {
                            // A missing or non-positive errid counts as progress. For example,
                            // errid 0 updates the progress view, while errid 3 goes to
                            // handleCheckResult.
                            if (resultBean.getErrid() == null || resultBean.getErrid().intValue() <= 0) {
                                activity.updateProgressView(resultBean);
                            } else {
                                activity.handleCheckResult(resultBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is rethrown unchecked, so it fails on the UI thread instead
                    // of being skipped.
                    throw new RuntimeException(e);
                }
                break;
            case 1:
                FingerprintListCallback callback2 = (FingerprintListCallback) this.first;
                List list = (List) this.second;
                FingerprintListActivity activity2 = callback2.activity;
                int modeNone = FingerprintListActivity.MODE_NONE;
                activity2.refreshFingerprints(list);
                break;
            case 2:
                DpDataUploadCallback callback3 = (DpDataUploadCallback) this.first;
                String jsonData2 = (String) this.second;
                PalmVeinCollectActivity activity3 = (PalmVeinCollectActivity) callback3.activity;
                int defaultValue = PalmVeinCollectActivity.defaultValue;
                try {
                    SafeJsonObject jsonObject2 = new SafeJsonObject(jsonData2, 0);
                    if (jsonObject2.has("5055")) {
                        PalmVeinResultBean resultBean2 = (PalmVeinResultBean) GsonUtil.fromJson(PalmVeinResultBean.class, jsonObject2.optString("5055"));
                        if (resultBean2 != null) {
                            if (resultBean2.getErrid() == null || resultBean2.getErrid().intValue() <= 0) {
                                // A clean reply restarts collection only when it carries a tag;
                                // with no tag nothing happens.
                                if (resultBean2.getTag() != null) {
                                    activity3.startCollect(true);
                                }
                            } else {
                                activity3.showCheckResult(resultBean2);
                            }
                        }
                    }
                } catch (JSONException e2) {
                    throw new RuntimeException(e2);
                }
                break;
            default:
                CameraButtonListener callback4 = (CameraButtonListener) this.first;
                List list2 = (List) this.second;
                PalmVeinListActivity activity4 = callback4.activity;
                int defaultId = PalmVeinListActivity.DEFAULT_ID;
                // CameraButtonListener is also the callback that DeferredActivityAction gives
                // sendDeviceParams for the palm-vein list request.
                activity4.updatePalmList(list2);
                break;
        }
    }
}
