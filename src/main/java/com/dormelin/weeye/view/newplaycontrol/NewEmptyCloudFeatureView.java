/*
 * Blank slot for the newer cloud control bar. Because the drawable id and the text id are both 0
 * and the listener is null, the inherited inflation leaves an empty text view with no icon, label
 * or click handler.
 */
package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;
import android.view.View;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class NewEmptyCloudFeatureView extends BaseNewPlayCloudControlView {
    public NewEmptyCloudFeatureView(Context context, String mode, PlayMode viewStyleType, PlayControlCallback callback) {
        super(context, mode, viewStyleType, callback);
    }

    @Override
    public int getDrawableResId() {
        return 0;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        // The null listener is passed straight to setOnClickListener, so taps on this slot reach
        // no handler.
        return null;
    }

    @Override
    public int getTextResId() {
        return 0;
    }
}
