/*
 * Starts a free-flow package purchase for one device by passing the device ID and the package from
 * its 4G status entry to the hosting activity.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.dormelin.weeye.view.activity.MainActivity;

public final class FreeFlowClickListener2 implements View.OnClickListener {

    public final HomeSimplifyAdapter adapter;
    public final CameraInfo cameraInfo;
    public final Get4GStatusBean.StatusListDTO statusDto;

    public FreeFlowClickListener2(HomeSimplifyAdapter adapter2, CameraInfo cameraInfo2, Get4GStatusBean.StatusListDTO statusDto2) {
        this.adapter = adapter2;
        this.cameraInfo = cameraInfo2;
        this.statusDto = statusDto2;
    }

    @Override
    public final void onClick(View view) {
        HomeSimplifyAdapter homeAdapter = this.adapter;
        ((MainActivity) homeAdapter.context).buyFreeFlowPackage(this.cameraInfo.getDeviceID(), this.statusDto.getFreeFlowPackage());
    }
}
