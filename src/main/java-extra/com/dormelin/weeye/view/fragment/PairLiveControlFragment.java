package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import app.callback11.DeviceManager;
import app.playback.PlaybackController;
import app.playback.PreviewStartCallback;
import app.stream.StreamPlayer;
import app.util.CommonUtils2;

import java.util.ArrayList;

/**
 * The methods of {@code PairLiveControlFragment} (src/main/java) marked as overrides that no
 * supertype declares and that nothing calls (no play-control view or screen names them):
 * updatePreviewSwitchMode, onDefault13, onPlayBackSlideStart (the multi-angle picker, with a
 * DevicePickerPopup member the popup lacks) and shutdown (a DeviceInfoHolder member it lacks);
 * and onIndexChanged (the AOV type switch), PlayControlCallback's default that no view or screen
 * calls, which reads PairVideoPreviewActivity members the screen lacks (refreshAovView,
 * releasePreview, previewViews) and an app.stream.StreamPlayer the tree lacks; kept here, outside
 * the build.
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

    @Override
    public void onIndexChanged(int index) {
        if (previewCallback != null){
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity)previewCallback;
            // Save the AOV video type of this device, then restart the preview
            SharedPreferences.Editor editor = activity.getSharedPreferences("videoType_AOV_Preference", 0).edit();
            editor.putString(CommonUtils2.getCameraKey(activity.previewController.cameraInfo) + "extend", String.valueOf(index));
            editor.apply();
            // Any index other than 0 means extended AOV mode. The index is also stored per device,
            // under the device key with "extend" appended, in the AOV preference file.
            activity.previewController.muted = index != 0;
            PairPreviewToolFragment previewToolFragment = activity.previewToolFragment;
            // An active recording is stopped before the stream is restarted, and the record UI is
            // reset to match. Without this the recording would continue across the stream switch.
            if (previewToolFragment != null ? previewToolFragment.isRecording() : false) {
                activity.previewController.stopRecord();
                activity.showRecordAnimation(false);
                activity.showRecordView(0, true, false);
            }
            editor.apply();
            activity.updateVideoViewStatus(0);
            activity.refreshAovView();
            boolean aovExtend = activity.previewController.muted;
            // The preview is restarted only while a stream connection exists. The old preview is
            // released first, then the player is given the new AOV extend flag, and only after
            // that is the preview started again on the same stream id.
            if (DeviceManager.getInstance().deviceController2.isConnected()) {
                activity.releasePreview(activity.previewViews);
                PlaybackController player = activity.previewController.player;
                if (player != null) {
                    StreamPlayer streamPlayer = player.streamPlayer;
                    if (streamPlayer != null) {
                        streamPlayer.setAovExtend(aovExtend);
                    }
                }
                int videoStreamId = activity.currentVideoId;
                PlaybackController previewPlayer = activity.previewController.player;
                if (previewPlayer != null) {
                    StreamPlayer streamPlayer = previewPlayer.streamPlayer;
                    if (streamPlayer != null) {
                        streamPlayer.startPreview(null, videoStreamId, new PreviewStartCallback(previewPlayer), previewPlayer.videoView);
                    }
                }
            }
        }
    }
}
