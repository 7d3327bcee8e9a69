package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.ResultCallback;

/**
 * Answer of a home card's feeding plan switch (kind 0, ActionCallback's card status 6): the plan
 * list sent to the device is written into the cached params of the camera with the same serial
 * number, and the status list is posted again so the cards rebind.
 */
public final class ResultCallback5 implements ResultCallback {
    public final int kind;
    public final DeviceHomeViewModel viewModel;
    public final CameraInfo cameraInfo;
    public final String plans;

    public ResultCallback5(DeviceHomeViewModel viewModel, CameraInfo cameraInfo, String plans, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.cameraInfo = cameraInfo;
        this.plans = plans;
    }

    @Override
    public final void onSuccess() {
        ListUpdateData2 listUpdateData2 = (ListUpdateData2) this.viewModel.statusData.getValue();
        if (listUpdateData2 != null) {
            for (DeviceParams deviceParams : (java.util.List<DeviceParams>) listUpdateData2.getDeviceParamsList()) {
                if (this.cameraInfo.getSnNum().equals(deviceParams.getSnNum())) {
                    deviceParams.setValviViaPlanList(this.plans);
                }
            }
            this.viewModel.statusData.postValue(listUpdateData2);
        }
    }

    /**
     * The cached plans stay as they were; posting the same list again puts the card's switch
     * back to the stored state.
     */
    @Override
    public final void onError2(int code, String message) {
        ListUpdateData2 listUpdateData2 = (ListUpdateData2) this.viewModel.statusData.getValue();
        if (listUpdateData2 != null) {
            this.viewModel.statusData.postValue(listUpdateData2);
        }
    }
}
