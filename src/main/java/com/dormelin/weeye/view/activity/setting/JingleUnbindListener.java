/*
 * Serves as both the device-parameters callback and the result callback for
 * JingleUnbindChannelActivity. Incoming parameters are turned into channel devices by
 * NvrChannelBuilder, filtered, and shown in the activity's adapter with the delete button
 * disabled. An unbind result goes to handleUnbindResult, and a success also sets DeviceState
 * online. updateDeleteButton enables the button only while at least one listed channel is checked.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.TextView;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.UnbindChannelAdapter;

import java.util.ArrayList;

import app.core.NvrChannelBuilder;
import app.device.DeviceState;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;

public final class JingleUnbindListener implements DeviceParamsCallback, ResultCallback {
    public final int actionId;
    public final JingleUnbindChannelActivity activity;

    public JingleUnbindListener(JingleUnbindChannelActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    private void handleMessage(int param1, String param2) {
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
        ArrayList<CameraInfo> devices = NvrChannelBuilder
                .buildNvrChannelDevices(activity, params, this.activity.cameraInfo);
        UnbindChannelAdapter adapter = this.activity.adapter;
        ArrayList<CameraInfo> filtered = JingleUnbindChannelActivity.filterChannels(devices);
        // The new list replaces the adapter's items before the refresh, and the button starts
        // disabled until updateDeleteButton finds a checked item.
        adapter.items = filtered;
        adapter.notifyDataSetChanged();
        this.activity.btn_delete.setEnabled(false);
    }

    @Override
    public void onError2(int code, String message) {
        // With actionId 1 errors are ignored; any other id reports a failed unbind to the
        // activity.
        switch (actionId) {
            case 1:
                break;
            default: {
                JingleUnbindChannelActivity.handleUnbindResult(activity, false);
                break;
            }
        }
    }

    @Override
    public void onSuccess() {
        DeviceState.INSTANCE.online = true;
        JingleUnbindChannelActivity.handleUnbindResult(activity, true);
    }

    public void updateDeleteButton() {
        JingleUnbindChannelActivity activity = this.activity;
        TextView button = activity.btn_delete;
        int checkedCount = 0;
        ArrayList<CameraInfo> items = (ArrayList<CameraInfo>) activity.adapter.items;
        // Counts checked items: checked, unchecked, checked gives 2 and enables the button, while
        // an empty list gives 0 and disables it.
        for (int i = 0; i < items.size(); i++) {
            CameraInfo item = items.get(i);
            if (item.isCheck()) {
                checkedCount++;
            }
        }
        button.setEnabled(checkedCount > 0);
    }
}
