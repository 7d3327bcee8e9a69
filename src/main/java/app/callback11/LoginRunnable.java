/*
 * Runs one SDK login attempt off the caller's thread, using the login JSON built by
 * FenrofenIotManager.login, which is held in serverAddress. When logoutFirst is set it first logs
 * out and clears loggedIn. It then sets the manager as the SDK listener again, reports status 3,
 * registers the login-status listener, and starts the login.
 */
package app.callback11;

import android.text.TextUtils;
import android.util.Log;

import com.dormelin.ppsplayer.fenrofenIot;

import app.device.FileLogger;

public final class LoginRunnable implements Runnable {
    public final FenrofenIotManager owner;
    public final boolean logoutFirst;
    public final String serverAddress;

    public LoginRunnable(FenrofenIotManager owner, boolean logoutFirst, String serverAddress) {
        this.owner = owner;
        this.logoutFirst = logoutFirst;
        this.serverAddress = serverAddress;
    }

    @Override
    public final synchronized void run() {
        if (this.logoutFirst) {
            FenrofenIotManager manager = this.owner;
            Log.e("mearisdk", "call logoutTemporary");
            // With an empty serverUrl the logout is skipped and loggedIn stays unchanged.
            if (!TextUtils.isEmpty(AppConfig2.serverUrl)) {
                FileLogger.logWarn(manager.TAG, "fenrofenIot--logoutTemporary");
                fenrofenIot.getInstance().iotServerLogout();
                FenrofenIotManager.loggedIn = false;
            }
        }

        fenrofenIot.getInstance().setFenrofenIotListener(FenrofenIotManager.instance);
        if (this.owner.loginStatusListener != null) {
            this.owner.loginStatusListener.onFenrofenIotLoginStatusListener(3);
        }

        if (this.owner.loginStatusListener != null) {
            fenrofenIot.getInstance().setFenrofenIotLoginStatusListener(this.owner.loginStatusListener);
        }

        fenrofenIot.getInstance().iotServerLogin(this.serverAddress);
    }
}
