package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The device parameter list that the home screen shows, handed on through live data as one
 * update.
 */
public class ListUpdateData2<T> {
    private List<DeviceParams> deviceParamsList = new ArrayList<>();

    public List<DeviceParams> getDeviceParamsList() {
        return deviceParamsList;
    }

    public void setDeviceParamsList(List<DeviceParams> deviceParamsList) {
        this.deviceParamsList = deviceParamsList;
    }
}
