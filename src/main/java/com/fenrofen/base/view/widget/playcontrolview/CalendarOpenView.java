/*
 * Adds nothing to the base control; its layout and label binding come entirely from the play mode
 * passed in.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 打开日历按钮
 */
public class CalendarOpenView extends BasePlayControlView {
    public final static int DEFAULT_TYPE3 = 0;

    public CalendarOpenView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context,featuresTag, viewStyleType,playControlImp);

    }


}
