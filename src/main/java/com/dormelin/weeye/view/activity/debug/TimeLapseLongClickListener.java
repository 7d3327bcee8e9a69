/*
 * Long-press handler for the TestTimeLapseActivity controls, with the action fixed at
 * construction. Actions 0, 2 and 3 only toast: they prompt to connect while playerController is
 * disconnected, and to pick a recording otherwise. Action 1 disconnects. Any other value releases
 * the player first and then toasts the same way.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.Toast;

import app.callback16.CallbackAdapter;

public final class TimeLapseLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final TestTimeLapseActivity activity;

    public TimeLapseLongClickListener(TestTimeLapseActivity activity2, int i) {
        this.action = i;
        this.activity = activity2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                TestTimeLapseActivity activity2 = this.activity;
                if (!activity2.playerController.isConnected()) {
                    Toast.makeText(activity2, "未连接，请先连接设备", 0).show();
                    // Returning true consumes the long press for actions 0, 2 and 3 and for the
                    // default, whether connected or not.
                    return true;
                }
                Toast.makeText(activity2, "未选择录像，刷新列表，点击选择", 0).show();
                return true;
            case 1:
                TestTimeLapseActivity activity3 = this.activity;
                // While disconnected, action 1 toasts a hint and returns false, so the long press
                // is not consumed and normal click handling can still run.
                if (!activity3.playerController.isConnected()) {
                    Toast.makeText(activity3, "长按为断开连接", 0).show();
                    return false;
                }
                // The disconnect reports through CallbackAdapter kind 15 with this listener, and
                // connectButton is disabled once the disconnect is requested.
                activity3.playerController.disconnect(new CallbackAdapter(this, 15));
                activity3.connectButton.setEnabled(false);
                return true;
            case 2:
                TestTimeLapseActivity activity4 = this.activity;
                if (!activity4.playerController.isConnected()) {
                    Toast.makeText(activity4, "未连接，请先连接设备", 0).show();
                    return true;
                }
                Toast.makeText(activity4, "未选择录像，刷新列表，点击选择", 0).show();
                return true;
            case 3:
                TestTimeLapseActivity activity5 = this.activity;
                if (!activity5.playerController.isConnected()) {
                    Toast.makeText(activity5, "未连接，请先连接设备", 0).show();
                    return true;
                }
                Toast.makeText(activity5, "未选择录像，刷新列表，点击选择", 0).show();
                return true;
            default:
                int i2 = TestTimeLapseActivity.DEFAULT_VALUE;
                TestTimeLapseActivity activity6 = this.activity;
                // releasePlayer runs before the connection check, so the player is released even
                // when the toast then reports no connection.
                activity6.releasePlayer();
                if (!activity6.playerController.isConnected()) {
                    Toast.makeText(activity6, "未连接，请先连接设备", 0).show();
                    return true;
                }
                Toast.makeText(activity6, "未选择录像，刷新列表，点击选择", 0).show();
                return true;
        }
    }
}
