/*
 * Passes PairTextureView surface clicks on to a MultipleTextureMotionLayout. Vertical and
 * full-screen clicks both call notifyLayoutClick. A long press calls applyCameraLinkage and
 * ignores the press coordinates.
 */
package com.fenrofen.base.view.widget;

import com.dormelin.ppsplayer.PairTextureView;

public final class MultipleTextureClickListener implements PairTextureView.OnSurfaceViewClickListener {

    public final MultipleTextureMotionLayout layout;

    public MultipleTextureClickListener(MultipleTextureMotionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onVerticalClick() {
        int i = MultipleTextureMotionLayout.DEFAULT_LAYOUT_MODE;
        layout.notifyLayoutClick();
    }

    @Override
    public void onFullClick() {
        int i = MultipleTextureMotionLayout.DEFAULT_LAYOUT_MODE;
        layout.notifyLayoutClick();
    }

    @Override
    public void onLongClick(double x, double y) {
        MultipleTextureMotionLayout.applyCameraLinkage(layout);
    }
}
