/*
 * Implements kotlin's Function0, so the activity can hold each view as a no-argument function.
 * Every call to invoke runs findViewById on the activity again and returns the view for its index,
 * cast to the widget type expected for that id.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function0;

// Lazily looks up one of the camera mode views; index selects which view.
public final class CameraModeViewProvider implements Function0 {
    /**
     * Selects the id: 0 gives rl_mode_plug as a RelativeLayout, 1 gives iv_mode_plug as an
     * ImageView, 2 and 3 give tv_mode_plug_name and tv_mode_plug_des as TextViews, and any other
     * value gives iv_enter as an ImageView.
     */
    public final int index;
    public final com.dormelin.weeye.view.activity.setting.CameraModeActivity activity;
    public CameraModeViewProvider(com.dormelin.weeye.view.activity.setting.CameraModeActivity cameramodeactivity, int i) {
        this.index = i;
        activity = cameramodeactivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                int i = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                return (RelativeLayout) this.activity.findViewById(R.id.rl_mode_plug);
            case 1:
                int i2 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                return (ImageView) this.activity.findViewById(R.id.iv_mode_plug);
            case 2:
                int i3 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                return (TextView) this.activity.findViewById(R.id.tv_mode_plug_name);
            case 3:
                int i4 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                return (TextView) this.activity.findViewById(R.id.tv_mode_plug_des);
            default:
                int i5 = com.dormelin.weeye.view.activity.setting.CameraModeActivity.MODE_SAVE;
                return (ImageView) this.activity.findViewById(R.id.iv_enter);
        }
    }
}
