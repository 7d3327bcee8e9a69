/*
 * Receives the firmware upgrade check for the network diagnostic screen. Both outcomes dismiss the
 * loading state and show the next button. On success the info is stored on the activity and cached
 * under the camera's serial number. The button label then depends on whether reminders are closed.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

import app.util.CommonUtils2;

import app.callback.device.DeviceUpgradeCallback;

public final class UpgradeInfoCallback implements DeviceUpgradeCallback{

    public final NetworkDiagnosticActivity activity;

    public UpgradeInfoCallback(NetworkDiagnosticActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onFailure(int errorCode, String errMsg){
        NetworkDiagnosticActivity this_ = activity;
        this_.dismissLoading();
        // 0 is View.VISIBLE, so on failure the button appears with whatever text it already had.
        this_.tvNext.setVisibility(0);
    }

    @Override
    public final void onUpgradeInfo(DeviceUpgradeInfo upgradeInfo){
        NetworkDiagnosticActivity this_ = activity;
        this_.dismissLoading();
        this_.upgradeInfo = upgradeInfo;
        CommonUtils2.cacheFirmwareInfo(this_.presenter.cameraInfo.getSnNum(), upgradeInfo);
        this_.tvNext.setVisibility(View.VISIBLE);
        // Closed reminders show the done label; otherwise the button invites a firmware update
        // check.
        if(upgradeInfo.isCloseRemind()){
            this_.tvNext.setText(this_.getString(R.string.com_done));
        }else{
            this_.tvNext.setText(this_.getString(R.string.user_firmware_check_updates));
        }
    }
}
