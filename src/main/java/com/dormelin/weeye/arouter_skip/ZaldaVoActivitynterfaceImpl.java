/*
 * Lets other modules test for, read from and close the ZaldaVoActivity that its static getInstance
 * returns. getCameraInfo reads deviceInfo from the activity's presenter without a null check, so
 * isNotNull must be true first. finish looks the instance up again and does nothing when it is
 * gone.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

/**
 * Exposes the current ZaldaVoActivity instance to other modules.
 */
@Route(path = "/app/bell/activity/finish")
public class ZaldaVoActivitynterfaceImpl implements ZaldaVoActivitynterface {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isNotNull() {
        return ZaldaVoActivity.getInstance() != null;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return ZaldaVoActivity.getInstance().presenter.deviceInfo;
    }

    @Override
    public void finish() {
        if (ZaldaVoActivity.getInstance() != null) {
            ZaldaVoActivity.getInstance().finish();
        }
    }
}
