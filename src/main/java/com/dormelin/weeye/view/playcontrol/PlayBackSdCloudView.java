/*
 * Playback-SD button for the older cloud control bar: it shows the small playback icon, sends
 * clicks through ClickDispatcher with code 24, and passes null for every constructor argument.
 */
package com.dormelin.weeye.view.playcontrol;

import android.view.View;

import com.velrizo.smarteye.R;

import app.baby.ClickDispatcher;

public class PlayBackSdCloudView extends BasePlayCloudControlView {
    protected PlayBackSdCloudView() {
        super(null, null, null, null);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 24);
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.btn_play_back_sd_small;
    }
}
