package callback;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.ResultCallback;
import app.dispatch6.DeviceSettingPage;

/**
 * Answer of a sound-detection sensitivity set for a settings page: kind 28 is DecibelAlarmActivity's
 * sensitivity bar (SeekBarListener type 2), kind 0 DetectionAlarmActivity's noise sensitivity bar
 * (type 3). As DecibelAlarmPresenter does, the picked level becomes the page's setting only on
 * success, and the result goes to the page's handler while the screen lives: 2003/2004 for the
 * decibel page, 7003/7004 for the detection page (SettingMessageHandler's sensitivity results, which
 * move the bar back to the stored level on failure).
 */
public final class DecibelCallback implements ResultCallback {
    public final int kind;
    public final DeviceSettingPage page;
    public final SettingItemInfo item;

    public DecibelCallback(int kind, DeviceSettingPage page, SettingItemInfo item) {
        this.kind = kind;
        this.page = page;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 0:
                if (page.handler != null && !page.activity.isFinishingOrDestroyed()) {
                    page.settingItem = item;
                    page.handler.sendEmptyMessage(7003);
                }
                break;
            case 28:
                if (page.handler != null && !page.activity.isFinishingOrDestroyed()) {
                    page.settingItem = item;
                    page.handler.sendEmptyMessage(2003);
                }
                break;
        }
    }

    @Override
    public void onError2(int code, String message) {
        switch (kind) {
            case 0:
                if (page.handler != null && !page.activity.isFinishingOrDestroyed()) {
                    page.handler.sendEmptyMessage(7004);
                }
                break;
            case 28:
                if (page.handler != null && !page.activity.isFinishingOrDestroyed()) {
                    page.handler.sendEmptyMessage(2004);
                }
                break;
        }
    }
}
