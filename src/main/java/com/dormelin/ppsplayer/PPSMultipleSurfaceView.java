package com.dormelin.ppsplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout holding one PPSGLSurfaceView per camera of a multi-lens device, in order. */
public class PPSMultipleSurfaceView extends FrameLayout {
    public PPSMultipleSurfaceView(Context context) {
        super(context);
    }

    public PPSMultipleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
