/*
 * Cloud-version switch button for the older control bar: it sends clicks through ClickDispatcher
 * with code 27 and lets callers swap its icon to match a version number.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import app.control.view.PlayMode;

import app.baby.ClickDispatcher;

public class SwitchCloudVersionView extends BasePlayCloudControlView {
    public SwitchCloudVersionView(Context context, PlayMode mode, PlaybackSdFragment callback) {
        super(context, "SwitchCloudVersionView", mode, callback);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new ClickDispatcher(this, 27);
    }

    @Override
    public int getDrawableResId() {
        // The initial icon after inflation is the version-1 image, the same one setVersion shows
        // for version 2.
        return R.drawable.ic_switch_cloud_version_1_n;
    }

    public void setVersion(int version) {
        // Version 2 shows the version-1 image and any other number, 1 or 0 for instance, shows the
        // version-2 image. The method needs iconView, so it must run after inflation.
        if (version == 2) {
            iconView.setBackgroundResource(R.drawable.ic_switch_cloud_version_1_n);
        } else {
            iconView.setBackgroundResource(R.drawable.ic_switch_cloud_version_2_n);
        }
    }
}
