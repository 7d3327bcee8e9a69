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
     * Asks the device for its upgrade progress (DeviceManager.setCallback(CodeCallback): the
     * "upgrade getDeviceUpgradePercent" query). The value i is the mode of UpgradePercentCallback,
     * which decides how the answer is reported back to this presenter: 0 (after the upgrade info
     * is shown) forwards only a progress strictly between 0 and 100; 1 (the 1 s re-polls of
     * messages 1007 and UiActionRunnable 21) also handles failures and retries.
     */
    public final void requestUpgrade(int i) {
        DeviceManager.getInstance().setCallback(new UpgradePercentCallback(this, i));
    }
}
