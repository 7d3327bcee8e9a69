/*
 * Handles Handler messages in one of two modes, fixed by kind at construction. In mode 0, message
 * 4096 disconnects DeviceManager's controller if it is connected. Message 4097 tears P2P down
 * once: it marks the application as needing P2P initialisation, drops the player handler's queued
 * work, frees the player's P2P and, when a server URL is set, logs out of the IoT server. Any
 * other kind handles 4098 by opening the login screen, releasing DeviceManager, broadcasting an
 * exit action and finishing the main activity.
 */
package app.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.fenrofenIot;

import app.util.CommandMessage;
import app.util.CommonUtils3;

import app.callback11.AppConfig2;
import com.fenrofen.sdk.FenrofenDeviceController;
import sdkcore.PlayerHolder;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;

import app.device.FileLogger;

public final class AppMessageHandler implements Handler.Callback {

    /**
     * Selects the branch in handleMessage: 0 for the connection messages, any other value for the
     * 4098 logout path.
     */
    public final int kind;
    public final FenrofenApplication app;

    public AppMessageHandler(FenrofenApplication app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        FenrofenApplication application = app;
        switch (kind) {
            case 0:
                FenrofenApplication instance = FenrofenApplication.instance;
                int what = message.what;
                // 4096 closes the device connection and 4097 closes P2P; other codes fall through untouched.
                if (what != 4096) {
                    if (what == 4097) {
                        FileLogger.logDebug(application.getTag(), "deviceController--------------------MESSAGE_CLOSE_P2P  " + application.getNeedP2pInit());
                        // The need-P2P-init flag acts as a guard and is set before teardown, so a
                        // second 4097 arriving before P2P is set up again does nothing and freeP2P
                        // is not repeated.
                        if (!application.getNeedP2pInit()) {
                            application.setNeedP2pInit(true);
                            PlayerHolder player = application.playerHolder;
                            // A null token removes every pending callback and message on the
                            // player's handler, so nothing queued runs against the freed P2P
                            // session.
                            player.handler.removeCallbacksAndMessages((Object)null);
                            CameraPlayer player1 = player.player;
                            if (player1 != null) {
                                player1.freeP2P();
                            }
                            FenrofenIotManager iotMgr = FenrofenIotManager.getInstance();
                            Log.e("mearisdk", "call logoutTemporary");
                            // Server logout and the loggedIn reset happen only when
                            // AppConfig2.serverUrl is non-empty; otherwise only the local P2P is
                            // freed.
                            if (!TextUtils.isEmpty(AppConfig2.serverUrl)) {
                                FileLogger.logWarn(iotMgr.TAG, "fenrofenIot--logoutTemporary");
                                fenrofenIot.getInstance().iotServerLogout();
                                FenrofenIotManager.loggedIn = false;
                            }
                        }
                    }
                } else {
                    DeviceManager manager = DeviceManager.getInstance();
                    // 20 s in the background (MESSAGE_NETWORK_RELEASE): a connected controller closes its
                    // connection; CommandMessage ignores the answer, as StringResultCallback's disconnect.
                    if (manager.deviceController != null && manager.deviceController.isConnected()) {
                        CommandMessage msg = new CommandMessage(0x11);
                        manager.deviceController.disconnect(msg);
                    }
                }
                // Returning false lets the Handler also run its own handleMessage.
                return false;
            default:
                FenrofenApplication appInstance = FenrofenApplication.instance;
                if (message.what == 4098) {
                    Bundle extras = new Bundle();
                    // The login activity receives token=true in its extras.
                    extras.putBoolean("token", true);
                    CommonUtils3.navigateWithFlagsAndBundle(268468224, "/app/login/activity", extras);

                    DeviceManager.getInstance().release();

                    Intent broadcast = new Intent();
                    // Receivers of the exit action get msgId 1.
                    broadcast.putExtra("msgId", 1);
                    broadcast.setAction("com.fenrofen.test.exit_app");
                    application.sendBroadcast(broadcast);

                    MainActivityInterface act = (MainActivityInterface) CommonUtils3.navigateToObject("/app/main/activity/take");
                    // Finishing the main activity is the last step, after DeviceManager is
                    // released and the broadcast is sent.
                    act.finish();
                }
                return false;
        }
    }
}
