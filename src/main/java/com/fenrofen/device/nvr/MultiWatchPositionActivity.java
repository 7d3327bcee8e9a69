/*
 * Reads the watch positions from DeviceManager's shared deviceParams and derives one on/off state
 * from them. That state sets the switch and decides whether the list is shown. The listener is
 * attached only after the starting state is in place, so only the user's later toggles reach
 * SwitchCheckedListener.
 */
package com.fenrofen.device.nvr;

import android.os.Bundle;
import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.device.databinding.ActivityMultiWatchPositionBinding;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.WatchPosition;

import java.util.List;

import app.callback11.DeviceManager;
import app.device.callbacks.SwitchCheckedListener;

/**
 * Watch positions of a multi-lens device: one switch turns every position on or off together
 * (SwitchCheckedListener MULTI_WATCH_POSITION saves them); the list shows only while they are on.
 */
public class MultiWatchPositionActivity extends BaseActivity {
    public ActivityMultiWatchPositionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultiWatchPositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        List<WatchPosition> positions = deviceParams == null ? null : deviceParams.getWatchPositionList();
        // Only the first position's enable flag counts. Null params, a null list or an empty list
        // give false. A first entry with enable 1 gives true, whatever the other entries hold.
        boolean enabled = positions != null && !positions.isEmpty() && positions.get(0).getEnable() == 1;
        // The state is set before the listener exists, and silently, so the starting value does
        // not trigger a save.
        setSwitchStateSilently(binding.switchButton, enabled);
        binding.recyclerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.switchButton.setOnCheckedChangeListener(
                new SwitchCheckedListener(this, SwitchCheckedListener.MULTI_WATCH_POSITION));
    }
}
