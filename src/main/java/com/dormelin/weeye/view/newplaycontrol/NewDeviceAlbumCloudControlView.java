/*
 * Device-album button for the newer cloud control bar: it shows the album icon above its label and
 * sends clicks through ClickDispatcher with code 19.
 */
package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.baby.ClickDispatcher;

public class NewDeviceAlbumCloudControlView extends BaseNewPlayCloudControlView {


    public NewDeviceAlbumCloudControlView(Context context, String mode, PlayMode viewStyleType, PlayControlCallback callback) {
        super(context, mode, viewStyleType, callback);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        // Built when inflateLayout attaches the listener, so the dispatcher keeps a reference to
        // this view for as long as the view keeps the listener.
        return new ClickDispatcher(this, 19);
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.btn_device_album;
    }

    @Override
    public int getTextResId() {
        return R.string.com_device_album;
    }
}
