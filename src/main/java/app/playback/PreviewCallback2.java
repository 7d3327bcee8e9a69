/*
 * Routes player and SDK callbacks back to a DeviceFragmentHost, behaving by kind. Kind 1 only
 * forwards success as message 4113 and ignores failure. Any other kind treats success and failure
 * alike, dropping the current player holder and starting playback again from the stored camera
 * info. onFinish refreshes the secure status while the host is live.
 */
package app.playback;

import android.os.Handler;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback13.ActionCallback;
import app.callback13.StringCallback;

public final class PreviewCallback2 implements ActionCallback, StringCallback {

    public final int kind;
    public final DeviceFragmentHost player;

    /**
     * Stores the given kind; only 1 has its own branches, and all other values share the default
     * ones.
     */
    public PreviewCallback2(DeviceFragmentHost player, int kind, byte unused) {
        this.kind = kind;
        this.player = player;
    }

    // Always creates a callback of kind 1; the passed kind is ignored.
    public PreviewCallback2(DeviceFragmentHost player, int ignoredKind) {
        this.kind = 1;
        this.player = player;
    }

    @Override
    public void onFinish() {
        DeviceFragmentHost ctrl = player;
        // Acts only while the host is not stopped and still has a handler.
        if (!ctrl.stopped) {
            Handler h = ctrl.handler;
            if (h != null) {
                ctrl.refreshSecureStatus();
            }
        }
    }

    @Override
    public void onName(String error) {
        switch (kind) {
            case 1:
                break;
            default: {
                DeviceFragmentHost ctrl = player;
                if (ctrl.handler == null || ctrl.stopped) {
                    return;
                }
                // Clearing playerHolder before startPlayback means playback begins with no holder
                // left from the previous attempt.
                ctrl.playerHolder = null;
                CameraInfo cameraInfo = ctrl.deviceState.cameraInfo;
                ctrl.startPlayback(cameraInfo);
                break;
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (kind) {
            case 1: {
                player.handler.sendEmptyMessage(4113);
                return;
            }
            default: {
                DeviceFragmentHost ctrl = player;
                if (ctrl.handler == null || ctrl.stopped) {
                    return;
                }
                ctrl.playerHolder = null;
                CameraInfo cameraInfo = ctrl.deviceState.cameraInfo;
                ctrl.startPlayback(cameraInfo);
                return;
            }
        }
    }
}
