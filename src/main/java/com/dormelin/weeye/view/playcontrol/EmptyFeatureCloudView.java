/*
 * Blank slot for the older cloud control bar: it returns no listener and a 0 drawable, so
 * inflation clears the icon background, and it passes null for every constructor argument.
 */
package com.dormelin.weeye.view.playcontrol;

import android.view.View;

public class EmptyFeatureCloudView extends BasePlayCloudControlView {

    protected EmptyFeatureCloudView() {
        super(null, null, null, null);
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return null;
    }

    @Override
    public int getDrawableResId() {
        return 0;
    }
}
