package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPreviewSwitchSingleMode;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.PairVideoResultCallback;

import app.playback.ui.ClickDispatcher;
import app.control.view.PlayControlViews;
import app.list.AngleSelectionAdapter;
import app.popup.DevicePickerPopup;
import app.device.upgrade.CallbackDispatcher;

import java.util.ArrayList;

/**
 * The methods of {@code PairLiveControlFragment} (src/main/java) marked as overrides that no
 * supertype declares and that nothing calls (no play-control view or screen names them):
 * updatePreviewSwitchMode, onDefault13, onPlayBackSlideStart (the multi-angle picker, with a
 * DevicePickerPopup member the popup lacks) and shutdown (a DeviceInfoHolder member it lacks);
 * kept here, outside the build.
 */
public class PairLiveControlFragment {
    @Override
    public void updatePreviewSwitchMode(boolean isFixed) {
        BasePlayControlView switchModeView = PlayControlViews.findViewByFeaturesTag("PREVIEW_SWITCH_SINGLE_MODE", controlViews);
        // In fixed mode the switch shows the fixed label and icon and returns early; otherwise it
        // shows the zoom variant.
        if (switchModeView != null && switchModeView instanceof PairPreviewSwitchSingleMode) {
            PairPreviewSwitchSingleMode previewSwitchSingleMode = (PairPreviewSwitchSingleMode) switchModeView;
            previewSwitchSingleMode.fixedMode = isFixed;
            if (isFixed) {
                previewSwitchSingleMode.tvPlayControl.setText(previewSwitchSingleMode.getContext().getString(R.string.device_double_camera_play_fixed));
                previewSwitchSingleMode.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        previewSwitchSingleMode.getResources().getDrawable(R.drawable.btn_pair_camera_fixed), null, null);
                return;
            }
            previewSwitchSingleMode.tvPlayControl.setText(previewSwitchSingleMode.getContext().getString(R.string.device_double_camera_play_zoom));
            previewSwitchSingleMode.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    previewSwitchSingleMode.getResources().getDrawable(R.drawable.btn_pair_camera_zoom), null, null);
        }
    }

    @Override
    public void onDefault13() {
        if (previewCallback != null){
            if (((PairVideoPreviewActivity)previewCallback).previewToolFragment != null)
                ((PairVideoPreviewActivity)previewCallback).previewToolFragment.setToolMode(0);
        }

    }

    @Override
    public void onPlayBackSlideStart() {
        if (previewCallback != null){
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity) previewCallback;
            if (activity.multiAngleDialog == null) {
                ArrayList angleList = activity.multiAngleList;
                PairVideoResultCallback selectCallback = new PairVideoResultCallback(activity, 14);
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_multi_angle_selection, null);
                DevicePickerPopup popup = new DevicePickerPopup(activity, view, true);
                popup.items = angleList;
                popup.selectListener = selectCallback;
                View contentView = popup.contentView;
                contentView.findViewById(R.id.tv_close).setOnClickListener(new ClickDispatcher(popup, 10));
                RecyclerView rvList = contentView.findViewById(R.id.rv_list);
                rvList.setLayoutManager(new LinearLayoutManager(popup.getContext()));
                Context popupContext = popup.getContext();
                CallbackDispatcher itemCallback = new CallbackDispatcher(popup, 5);
                AngleSelectionAdapter adapter = new AngleSelectionAdapter();
                adapter.angles = angleList;
                adapter.selectionCallback = itemCallback;
                adapter.context = popupContext;
                popup.adapter = adapter;
                rvList.setAdapter(adapter);
                activity.multiAngleDialog = popup;
            }
            activity.multiAngleDialog.show();
        }
    }

    @Override
    public void shutdown() {
        deviceSession.onDeviceShutdown();
    }
}
