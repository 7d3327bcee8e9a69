package app.dispatch6;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.Handler;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity;

import app.callback11.DeviceManager;

// 设备固件升级相关的方法
public final class DeviceUpgradePresenter2 extends CameraSettingBase {
    public UpdateDeviceActivity activity;
    public DeviceUpgradeInfo upgradeInfo;
    public int upgradeState;
    public int progress;
    public CountDownTimer countDownTimer;
    public ValueAnimator progressAnimator;
    public int retryCount;
    public Handler handler;
    public boolean isUpgrading;
    /**
     * The value i is passed into UpgradeResultCallback, which decides how the upgrade result is
     * reported back to this presenter.
     */
    public final void requestUpgrade(int i) {
        DeviceManager.getInstance().upgradeFirmware(new UpgradeResultCallback(this, i));
    }
}
