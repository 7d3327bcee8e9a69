package com.elvifen.module_add_device.view;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The add-device type screen's collapsing Bluetooth search header: once it is scrolled fully out
 * of view, the search icon of the title bar (ivMulti, which searches again) takes its place; while
 * any of it shows, the icon is hidden.
 */
public final class CameraActionListener implements AppBarLayout.OnOffsetChangedListener {
    public final AddSeriesTypeActivity activity;

    public CameraActionListener(AddSeriesTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        this.activity.ivMulti.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }
}
