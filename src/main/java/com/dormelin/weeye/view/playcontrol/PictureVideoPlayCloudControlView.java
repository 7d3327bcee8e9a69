/*
 * Picture-and-video button for the older cloud control bar: it picks its icon from the view style
 * and sends clicks through ClickDispatcher with code 23.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import app.control.view.PlayMode;

import app.baby.ClickDispatcher;

public class PictureVideoPlayCloudControlView extends BasePlayCloudControlView {

    public PictureVideoPlayCloudControlView(Context context, PlayMode mode, PlaybackSdFragment callback) {
        super(context, "PictureVideoView", mode, callback);
    }

    @Override
    public int getDrawableResId() {
        // Only NORMAL gets btn_picture_video; every other PlayMode value, NORMAL_SMALL included,
        // gets the baby variant.
        return getViewStyleType() == PlayMode.NORMAL ? R.drawable.btn_picture_video : R.drawable.btn_baby_picture_video;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 23);
    }

}
