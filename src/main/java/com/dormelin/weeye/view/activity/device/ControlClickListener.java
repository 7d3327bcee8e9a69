/*
 * Click handler for two controls in MusicPlayActivity, chosen by the action code. Action 0 steps
 * the cyclical siren setting to the next entry of cyclicalOptions, wrapping to the start, and
 * sends it through DeviceManager with a MusicActivityCallback that carries the new index. Any
 * other action opens the mode bottom dialog, building the dialog and its ItemSelectSecondAdapter
 * on first use and reusing them afterwards. BleEventListener then handles the picks.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import java.util.List;

import app.dialog2.BottomDialog;
import app.callback11.DeviceManager;
import app.util.CommonUtils3;

public final class ControlClickListener implements View.OnClickListener {
    public final MusicPlayActivity musicPlayActivity;
    public final int action;

    public ControlClickListener(MusicPlayActivity musicPlayActivity, int i) {
        this.action = i;
        this.musicPlayActivity=musicPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    MusicPlayActivity musicPlayActivity = this.musicPlayActivity;
                    // Wrap-around works like this: with three options and cyclicalIndex 2, option
                    // 0 is sent with index 0; with cyclicalIndex 1, option 2 is sent with index 2.
                    // The activity's index is not changed here, and the callback receives the
                    // target index.
                    if (musicPlayActivity.cyclicalIndex == musicPlayActivity.cyclicalOptions.size() - 1) {
                        DeviceManager.getInstance().setFlightLinkSiren((Integer) musicPlayActivity.cyclicalOptions.get(0), new MusicActivityCallback(musicPlayActivity, 0, 1));
                        break;
                    } else {
                        int i = musicPlayActivity.cyclicalIndex + 1;
                        DeviceManager.getInstance().setFlightLinkSiren((Integer) musicPlayActivity.cyclicalOptions.get(i), new MusicActivityCallback(musicPlayActivity, i, 1));
                        break;
                    }
                }
                break;
            default:

                final MusicPlayActivity musicPlayActivity2 = this.musicPlayActivity;
                // The dialog and adapter are created together once and kept on the activity, so
                // later opens only refresh the highlighted item.
                if (musicPlayActivity2.modeDialog == null) {
                    final View inflate = LayoutInflater.from(musicPlayActivity2).inflate(R.layout.bottom_dialog_list, null, false);
                    musicPlayActivity2.modeDialog = new BottomDialog(musicPlayActivity2, inflate, true);
                    final RecyclerView findViewById = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    musicPlayActivity2.songAdapter = new ItemSelectSecondAdapter(musicPlayActivity2, musicPlayActivity2.timeSetting);
                    // Baby devices get their own highlight background and text color for the
                    // selected row.
                    if (musicPlayActivity2.isBabyDevice) {
                        musicPlayActivity2.songAdapter.selectedBackgroundRes = R.drawable.bg_btn_baby_music2_radius10;
                        musicPlayActivity2.songAdapter.selectedTextColorRes = R.color.color_baby_blue_music2;
                    }
                    androidx.core.provider.OooO0o_2.OooOoO0(findViewById);
                    findViewById.setAdapter(musicPlayActivity2.songAdapter);
                    musicPlayActivity2.songAdapter.setNewData((List) musicPlayActivity2.timeOptions);
                    musicPlayActivity2.songAdapter.setOnItemClickListener(new BleEventListener(musicPlayActivity2));
                } else {
                    final ItemSelectSecondAdapter songAdapter = musicPlayActivity2.songAdapter;
                    if (songAdapter != null) {
                        // Re-syncs the highlight with timeSetting, which may have changed since
                        // the dialog was last shown.
                        songAdapter.selectedItem = musicPlayActivity2.timeSetting;
                        songAdapter.notifyDataSetChanged();
                    }
                }
                musicPlayActivity2.modeDialog.show();

                break;
        }
    }

}
