/*
 * Forwards every view click from the ViewClickHelper base to
 * FaceRecognitionChooseActivity.onViewClicked; mode 0 and every other mode value take the same
 * path, so mode never changes the result.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

public final class FaceChooseClickListener extends ViewClickHelper.ViewClickListenerBase {
    private final int mode;
    private final FaceRecognitionChooseActivity activity;

    public FaceChooseClickListener(FaceRecognitionChooseActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (mode) {
            case 0:
            default:
                activity.onViewClicked(view);
        }
    }
}
