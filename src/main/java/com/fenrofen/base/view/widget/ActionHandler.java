package com.fenrofen.base.view.widget;

/**
 * Told where a dragged view came to rest: the centre of the view in its parent, in pixels.
 */
public interface ActionHandler {
    void onPositionChanged(int x, int y);
}
