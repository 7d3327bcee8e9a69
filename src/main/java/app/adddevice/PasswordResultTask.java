/*
 * Shows the result of a Wi-Fi password check as a toast on the RouterWiFiPresenter held by the
 * handler. Mode 0 reports a correct password; any other mode reports a wrong one and then clears
 * the prefix.
 */
package app.adddevice;

import com.velrizo.smarteye.R;

import ui.overlay.DelegatingHandler;

public final class PasswordResultTask implements Runnable {
    public final DelegatingHandler holder;
    public final int mode;

    public PasswordResultTask(DelegatingHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // holder.delegatingHandler must be a RouterWiFiPresenter, or the cast throws.
                RouterWiFiPresenter presenter = (RouterWiFiPresenter) holder.delegatingHandler;
                String toast = presenter.toastPrefix;
                String msg = presenter.hostContext.getString(R.string.toast_password_right);
                presenter.activity.showToastMessage(toast + msg);
                return;
            }
            default: {
                RouterWiFiPresenter presenter = (RouterWiFiPresenter) holder.delegatingHandler;
                String toast = presenter.toastPrefix;
                String msg =
                        presenter.hostContext.getString(R.string.device_setting_video_encryption_wrong_pwd);
                presenter.activity.showToastMessage(toast + msg);
                // The prefix is cleared after a wrong-password toast, so the next toast starts
                // without it.
                presenter.toastPrefix = "";
            }
        }
    }
}
