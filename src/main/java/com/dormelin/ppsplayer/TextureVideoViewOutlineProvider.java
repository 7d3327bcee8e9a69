package com.dormelin.ppsplayer;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives a video view a rounded-rectangle outline of the given corner radius over its whole area,
 * so that clipping to the outline rounds its corners.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int left = 0;
        int top = 0;
        int right = view.getWidth();
        int bottom = view.getHeight();
        outline.setRoundRect(new Rect(left, top, right, bottom), radius);
    }
}
