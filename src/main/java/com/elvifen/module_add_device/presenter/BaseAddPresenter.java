/*
 * Holds shared state for add-device presenters: initData keeps the context and bundle and reads
 * the device type and distribution type from the bundle, defaulting to 2 and 1; with a null bundle
 * both keep their prior values, zero on a new object.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;

public class BaseAddPresenter implements BasePresenter {

    public Context context;
    public Bundle bundle;
    public int deviceTypeID;
    public int distributionType;


    public Bundle getBundle() {
        return bundle;
    }

    public int getDeviceTypeID() {
        return deviceTypeID;
    }

    public void setDeviceTypeID(int deviceTypeID) {
        this.deviceTypeID = deviceTypeID;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        if (bundle != null) {
            deviceTypeID = bundle.getInt("deviceTypeID", 2);
            distributionType = bundle.getInt("DistributionType", 1);
        }
    }
}
