/*
 * Routes clicks from a PairIjkVideoView surface to its MultipleIjkMotionLayout. Full and vertical
 * clicks call the layout's layoutClickListener when one is set, and a small click calls the
 * layout's static switchPip.
 */
package com.fenrofen.base.view.widget;

import com.dormelin.ppsplayer.PairIjkVideoView;

public final class IjkSurfaceClickListener implements PairIjkVideoView.OnSurfaceViewClickListener {
    public final MultipleIjkMotionLayout layout;

    public IjkSurfaceClickListener(MultipleIjkMotionLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onFullClick() {
        FullClickCallback listener = layout.layoutClickListener;
        // If no listener is set, the click is ignored.
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onSmallClick() {
        MultipleIjkMotionLayout.switchPip(layout);
    }

    @Override
    public final void onVerticalClick() {
        FullClickCallback listener = layout.layoutClickListener;
        if (listener != null) {
            listener.onClick();
        }
    }
}
