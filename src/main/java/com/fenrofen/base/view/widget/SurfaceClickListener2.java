/*
 * Passes touch events from a PairTextureView to a MultipleTextureMotionLayout. Full and vertical
 * clicks both call notifyLayoutClick. A long press calls the static applyCameraLinkage on the
 * layout and does not pass on the press coordinates.
 */
package com.fenrofen.base.view.widget;

import com.dormelin.ppsplayer.PairTextureView;

public final class SurfaceClickListener2 implements PairTextureView.OnSurfaceViewClickListener {
    public final MultipleTextureMotionLayout layout;

    public SurfaceClickListener2(MultipleTextureMotionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFullClick() {
        int mode = MultipleTextureMotionLayout.DEFAULT_LAYOUT_MODE;
        layout.notifyLayoutClick();
    }

    @Override
    public void onLongClick(double x, double y) {
        // The x and y of the long press are not used; only the layout is passed.
        MultipleTextureMotionLayout.applyCameraLinkage(layout);
    }

    @Override
    public void onVerticalClick() {
        int mode = MultipleTextureMotionLayout.DEFAULT_LAYOUT_MODE;
        layout.notifyLayoutClick();
    }
}
