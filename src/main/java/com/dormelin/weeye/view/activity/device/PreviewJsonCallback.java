/*
 * Callback for a device query whose text reply may update a preset point. On success, the point
 * becomes type 0 and temporary and is given the updated PTZ data, and then the activity redraws
 * its PTZ surface.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

import org.json.JSONException;

/**
 * TextCallback for {@link PairVideoPreviewActivity}.
 * onSuccess reads the zoom value "384" into the PTZ point and refreshes the activity.
 */
public final class PreviewJsonCallback implements TextCallback {

    public final PairVideoPreviewActivity activity;
    public final PrefabricationPointBean.PtzDTO dto;
    public final PrefabricationPointBean bean;

    public PreviewJsonCallback(PairVideoPreviewActivity activity, PrefabricationPointBean.PtzDTO dto,
                               PrefabricationPointBean bean) {
        this.activity = activity;
        this.dto = dto;
        this.bean = bean;
    }

    /**
     * Errors are dropped, so the point stays unchanged and no redraw happens.
     */
    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onSuccess(String result) {
        PrefabricationPointBean.PtzDTO dto = this.dto;
        PrefabricationPointBean bean = this.bean;
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(result, 0);
            // A reply without the key leaves both dto and bean untouched. A parse failure is only
            // printed, and it likewise causes no redraw.
            if (jsonObject.has("384")) {
                dto.setZoom(jsonObject.optString("384"));
                bean.setType(0);
                bean.setTemp(true);
                bean.setPtz(dto);
                PairVideoPreviewActivity.refreshPtzSurface(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
