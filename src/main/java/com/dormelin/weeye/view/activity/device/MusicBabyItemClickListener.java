package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;

/**
 * Implements OnItemClickListener (MusicBabyActivity).
 * Handles item selection: shows loading, sends the SettingItemInfo value at the position via DeviceManager
 * with an AlarmPage callback, then dismisses the player dialog.
 */
public final class MusicBabyItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MusicBabyActivity activity;

    public MusicBabyItemClickListener(MusicBabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicBabyActivity act = activity;
        act.setLoadingVisible(true);
        // The adapter items must be SettingItemInfo, or the cast throws.
        SettingItemInfo music = (SettingItemInfo) adapter.getItem(position);
        // Kind 4 selects the AlarmPage behaviour for this result; the dialog is dismissed right
        // away, without waiting for the result.
        DeviceManager.getInstance().setFlightLinkSirenEnable3(music.getValue(), new ActivityActionListener(act, music, 4));
        act.player.dismiss();
    }
}
