/*
 * View factory for a ViewSwitcher of snapshots. Each makeView call returns a new ImageView that
 * fills its FrameLayout parent (-1 is MATCH_PARENT) and center-crops, so both switched images take
 * up the same area.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

public final class SnapImageViewFactory implements ViewSwitcher.ViewFactory {

    public final ZaldaVoActivity activity;

    public SnapImageViewFactory(ZaldaVoActivity activity) {
        this.activity = activity;
    }

    public final View makeView() {
        ZaldaVoActivity zaldaVoActivity = activity;
        ImageView imageView = new ImageView(zaldaVoActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return imageView;
    }
}
