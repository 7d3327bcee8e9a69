package com.fenrofen.base.view.widget;

/**
 * Marks the listener that a video layout tells of clicks on it; each layout casts it to the
 * screen's listener class it works with.
 */
public interface OnLayoutClickListener {
}
