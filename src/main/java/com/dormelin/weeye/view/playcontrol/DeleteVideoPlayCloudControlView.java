/*
 * Delete button for the older cloud control bar: it fixes the mode string to DeleteVideo, shows
 * the delete-video icon, and sends clicks through ClickDispatcher with code 22.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import app.control.view.PlayMode;

import app.baby.ClickDispatcher;

public class DeleteVideoPlayCloudControlView extends BasePlayCloudControlView {

    public DeleteVideoPlayCloudControlView(Context context, PlayMode mode, PlaybackSdFragment callback) {
        // Accepting a PlaybackSdFragment as the callback ties this control to that fragment, which
        // is passed on as the PlayControlCallback.
        super(context, "DeleteVideo", mode, callback);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 22);
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.btn_delete_video;
    }

}
