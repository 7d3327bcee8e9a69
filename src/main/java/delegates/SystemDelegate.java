package delegates;

import com.dormelin.DeviceSdkContext;
import com.fenrofen.sdk.FenrofenUser;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

import sdkcore.AppStatusManager;

/**
 * Two roles under one name: the native library loader of the image library when its own can't be
 * set up (System.loadLibrary), and the app-state callback that reconnects the message server
 * when the app comes back to the foreground.
 */
public final class SystemDelegate implements NativeLoaderDelegate, AppStatusManager.StatusCallback {
    public final int kind;

    public SystemDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean loadLibrary(String shortName, int flags) {
        System.loadLibrary(shortName);
        return true;
    }

    @Override
    public String getLibraryPath(String libName) {
        return null;
    }

    @Override
    public int getSoSourcesVersion() {
        return 0;
    }

    @Override
    public void onBackgroundChanged(boolean background) {
        if (!background && FenrofenUser.getInstance().isLogin()) {
            FenrofenUser.getInstance().connectMqttServer(DeviceSdkContext.getInstance().getContext());
        }
    }
}
