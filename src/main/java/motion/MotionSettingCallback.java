package motion;

import android.os.Handler;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;
import app.dispatch6.MotionSettingFragment;

/**
 * The answer of a motion setting that MotionActivity picked: kind 1 the alarm frequency
 * (MotionItemClickListener2), kind 2 the motion sensitivity (MotionSeekBarListener and the
 * sensitivity list, SettingCallbackDispatcher kind 22). On success the picked item becomes the
 * screen's current one; the screen's handler (SettingMessageHandler kind 21) is told 1009/1010 for
 * the frequency, 2003/2004 for the sensitivity. Nothing is posted once the screen is going away.
 */
public final class MotionSettingCallback implements ResultCallback {
    public final int kind;
    public final MotionSettingFragment presenter;
    public final SettingItemInfo item;

    public MotionSettingCallback(int kind, MotionSettingFragment presenter, SettingItemInfo item) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
        Handler handler = presenter.handler;
        if (handler == null || presenter.activity.isFinishingOrDestroyed()) {
            return;
        }
        switch (kind) {
            case 1:
                presenter.alarmFrequencyItem = item;
                handler.sendEmptyMessage(1009);
                break;
            default:
                presenter.motionSensitivityItem = item;
                handler.sendEmptyMessage(2003);
                break;
        }
    }

    @Override
    public final void onError2(int code, String message) {
        Handler handler = presenter.handler;
        if (handler == null || presenter.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.sendEmptyMessage(kind == 1 ? 1010 : 2004);
    }
}
