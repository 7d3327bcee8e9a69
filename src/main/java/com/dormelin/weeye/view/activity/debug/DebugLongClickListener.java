package com.dormelin.weeye.view.activity.debug;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;

import app.devicesetup.adapter.CommonHelper;
import app.player.callback.PlayerCallbackHub;

/**
 * The long presses of the debug screen's PRTP and tool buttons; each one undoes what the button's
 * click started (the click kinds of DebugTestClickListener), so kind picks the button:
 * 0 logout (btn_test4_2), 1 stop live (btn_test4_3), 2 deinit (btn_test4_5), 3 unbind (btn_test4_6),
 * 4 stop upgrade (btn_test4_7), 5 stop the network config (btn_test8), 6 stop the ffplayer
 * playback (btn_test3_1), 7 stop the scan (btn_test4_1).
 */
public final class DebugLongClickListener implements View.OnLongClickListener {
    public final TestActivity activity;

    public final int kind;

    public DebugLongClickListener(TestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Every branch returns true so the long press is consumed and no click follows.
        TestActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Logging out needs a logged-in player, as the click that logs in.
                if (!activity.prtpPlayer.isConnected()) {
                    activity.showToastMessage("清先登录一个设备");
                    return true;
                }
                activity.prtpPlayer.logout(new LoginResultListener(activity));
                return true;
            case 1:
                if (!activity.prtpPlayer.isConnected()) {
                    activity.showToastMessage("清先登录一个设备");
                    return true;
                }
                activity.prtpPlayer.stopPreview(new StopLiveListener(activity));
                return true;
            case 2:
                activity.prtpPlayer.disconnect(new PlayerCallbackHub(4));
                Log.e(activity.className, "test4prtpDeinit: deinit");
                return true;
            case 3: {
                // The same token field as the bind click; the result is not reported.
                String token = ((EditText) activity.findViewById(R.id.edit_test4_6)).getText().toString().trim();
                if (TextUtils.isEmpty(token)) {
                    activity.showToastMessage("需要蓝牙获取token");
                    return true;
                }
                activity.prtpPlayer.unbindDevice(String.valueOf(CommonHelper.getUserInfo().getUserID()), token,
                        new PlayerCallbackHub(4));
                return true;
            }
            case 4:
                if (!activity.prtpPlayer.isConnected()) {
                    activity.showToastMessage("清先登录一个设备");
                    return true;
                }
                activity.prtpPlayer.unregisterUpgradeListener();
                activity.prtpPlayer.stopUpgrade(new PlayerStateListener(activity, 1));
                return true;
            case 5:
                // Clearing netConfig lets the click start a new network config.
                if (activity.netConfig != null) {
                    activity.netConfig.stop();
                    activity.netConfig = null;
                }
                return true;
            case 6:
                // The progress polling stops with the playback.
                activity.running = false;
                activity.mainHandler.removeCallbacksAndMessages(null);
                activity.ffPlayer.stop();
                return true;
            default:
                activity.prtpPlayer.stopDiscovery(20000, new TestPlayerCallback(activity, 1));
                return true;
        }
    }
}
