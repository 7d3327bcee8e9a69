/*
 * ARouter provider contract that lets code in this module reach app-level operations through one
 * interface. It covers ending the login session, controlling and querying a single video play
 * screen, and applying numeric device settings through an Activity. It also covers showing preview
 * guides, looking up a mode TextView and starting customer service from user details. No parameter
 * or return type ties callers to the implementing classes.
 */
package com.fenrofen.base.route_name.route_interface;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInterface extends IProvider {
    void setLoginOut();
    void setSingleVideoPlayActivityFinish();
    void setSingleVideoPlayActivityStopPlay();
    void setSingleVideoPlayActivityNotShowFloat(boolean type);
    boolean isNotNullSingleVideoPlayActivity();
    boolean isNotNullSingleVideoPlayActivityCameraInfo();
    String getSingleVideoPlayActivityDeviceId();
    void setLinNtvPet(int saltConcentration, Activity activity);
    void setLaserAndTeaseMode(int laserEnable, int teaseMode, Activity activity);
    void setValviViaCopies(int feedNum, Activity activity);
    void showPreviewGuide(boolean prePlaying, Activity activity);
    void showPreviewGuide2(boolean isInternalCameraCN, Activity activity);
    TextView getModeView(Activity activity);
    void startCustomerService(Context mContext,String firstName, String lastName,int registrationRegion, String userIdInfo, String SendFlag, String Subject);
}
