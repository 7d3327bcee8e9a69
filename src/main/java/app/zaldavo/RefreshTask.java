package app.zaldavo;

import android.os.Handler;

import com.fenrofen.base.app.FenrofenApplication;

import java.util.TimerTask;

import app.callback11.DeviceManager;

/**
 * Timer task run off the main thread. Mode 0 posts 1013 to the presenter's handler; any other mode
 * sends the doorbell keep-alive. Each mode skips its work once the handler is null.
 */
public final class RefreshTask extends TimerTask {
    public final int mode;
    public final ZaldaVoPresenter presenter;

    public RefreshTask(ZaldaVoPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Handler handler = this.presenter.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(1013);
                    return;
                }
                return;
            default:
                ZaldaVoPresenter zaldaVoPresenter = this.presenter;
                // Only refresh while the app is in the foreground
                if (zaldaVoPresenter.handler != null && !FenrofenApplication.instance.getAppStateHelper().inBackground) {
                    // Requires deviceInfo to be set while the handler is still alive.
                    DeviceManager.getInstance().keepBellAlive(zaldaVoPresenter.deviceInfo.getDeviceID());
                    return;
                }
                return;
        }
    }
}
