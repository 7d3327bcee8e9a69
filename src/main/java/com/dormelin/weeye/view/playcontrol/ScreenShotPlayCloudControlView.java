/*
 * Screenshot button for the older cloud control bar: it chooses among three icons by view style
 * and sends clicks through ClickDispatcher with code 26.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import app.control.view.PlayMode;

import app.baby.ClickDispatcher;

public class ScreenShotPlayCloudControlView extends BasePlayCloudControlView {


    public ScreenShotPlayCloudControlView(Context context, PlayMode mode, PlaybackSdFragment callback) {
        super(context, "ScreenshotView", mode, callback);
    }

    @Override
    public int getDrawableResId() {
        // NORMAL maps to btn_snop and NORMAL_SMALL maps to btn_snop_small; every other PlayMode
        // falls to the baby icon, so a new mode would get the baby look unless it is handled here.
        if (getViewStyleType() == PlayMode.NORMAL) {
            return R.drawable.btn_snop;
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            return R.drawable.btn_snop_small;
        } else {
            return R.drawable.btn_bayby_snop;
        }
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 26);
    }
}
