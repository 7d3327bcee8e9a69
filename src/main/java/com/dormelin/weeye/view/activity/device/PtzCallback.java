/*
 * Handles a PTZ position reading on the pair video preview screen. A reading with both P and T
 * equal to -1 ends the loading state with a toast. Otherwise a new prefabrication point is
 * created. For cameras with the Mzs feature it is completed by PreviewJsonCallback after a feature
 * check; for others it is filled as a temporary type-0 point and the PTZ surface is redrawn.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.util.ToastLogUploader;

import app.callback11.DeviceManager;

import app.device.CameraInfoUtils;

public final class PtzCallback implements app.callback.device.PtzCallback {
    public final PresetPanelListener host;

    public PtzCallback(PresetPanelListener activity) {
        this.host = activity;
    }

    @Override
    public final void onPtz(PrefabricationPointBean.PtzDTO ptzDTO) {
        PairVideoPreviewActivity pairVideoPreviewActivity = this.host.activity;
        // Both values must be -1 to take this path; one -1 value alone is treated as a normal
        // reading.
        if (ptzDTO.getP().intValue() == -1 && ptzDTO.getT().intValue() == -1) {
            pairVideoPreviewActivity.dismissLoading();
            ToastLogUploader.getInstance().sendToastMessage(0, pairVideoPreviewActivity.getString(R.string.device_setting_ptz_rotating));
            return;
        }
        // A fresh bean replaces any earlier point every time a usable reading arrives.
        pairVideoPreviewActivity.prefabricationPoint = new PrefabricationPointBean();
        if (CameraInfoUtils.hasMzs(pairVideoPreviewActivity.previewController.cameraInfo)) {
            PrefabricationPointBean prefabricationPointBean = pairVideoPreviewActivity.prefabricationPoint;
            // This callback receives the activity, the reading and the new bean, and the local
            // path below is skipped.
            DeviceManager.getInstance().checkDeviceFeature(new PreviewJsonCallback(pairVideoPreviewActivity, ptzDTO, prefabricationPointBean));
            return;
        }
        // The non-Mzs path marks the point as temporary type 0 carrying this reading.
        pairVideoPreviewActivity.prefabricationPoint.setType(0);
        pairVideoPreviewActivity.prefabricationPoint.setTemp(true);
        pairVideoPreviewActivity.prefabricationPoint.setPtz(ptzDTO);
        PairVideoPreviewActivity.refreshPtzSurface(pairVideoPreviewActivity);
    }

    /**
     * Failures are ignored with no UI change.
     */
    @Override
    public final void onFailure(int i, String str) {
    }
}
