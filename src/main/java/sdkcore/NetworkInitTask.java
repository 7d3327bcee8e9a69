package sdkcore;

import android.app.Application;

import com.fenrofen.sdk.FenrofenUser;

/** Started at launch on its own thread: a signed-in user's message server connection. */
public final class NetworkInitTask implements Runnable {
    public final Application application;

    public NetworkInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        if (FenrofenUser.getInstance().isLogin()) {
            FenrofenUser.getInstance().connectMqttServer(application);
        }
    }
}
