/*
 * Handles taps on the time-lapse test screen's buttons, with kind choosing the behavior. Kinds 0,
 * 2, 3 and any value other than 1 only check the player controller's connection and show a short
 * toast: connect first when unconnected, or pick a recording from the refreshed list when
 * connected. Kind 1 drives connecting. It reports a connection in progress or an existing one, and
 * when unconnected it updates the connect button and hands the activity's shared handler to the
 * controller.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.widget.Toast;

import ui.overlay.DelegatingHandler;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final TestTimeLapseActivity activity;

    public ControlClickListener(TestTimeLapseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (!this.activity.playerController.isConnected()) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.activity, "未连接，请先连接设备", 0).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "未选择录像，刷新列表，点击选择", 0).show();
                    return;
                }
            case 1:
                if (this.activity.playerController.isConnecting()) {
                    Toast.makeText(this.activity, "正在连接中", 0).show();
                    return;
                } else if (this.activity.playerController.isConnected()) {
                    Toast.makeText(this.activity, "长按断开", 0).show();
                    return;
                } else if (this.activity.playerController.isUnConnected()) {
                    if (this.activity.recordState == null) {
                        // Created once and stored on the activity, so later taps reuse the same
                        // handler.
                        this.activity.recordState = new DelegatingHandler(this, 12);
                    }
                    // The button is set to state 1 before runWhenReady is called, so it changes
                    // even before the controller acts.
                    TestTimeLapseActivity.updateConnectButton(this.activity, 1, null);
                    this.activity.playerController.runWhenReady(this.activity.recordState);
                    return;
                } else {
                    return;
                }
            case 2:
                int i = TestTimeLapseActivity.DEFAULT_VALUE;
                if (!this.activity.playerController.isConnected()) {
                    Toast.makeText(this.activity, "未连接，请先连接设备", 0).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "未选择录像，刷新列表，点击选择", 0).show();
                    return;
                }
            case 3:
                if (!this.activity.playerController.isConnected()) {
                    Toast.makeText(this.activity, "未连接，请先连接设备", 0).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "未选择录像，刷新列表，点击选择", 0).show();
                    return;
                }
            default:
                if (!this.activity.playerController.isConnected()) {
                    Toast.makeText(this.activity, "未连接，请先连接设备", 0).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "未选择录像，刷新列表，点击选择", 0).show();
                    return;
                }
        }
    }
}
