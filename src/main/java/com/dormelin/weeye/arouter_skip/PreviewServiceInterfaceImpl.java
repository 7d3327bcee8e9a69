/*
 * Exposes the PreviewService singleton to other modules. isNotNullCameraInfo and getDeviceId
 * dereference getInstance() directly, so callers check isNotNull, then isNotNullCameraInfo, before
 * asking for the id. stopFloatWindow delegates to the static PreviewService.stopFloating.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.dormelin.weeye.service.PreviewService;

@Route(path = "/app/previewService/stop")
public class PreviewServiceInterfaceImpl implements PreviewServiceInterface {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isNotNull() {
        return PreviewService.getInstance() != null;
    }

    @Override
    public boolean isNotNullCameraInfo() {
        return PreviewService.getInstance().cameraInfo != null;
    }

    @Override
    public String getDeviceId() {
        return PreviewService.getInstance().cameraInfo.getDeviceID();
    }

    @Override
    public void stopFloatWindow(Context context) {
        PreviewService.stopFloating(context);
    }
}
