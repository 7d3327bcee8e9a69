package com.dormelin.weeye.view.adapter;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import com.king.logx.LogX;

import camerafocus.FocusAction;
import camerafocus.FocusPoint;
import camerafocus.PointFactory;
import camerapreview.PreviewTouchHost;
import camerapreview.ZoomGestureListener;
import cameraview.PreviewPointFactory;
import zoomgesture.ZoomGestureDetector;
import zoomgesture.ZoomScaleEvent;
import zoomgesture.ZoomStateEvent;

/**
 * The kind of {@code TouchDispatchListener} (src/main/java) that no file of the program constructs:
 * kind 2, a camera preview's tap-to-focus and pinch-zoom (a copy of CameraX's PreviewView and
 * CameraController touch handling); kept here, outside the build. Same fields and type switch as
 * the class in src/main/java.
 */
public final class TouchDispatchListener implements View.OnTouchListener {

    public final int type;
    public final Object target;

    public TouchDispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 2: {
                PreviewTouchHost host = (PreviewTouchHost) this.target;
                // A short single-finger tap that barely moved starts focus and metering at that point
                if (event.getPointerCount() == 1) {
                    int tapAction = event.getAction();
                    if (tapAction != 0) {
                        if (tapAction != 1) {
                            // Moving 20 px or more from the down point clears the tap; e.g. a 12
                            // px by 16 px drag is exactly 20 px and cancels it.
                            if (tapAction == 2) {
                                float downX = host.downX;
                                float downY = host.downY;
                                float moveX = event.getX();
                                float moveY = event.getY();
                                float dx = downX - moveX;
                                float dy = downY - moveY;
                                host.tapCandidate = (float) Math.sqrt(dy * dy + dx * dx) < 20.0F;
                            }
                        } else if (host.tapCandidate && host.downTime + 150L > System.currentTimeMillis()) {
                            float x = event.getX();
                            float y = event.getY();
                            if (host.camera != null) {
                                PointFactory pointFactory = host.previewView.getMeteringPointFactory();
                                PreviewPointFactory viewFactory = (PreviewPointFactory) pointFactory;
                                float[] coords = {x, y};
                                PointF mapped;
                                // The factory's matrix is read under its lock so the mapping sees
                                // one consistent matrix; with no matrix yet the invalid point is
                                // used.
                                synchronized (viewFactory) {
                                    Matrix matrix = viewFactory.matrix;
                                    if (matrix == null) {
                                        mapped = PreviewPointFactory.INVALID_POINT;
                                    } else {
                                        matrix.mapPoints(coords);
                                        mapped = new PointF(coords[0], coords[1]);
                                    }
                                }
                                float mappedX = mapped.x;
                                float mappedY = mapped.y;
                                Rational aspectRatio = pointFactory.surfaceAspectRatio;
                                FocusPoint point = new FocusPoint();
                                point.x = mappedX;
                                point.y = mappedY;
                                point.aspectRatio = aspectRatio;
                                FocusAction builder = new FocusAction(point);
                                FocusAction focusAction = new FocusAction(builder);
                                // Metering only starts when the camera reports support for this
                                // action; otherwise the tap is silently ignored.
                                if (host.camera.cameraControl.focusControl.cameraInfo.isFocusMeteringSupported(focusAction)) {
                                    host.camera.cameraControl.meteringControl.startFocusAndMetering(focusAction);
                                    LogX.d("startFocusAndMetering: %f, %f", Float.valueOf(x), Float.valueOf(y));
                                }
                            }
                        }
                    } else {
                        host.tapCandidate = true;
                        host.downX = event.getX();
                        host.downY = event.getY();
                        host.downTime = System.currentTimeMillis();
                    }
                }
                // Pinch-zoom span tracking
                ZoomGestureDetector detector = host.zoomDetector;
                int spanSlop = detector.spanSlop;
                ZoomGestureListener listener = detector.listener;
                event.getEventTime();
                int actionMasked = event.getActionMasked();
                if (detector.quickScaleEnabled) {
                    detector.gestureDetector.onTouchEvent(event);
                }
                int pointerCount = event.getPointerCount();
                // Bit 0x20 of the button state is the stylus primary button, which drives anchored
                // (one-pointer) scaling.
                boolean stylusButtonDown = (event.getButtonState() & 0x20) != 0;
                boolean anchoredScaleCancelled = detector.anchoredScaleMode == 2 && !stylusButtonDown;
                // Up, cancel, or the stylus button being released during anchored scaling ends the
                // gesture stream.
                boolean streamComplete = actionMasked == 1 || actionMasked == 3 || anchoredScaleCancelled;
                // A new down or a finished stream closes any running scale and resets the span
                // state; a finished stream consumes the event without further measuring.
                if (actionMasked == 0 || streamComplete) {
                    if (detector.inProgress) {
                        detector.getScaleFactor();
                        listener.onZoomEvent(new ZoomStateEvent());
                        detector.inProgress = false;
                        detector.initialSpan = 0.0F;
                        detector.anchoredScaleMode = 0;
                    } else if (detector.inAnchoredScaleMode() && streamComplete) {
                        detector.inProgress = false;
                        detector.initialSpan = 0.0F;
                        detector.anchoredScaleMode = 0;
                    }
                    if (streamComplete) {
                        return true;
                    }
                }
                if (!detector.inProgress && detector.stylusScaleEnabled && !detector.inAnchoredScaleMode()
                        && !streamComplete && stylusButtonDown) {
                    detector.anchoredScaleStartX = event.getX();
                    detector.anchoredScaleStartY = event.getY();
                    detector.anchoredScaleMode = 2;
                    detector.initialSpan = 0.0F;
                }
                // Pointer down/up changes the set of fingers, so spans are re-based afterwards to
                // avoid a jump in scale.
                boolean configChanged = actionMasked == 0 || actionMasked == 6 || actionMasked == 5
                        || anchoredScaleCancelled;
                boolean pointerUp = actionMasked == 6;
                // On pointer up the lifting finger is excluded and the average divides by one
                // fewer; e.g. 3 pointers with one lifting averages the other 2.
                int skipIndex = pointerUp ? event.getActionIndex() : -1;
                int divisor = pointerUp ? pointerCount - 1 : pointerCount;
                float focusX;
                float focusY;
                // Anchored mode scales around the start point and only the vertical distance
                // counts, so the direction of motion relative to the start is recorded.
                if (detector.inAnchoredScaleMode()) {
                    focusX = detector.anchoredScaleStartX;
                    focusY = detector.anchoredScaleStartY;
                    detector.eventBeforeOrAboveStartingGestureEvent = event.getY() < focusY;
                } else {
                    float sumX = 0.0F;
                    float sumY = 0.0F;
                    for (int p = 0; p < pointerCount; p++) {
                        if (skipIndex != p) {
                            sumX = event.getX(p) + sumX;
                            sumY = event.getY(p) + sumY;
                        }
                    }
                    float count = divisor;
                    focusX = sumX / count;
                    focusY = sumY / count;
                }
                float devSumX = 0.0F;
                float devSumY = 0.0F;
                for (int p = 0; p < pointerCount; p++) {
                    if (skipIndex != p) {
                        devSumX = Math.abs(event.getX(p) - focusX) + devSumX;
                        devSumY = Math.abs(event.getY(p) - focusY) + devSumY;
                    }
                }
                float count = divisor;
                float two = 2;
                // Span is twice the mean distance from the focus; two fingers 100 px apart give 50
                // average deviation and a span of 100.
                float spanX = devSumX / count * two;
                float span = two * (devSumY / count);
                if (!detector.inAnchoredScaleMode()) {
                    span = (float) Math.hypot(spanX, span);
                }
                boolean wasInProgress = detector.inProgress;
                // A zero divisor (no counted pointers) makes the focus NaN, which is rejected
                // here.
                if (Float.isNaN(focusX)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                Math.round(focusX);
                if (Float.isNaN(focusY)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                Math.round(focusY);
                // Ends the running scale on a configuration change, setting the new span as the
                // baseline for restarting.
                if (!detector.inAnchoredScaleMode() && detector.inProgress && (span < 0 || configChanged)) {
                    detector.getScaleFactor();
                    listener.onZoomEvent(new ZoomStateEvent());
                    detector.inProgress = false;
                    detector.initialSpan = span;
                }
                if (configChanged) {
                    detector.currSpan = span;
                    detector.prevSpan = span;
                    detector.initialSpan = span;
                }
                int minSpan = detector.inAnchoredScaleMode() ? spanSlop : 0;
                // Scaling starts once the span has moved more than spanSlop from the baseline, or
                // at once if it was already running before a re-base.
                if (!detector.inProgress && span >= minSpan
                        && (wasInProgress || Math.abs(span - detector.initialSpan) > spanSlop)) {
                    detector.currSpan = span;
                    detector.prevSpan = span;
                    listener.onZoomEvent(new ZoomStateEvent());
                    detector.inProgress = true;
                }
                // Only move events report a scale; prevSpan is then advanced so each factor is
                // relative to the previous move.
                if (actionMasked == 2) {
                    detector.currSpan = span;
                    if (detector.inProgress) {
                        float scaleFactor = detector.getScaleFactor();
                        listener.onZoomEvent(new ZoomScaleEvent(scaleFactor));
                    }
                    detector.prevSpan = detector.currSpan;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
