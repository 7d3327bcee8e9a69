/*
 * ARouter provider contract exposing a preview component's presence, camera presence, device id
 * and a Context-taking float window stop.
 */
package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PreviewServiceInterface extends IProvider {
    boolean isNotNull();
    boolean isNotNullCameraInfo();
    String getDeviceId();
    void stopFloatWindow(Context context);
}
