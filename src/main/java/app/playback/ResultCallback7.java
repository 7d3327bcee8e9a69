/*
 * Mode 0 restarts playback, and any other mode closes the owner's connection. Both callbacks run
 * the same steps and ignore the string they receive; only the log text in the close branch
 * differs. In mode 0, either callback clears the connection and calls startPlayback with the
 * camera info of the owner's view, cast to DeviceInfoHolder. The restart is skipped when the
 * handler is null or preparing is set.
 */
package app.playback;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

import app.callback13.StringCallback;

import app.zaldavo.DeviceInfoHolder;

public final class ResultCallback7 implements StringCallback {
    /**
     * 0 selects the restart branch; any other value selects the close branch.
     */
    public final int mode;
    /**
     * Shares its connection, handler, preparing flag, view and tag with this callback, which both
     * reads and writes the connection.
     */
    public final DeviceController owner;

    public ResultCallback7(DeviceController liveController, int i) {
        this.mode = i;
        this.owner = liveController;
    }

    @Override // app.callback13.StringCallback
    public final void onName(String str) {
        int i = this.mode;
        DeviceController liveController = this.owner;
        switch (i) {
            case 0:
                if (liveController.handler == null || liveController.preparing) {
                    return;
                }
                // Here the old connection is dropped without release(), unlike the close branch.
                liveController.connection = null;
                liveController.startPlayback(((DeviceInfoHolder) liveController.view).cameraInfo, 0, false);
                return;
            // Any mode other than 0 handles the result of closing the connection. Both onName and
            // onSuccess end with the controller released and the connection cleared.
            default:
                String str2 = liveController.tag;
                // The log reads the connection while it is still set, so it must come before the
                // release and the clear below.
                SettingsHelper.appendAndLog(new StringBuilder("deviceController-关闭洞失败:"), liveController.connection, str2);
                FenrofenDeviceController deviceController = liveController.connection;
                // Release the controller (it drops its player) before dropping the reference, so
                // a closed connection is never used again.
                if (deviceController != null) {
                    deviceController.release();
                }
                liveController.connection = null;
                // The connection was just cleared, so DeviceManager is handed null.
                DeviceManager.getInstance().setDeviceController(liveController.connection);
                return;
        }
    }

    @Override // app.callback13.StringCallback
    public final void onSuccess(String str) {
        int i = this.mode;
        DeviceController liveController = this.owner;
        switch (i) {
            case 0:
                if (liveController.handler == null || liveController.preparing) {
                    return;
                }
                // Same guard and restart as in onName.
                liveController.connection = null;
                liveController.startPlayback(((DeviceInfoHolder) liveController.view).cameraInfo, 0, false);
                return;
            default:
                String str2 = liveController.tag;
                // The log is written first and the connection is cleared after it, as in onName.
                SettingsHelper.appendAndLog(new StringBuilder("deviceController-关闭洞成功:"), liveController.connection, str2);
                FenrofenDeviceController deviceController = liveController.connection;
                if (deviceController != null) {
                    deviceController.release();
                }
                liveController.connection = null;
                DeviceManager.getInstance().setDeviceController(liveController.connection);
                return;
        }
    }
}
