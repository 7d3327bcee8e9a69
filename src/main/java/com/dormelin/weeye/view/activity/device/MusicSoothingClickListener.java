/*
 * Click handler for two controls on MusicSoothingActivity. Mode 0 asks for the RECORD_AUDIO
 * permission and hands the result to a DeviceStatusCallback. Any other mode shows a bottom list
 * dialog of settingItems, creating the dialog and its adapter on the activity on first use and
 * reusing them afterwards. MusicItemClickListener handles the picks.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import app.dialog2.BottomDialog;
import app.util.CommonUtils3;

public final class MusicSoothingClickListener implements View.OnClickListener {

    public final MusicSoothingActivity activity;
    public final int mode;

    public MusicSoothingClickListener(MusicSoothingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Taps that isFastClick reports as rapid repeats are dropped before any permission
                // request is made.
                if (!CommonUtils3.isFastClick()) {
                    DeviceStatusCallback callback =
                            new DeviceStatusCallback(this);
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    int defaultPlayMode = MusicSoothingActivity
                            .DEFAULT_PLAY_MODE;
                    activity.subscribeAfterPermission(callback
                            , permissions);
                }
                break;
            default:
                // The dialog and adapter are stored on the activity, so they are built only once.
                // The adapter starts with selectedDuration as its selected item and uses the blue
                // music background and text colour.
                if (activity.cameraSettingHelper == null) {
                    View contentView =
                            LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.cameraSettingHelper =
                            new BottomDialog(activity, contentView, true);
                    RecyclerView rvList = contentView.findViewById(R.id.rv_list);
                    activity.secondSelectAdapter =
                            new ItemSelectSecondAdapter(activity, activity.selectedDuration);
                    activity.secondSelectAdapter.selectedBackgroundRes =
                            R.drawable.bg_btn_baby_music2_radius10;
                    activity.secondSelectAdapter.selectedTextColorRes =
                            R.color.color_baby_blue_music2;
                    androidx.core.provider.OooO0o_2.OooOoO0(rvList);
                    rvList.setAdapter(activity.secondSelectAdapter);
                    activity.secondSelectAdapter.setNewData(activity.settingItems);
                    activity.secondSelectAdapter
                            .setOnItemClickListener(new MusicItemClickListener(activity));
                } else {
                    // On reuse, the highlight is re-synced from selectedDuration, which may have
                    // changed since the dialog was built. If only the adapter is missing, the
                    // dialog is shown without a refresh.
                    if (activity.secondSelectAdapter != null) {
                        activity.secondSelectAdapter.selectedItem =
                                activity.selectedDuration;
                        activity.secondSelectAdapter.notifyDataSetChanged();
                    }
                }
                activity.cameraSettingHelper.show();
                break;
        }
    }
}
