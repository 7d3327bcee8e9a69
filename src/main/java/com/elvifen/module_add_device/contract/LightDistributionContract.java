/*
 * The presenter reports a distribution type and a device type ID and handles goApActivity. The
 * view answers by opening the ApConnect screen with a Bundle.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface LightDistributionContract {

    interface View extends BaseView {
        void goApConnectActivity(Bundle bundle);
    }

    interface Presenter extends BasePresenter {
        void goApActivity();
        int getDistributionType();
        int getDeviceTypeId();
    }
}
