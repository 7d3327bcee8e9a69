/*
 * ARouter provider contract exposing a screen's null check, its CameraInfo and a way to finish it.
 */
package com.fenrofen.base.route_name.route_interface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.sdk.bean.CameraInfo;

public interface ZaldaVoActivitynterface extends IProvider {
    boolean isNotNull();
    CameraInfo getCameraInfo();
    void finish();
}
