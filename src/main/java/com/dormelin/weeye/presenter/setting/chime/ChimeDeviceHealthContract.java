/*
 * Contract for the chime device-health screen: the view takes parameters, camera info, a name and
 * an online status, and the presenter side declares nothing.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

public interface ChimeDeviceHealthContract {

    interface View extends BaseView {
        void bindData(DeviceParams deviceParams, CameraInfo cameraInfo, String name);

        void setDeviceStatus(int online);
    }

    interface Presenter {
    }
}
