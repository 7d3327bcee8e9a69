package com.fenrofen.base.view.ruler.bean;

/**
 * Hears the time ruler (RulerViewNew) move under the user's finger: each drag step, the end of a
 * move, a move past the day's first or last moment, and zooming to either end of the scale.
 */
public interface OnBarMoveListener {
    /** One drag step; toRight is true when the finger moved right. */
    void onDragBar(boolean toRight, long timeMillis);

    /** The time under the center line while the ruler keeps moving. */
    void onBarMoving(long timeMillis);

    /** The ruler came to rest at this time. */
    void onBarMoveFinish(long timeMillis);

    /** A move reached before the day's start; the ruler is put back at the start. */
    void onMoveExceedStartTime();

    /** A move reached past the day's end; the ruler is put back at the end. */
    void onMoveExceedEndTime();

    /** Zoomed out to the coarsest scale. */
    void onMinScale();

    /** Zoomed in to the finest scale. */
    void onMaxScale();
}
