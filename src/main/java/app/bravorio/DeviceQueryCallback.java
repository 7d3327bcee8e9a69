/*
 * Reports the outcome of a device information query and a follow-up device state query back to
 * CaseSelectDeviceActivity. onSuccess logs the first call and starts the state query with a fresh
 * instance holding the same activity and type. Parameters delivered to onDeviceParams advance the
 * activity's countdown, while either error path marks the result recorded and drives the countdown
 * to zero.
 */
package app.bravorio;

import androidx.camera.camera2.internal.o00O0O_2;

import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback11.DeviceManager;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.test.CaseSelectDeviceActivity;

public final class DeviceQueryCallback implements DeviceParamsCallback, CompleteCallback {
    public final CaseSelectDeviceActivity activity;
    /**
     * Countdown value before this step; a success reports one less, so 3 becomes
     * onCountdownTick(2).
     */
    public final int type;

    public DeviceQueryCallback(CaseSelectDeviceActivity caseSelectDeviceActivity, int i) {
        this.activity = caseSelectDeviceActivity;
        this.type = i;
    }

    @Override // app.callback.device.DeviceParamsCallback
    public void onDeviceParams(DeviceParams deviceParams) {
        TestCaseManager.Companion.getInstance().addLog(System.currentTimeMillis(), "", "获取dp点接口调用", "成功");
        int i = this.type - 1;
        int i2 = CaseSelectDeviceActivity.DEFAULT_VALUE;
        this.activity.onCountdownTick(i);
    }

    @Override // app.callback.device.CompleteCallback
    public void onSuccess() {
        TestCaseManager.Companion.getInstance().addLog(System.currentTimeMillis(), "", "获取iot信息接口调用", "成功");
        DeviceManager.getInstance().queryDeviceState(new DeviceQueryCallback(this.activity, this.type));
    }

    @Override // app.callback.device.DeviceParamsCallback
    public void onError2(int code, String error) {
        TestCaseManager companion = TestCaseManager.Companion.getInstance();
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strConcat = o00O0O_2.OooO0Oo("失败:", error);
        companion.addLog(jCurrentTimeMillis, "", "获取dp点接口调用", strConcat);
        // The result is marked recorded before the zero tick, so the flag is already set when the
        // countdown ends.
        this.activity.setResultRecorded(true);
        this.activity.onCountdownTick(0);
    }

    @Override // app.callback.device.CompleteCallback
    public void onFailure(int code, String error) {
        TestCaseManager companion = TestCaseManager.Companion.getInstance();
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strConcat = o00O0O_2.OooO0Oo("失败:", error);
        companion.addLog(jCurrentTimeMillis, "", "获取iot信息接口调用", strConcat);
        this.activity.setResultRecorded(true);
        this.activity.onCountdownTick(0);
    }
}
