/*
 * Marker object that keeps a reference to the FaceAddActivity it was created for.
 */
package com.dormelin.weeye.view.activity.setting;

import app.guide.Flag;
import app.guide.GuideMarker2;

public final class FaceAddCallback implements GuideMarker2, Flag {
    public final FaceAddActivity activity;

    public FaceAddCallback(FaceAddActivity activity) {
        this.activity = activity;
    }
}
