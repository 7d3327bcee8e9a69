package com.fenrofen.device.nvr;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.WatchPosition;
import com.velrizo.smarteye.R;

import java.io.Serializable;
import java.util.List;

import app.device.callbacks.SwitchCheckedListener;
import app.nvr.settings.NvrController;
import app.nvr.settings.ObserverFunctionAdapter;
import app.nvr.settings.WatchPositionClickListener;
import app.nvr.settings.WatchPositionResultHandler;

/**
 * The watch position of a PTZ camera: whether it returns to a preset after being moved, to which
 * preset (the "presetPointList" extra) and after how many seconds. Each change is saved to the
 * device through the view model.
 */
public class WatchPositionActivity extends BaseActivity {
    public NvrController viewModel;
    public SwitchButton switchButton;
    public TextView tvWaitTime;
    public TextView tvWatchSlot;

    public NvrController getViewModel() {
        return viewModel;
    }

    public NvrController getPositionViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_position);
        switchButton = findViewById(R.id.switchButton);
        tvWaitTime = findViewById(R.id.tv_wait_time);
        tvWatchSlot = findViewById(R.id.tv_watch_slot);
        viewModel = new ViewModelProvider(this).get(NvrController.class);
        Bundle extras = getIntent().getExtras();
        Serializable presets = extras == null ? null : extras.getSerializable("presetPointList");
        if (presets instanceof List) {
            viewModel.presetList = (List<PrefabricationPointBean>) presets;
        }
        findViewById(R.id.layout_wait_time).setOnClickListener(new WatchPositionClickListener(this, 0));
        findViewById(R.id.layout_watch_slot).setOnClickListener(new WatchPositionClickListener(this, 1));
        switchButton.setOnCheckedChangeListener(new SwitchCheckedListener(this, SwitchCheckedListener.WATCH_POSITION));
        // The whole list saved (four-lens devices) redraws; a single slot saved shows a toast.
        viewModel.resultLive.observe(this, new ObserverFunctionAdapter(new WatchPositionResultHandler(this, 0), 0));
        viewModel.messageLive.observe(this, new ObserverFunctionAdapter(new WatchPositionResultHandler(this, 1), 0));
        viewModel.fetchWatchPositions().observe(this, params -> refreshPresetList());
    }

    /** Shows the current watch position: on or off, its preset and its wait time in seconds. */
    public void refreshPresetList() {
        WatchPosition position = viewModel.getCurrentWatchPosition();
        viewModel.selectVid(position.getVid());
        setSwitchStateSilently(switchButton, position.getEnable() == 1);
        tvWaitTime.setText(position.getTime() + "s");
        tvWatchSlot.setText(String.valueOf(position.getPresetNo()));
    }

    public void hideLoading() {
        dismissLoading();
    }
}
