/*
 * Handles two kinds of clicks on the baby-music screen, chosen by the action given to the
 * constructor. Action 0 moves the activity to the next entry of its cyclical option list by
 * passing the new index to MusicBabyActivity.setPlaylistAndPlay, and ignores clicks that
 * CommonUtils3 reports as too fast. Any other action opens a bottom dialog that lists the
 * sleep-time items. The dialog is kept in the activity's player field and its adapter in
 * itemAdapter, so later clicks reuse them.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import java.util.List;

import app.util.CommonUtils3;
import app.dialog2.BottomDialog;

public final class MusicBabyClickListener implements View.OnClickListener {
    public final int action;
    public final MusicBabyActivity activity;

    public MusicBabyClickListener(MusicBabyActivity musicBabyActivity, int i) {
        this.action = i;
        this.activity = musicBabyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Step to the next cyclical option, wrapping around to the first one
                if (!CommonUtils3.isFastClick()) {
                        MusicBabyActivity musicBabyActivity = this.activity;
                        // With three options, index 2 is the last one, so the next index is 0;
                        // index 0 or 1 moves to 1 or 2.
                        if (musicBabyActivity.cyclicalIndex == musicBabyActivity.cyclicalOptions.size() - 1) {
                            MusicBabyActivity.setPlaylistAndPlay(musicBabyActivity, 0);
                            return;
                        } else {
                            MusicBabyActivity.setPlaylistAndPlay(musicBabyActivity, musicBabyActivity.cyclicalIndex + 1);
                            return;
                        }
                    } else {
                        // A click rejected as too fast leaves the index and the playlist
                        // untouched.
                        return;
                            }
            default:
                // The selection dialog is built on first use and only refreshed afterwards
                MusicBabyActivity musicBabyActivity2 = this.activity;
                    if (musicBabyActivity2.player == null) {
                        View inflate = LayoutInflater.from(musicBabyActivity2).inflate(R.layout.bottom_dialog_list, null, false);
                    musicBabyActivity2.player = new BottomDialog(musicBabyActivity2, inflate, true);
                    RecyclerView recyclerView = (RecyclerView)    inflate.findViewById(R.id.rv_list);
                        ItemSelectSecondAdapter itemSelectSecondAdapter = new ItemSelectSecondAdapter(musicBabyActivity2, musicBabyActivity2.sleepTimeItem);
                    musicBabyActivity2.itemAdapter = itemSelectSecondAdapter;
                    // The adapter is created with the current sleepTimeItem as its selection, and
                    // these two fields style that selected row.
                    itemSelectSecondAdapter.selectedBackgroundRes = R.drawable.bg_btn_baby_music2_radius10;
                    itemSelectSecondAdapter.selectedTextColorRes = R.color.color_baby_blue_music2;
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                    recyclerView.setAdapter(musicBabyActivity2.itemAdapter);
                    // sleepTimeItems is the full list shown; sleepTimeItem, passed to the
                    // constructor above, is the one marked selected.
                    musicBabyActivity2.itemAdapter.setNewData((List) musicBabyActivity2.sleepTimeItems);
                    // Row taps are handled by MusicBabyItemClickListener, which receives the
                    // activity.
                    musicBabyActivity2.itemAdapter.setOnItemClickListener(new MusicBabyItemClickListener(musicBabyActivity2));
                    } else {
                        ItemSelectSecondAdapter itemSelectSecondAdapter2 = musicBabyActivity2.itemAdapter;
                        // The item list is not set again here; only the selected item is replaced
                        // before the redraw.
                        if (itemSelectSecondAdapter2 != null) {
                        itemSelectSecondAdapter2.selectedItem = musicBabyActivity2.sleepTimeItem;
                        itemSelectSecondAdapter2.notifyDataSetChanged();
                    }
                    }
                    // Both paths end by showing the same dialog instance.
                    musicBabyActivity2.player.show();
                    return;
                        }
    }
}
