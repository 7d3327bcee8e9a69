package com.fenrofen.base.view.widget;

import android.view.ScaleGestureDetector;

import com.dormelin.weeye.widget.media.IjkVideoView;

import app.image2.LongPressHolder;
import scaling.ScaleTarget;
import app.touch.GestureTracker;

/**
 * One scale listener shared by several targets; type picks the target: 0 is a TimeRuleView, 1 an
 * IjkVideoView, 2 a ScaleTarget and any other value a GestureTracker. target must match type or
 * the casts throw.
 */
public final class ZoomGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    
    public final int type;
    public final Object target;

    public ZoomGestureListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false here makes the detector ignore the gesture, so a video view with
        // enableMoveAndScale off never reaches onScale.
        switch (this.type) {
            case 0: {
                TimeRuleView _this = (TimeRuleView) this.target;
                // multiTouch stays true until onScaleEnd clears it.
                _this.multiTouch = true;
                return true;
            }
            case 1: {
                IjkVideoView _this = (IjkVideoView) this.target;
                return _this.enableMoveAndScale;
            }
            default:
                return true;
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.type) {
            case 0: {
                TimeRuleView _this = (TimeRuleView) this.target;
                _this.multiTouch = false;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        switch (this.type) {
            case 0: {
                float spanDelta = detector.getScaleFactor();
                TimeRuleView _this = (TimeRuleView) this.target;
                detector.getFocusX();
                detector.getFocusY();
                // zoomScales is ordered from the largest to the smallest zoom
                float maxScale = _this.zoomScales[0];
                float minScale = _this.zoomScales[_this.zoomScales.length - 1];
                // Pinching further past either end of zoomScales is consumed without changing
                // zoom.
                if (spanDelta > 1.0F && _this.zoom >= maxScale) {
                    return true;
                } else if (spanDelta < 1.0F && _this.zoom <= minScale) {
                    return true;
                }
                // Clamped so zoom always stays within the first and last entries of zoomScales.
                _this.zoom = Math.max(minScale, Math.min(maxScale, _this.zoom * spanDelta));
                float tempZoom = _this.zoom;
                // binary search for the level whose range holds the new zoom
                int high = _this.zoomScales.length - 1;
                int newLevel = high >> 1;
                int low = 0;
                // The loop stops once zoomScales[newLevel] <= zoom < zoomScales[newLevel - 1]; it
                // also breaks when the range closes or newLevel reaches 0, so index newLevel - 1
                // is never read at -1.
                while (!(tempZoom >= _this.zoomScales[newLevel]) || !(tempZoom < _this.zoomScales[newLevel - 1])) {
                    if (tempZoom >= _this.zoomScales[newLevel - 1]) {
                        high = newLevel;
                    } else {
                        low = newLevel + 1;
                    }
                    newLevel = low + high >> 1;
                    if (low >= high || newLevel == 0) {
                        break;
                    }
                }

                _this.zoomLevel = newLevel;
                // tickIntervals must have at least as many entries as zoomScales, since zoomLevel
                // indexes it.
                _this.tickSeconds = TimeRuleView.tickIntervals[_this.zoomLevel];
                _this.pixelsPerMinute = _this.zoom * _this.pixelsPerSecond * _this.tickSeconds;
                // scrollX is recomputed from currentTime so the shown time stays put while the
                // scale changes.
                _this.scrollX = (float) _this.currentTime / _this.tickSeconds * _this.pixelsPerMinute;
                _this.invalidate();
                return true;
            }
            case 1: {
                IjkVideoView _this = (IjkVideoView) this.target;
                if (_this.enableMoveAndScale) {
                    _this.mSpan = detector.getScaleFactor();
                    // damp the raw factor, more strongly when zooming in
                    if (_this.mSpan > 1.0F) {
                        // Example: a raw factor of 1.3 becomes 1.02 when zooming in, and 0.65
                        // becomes 0.95 when zooming out.
                        _this.mSpan = (_this.mSpan - 1.0F) / 15.0F + 1.0F;
                    } else {
                        _this.mSpan = (_this.mSpan - 1.0F) / 7.0F + 1.0F;
                    }

                    // Only one scale thread runs at a time; the previous one is interrupted before
                    // a new one starts.
                    if (_this.scaleThread != null) {
                        _this.scaleThread.interrupt();
                    }

                    _this.scaleThread = new Thread(_this.scaleRunnable);
                    _this.scaleThread.start();
                }
                // Returning false keeps the detector measuring from the gesture start, so later
                // factors are cumulative.
                return false;
            }
            case 2: {
                float scaleFactor = detector.getScaleFactor();
                // A zero span can give NaN or infinite factors; such events are dropped.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }

                if (scaleFactor >= 0.0F) {
                    ScaleTarget target = (ScaleTarget) this.target;
                    target.scaleHelper.applyScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }

                return true;
            }
            default: {
                float scaleFactor = detector.getScaleFactor();
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                GestureTracker _this = (GestureTracker) this.target;
                LongPressHolder callback = _this.callback;
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();

                // Zooming in is applied only while the scale is below minScale; zooming out is
                // always applied.
                if (callback.getCurrentScale() < callback.minScale || scaleFactor < 1.0F) {
                    callback.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                    callback.applyMatrix();
                }

                return true;
            }
        }
    }

    private final void skipScale(ScaleGestureDetector detector) {
    }

    private final void skipScaleBegin(ScaleGestureDetector detector) {
    }

    private final void skipScaleEnd(ScaleGestureDetector detector) {
    }
}
