package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

/**
 * The click handler that ChimeAudioMotionFragment_ViewBinding attaches to the volume buttons (0:
 * voice_min, 1: voice_max); both go to the fragment's onClick, which tells them apart by id.
 */
public final class DeviceSelectAdapter2 extends ViewClickListener {

    public final ChimeAudioMotionFragment fragment;

    public final int index;

    public DeviceSelectAdapter2(ChimeAudioMotionFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onClick(view);
    }
}
