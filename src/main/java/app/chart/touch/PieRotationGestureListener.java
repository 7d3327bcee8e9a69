/*
 * Turns touches on a PieRadarChartBase into rotation and tap highlighting. Each touch first goes
 * to the gesture detector; if that does not consume it, down records the start angle. Moves past 8
 * dp switch touchMode from 0 to 6 and then rotate the chart to follow the finger. Up computes a
 * signed fling velocity from timed angle samples. velocitySamples, touchPoint, startAngle and
 * velocityY carry state between these steps and are set anew on each down. Single taps toggle the
 * highlighted entry.
 */
package app.chart.touch;

import app.text2.MiscUtils;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.dormelin.weeye.view.fragment.PetReportChartListener;
import com.dormelin.weeye.view.fragment.PetReportFragment;

import java.util.ArrayList;

import chart.highlight.ChartEntryHolder;

import chartutils.ChartUtils;
import chartutils.TouchPoint;

/**
 * Touch listener for the PieChart
 */
@SuppressWarnings("rawtypes")
public final class PieRotationGestureListener extends ChartTouchHandler
{
    /**
     * Samples in time order, oldest first; addVelocitySample trims them to about the last second,
     * and up reads the oldest and newest.
     */
    public ArrayList<VelocitySample> velocitySamples = new ArrayList<>();

    /**
     * the angle where the dragging started
     */
    public float startAngle;

    public TouchPoint touchPoint;

    /**
     * the angular velocity measured when the finger was lifted
     */
    public float velocityY;

    /**
     * the time of the last scroll event
     */
    public long mLastScrollTime;

    public PieRotationGestureListener(Chart chart) {
        super(chart);
    }

    public final void addVelocitySample(float x, float y) {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        ArrayList<VelocitySample> samples = velocitySamples;
        // The value OooOOOo gives for the touch point is what every sample stores as its angle.
        float angle = ((PieRadarChartBase) chart).OooOOOo(x, y);
        VelocitySample sample = new VelocitySample();
        sample.time = currentTime;
        sample.angle = angle;
        samples.add(sample);
        // drop samples older than one second, but keep at least two
        for (int size = samples.size(); size - 2 > 0
                && currentTime - samples.get(0).time > 1000L; size--) {
            // With samples at 0, 400 and 1200 ms, and a new one at 1500 ms, the first two are
            // removed and the list ends as [1200, 1500].
            samples.remove(0);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        ArrayList<VelocitySample> _velocitySamples = velocitySamples;
        TouchPoint _touchPoint = touchPoint;
        // An event the detector consumes skips all rotation handling.
        if (gestureDetector.onTouchEvent(event)) return true;

        Chart _chart = chart;
        PieRadarChartBase ch = (PieRadarChartBase) _chart;
        // With ch.o000000 false, events are still consumed by returning true, but nothing rotates.
        if (ch.o000000) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getAction();

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    // A non-null listener is cast to PetReportChartListener and its fragment to
                    // PetReportFragment; any other type throws ClassCastException.
                    ErrorToastListener l = _chart.getOnChartGestureListener();
                    if (l != null) {
                        ((PetReportFragment) ((PetReportChartListener) l).fragment).chartTouched = true;
                    }
                    // init values
                    velocityY = 0f;
                    _velocitySamples.clear();

                    if (ch.OoooOo0) {
                        addVelocitySample(x, y);
                    }

                    // get the touch start point
                    startAngle = ch.OooOOOo(x, y) - ch.getRawRotationAngle();
                    _touchPoint.x = x;
                    _touchPoint.y = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (ch.OoooOo0) {
                        addVelocitySample(x, y);
                    }

                    if (touchMode == 0) {
                        float dx = x - _touchPoint.x;
                        float dy = y - _touchPoint.y;
                        // Until the finger travels more than 8 dp from the down point, nothing
                        // rotates.
                        if ((float) Math.sqrt(dy * dy + dx * dx) > ChartUtils.dpToPx(8f)) {
                            // the finger moved far enough: start rotating
                            touchMode = 6;
                            ViewParent parent = ch.getParent();
                            // Keeps a scrolling parent from taking over while the chart rotates;
                            // up releases this again.
                            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                            endAroundAction();
                            // The event that starts rotation returns without rotating; the next
                            // move applies the first angle.
                            return true;
                        }
                    }

                    if (touchMode == 6) {
                        float angle = ch.OooOOOo(x, y);
                        // startAngle is the offset between finger and rotation at down: finger at
                        // 100 with rotation 30 gives 70, and moving to 130 sets the rotation to
                        // 60.
                        ch.setRotationAngle(angle - startAngle);
                        ch.invalidate();
                    }
                    endAroundAction();
                    break;

                case MotionEvent.ACTION_UP:
                    if (ch.OoooOo0) {
                        velocityY = 0;
                        addVelocitySample(x, y);

                        ArrayList<VelocitySample> vSamples = _velocitySamples;
                        float dt = 0f;
                        float signedVelocity = 0f;

                        if (!vSamples.isEmpty()) {
                            VelocitySample firstSample = vSamples.get(0);
                            VelocitySample lastSample = (VelocitySample) MiscUtils.listItemFromEnd(1, vSamples);

                            // Walk back to the most recent sample whose angle differs from the last one.
                            int size = vSamples.size();
                            VelocitySample beforeLastSample = firstSample;
                            // If every sample has lastSample's angle, the loop ends at index 0, so
                            // beforeLastSample is the oldest sample.
                            for (int i = size - 1; i >= 0; i--) {
                                beforeLastSample = vSamples.get(i);
                                if (beforeLastSample.angle != lastSample.angle) break;
                            }

                            dt = (lastSample.time - firstSample.time)
                                    / 1000.f;
                            // If all samples share one timestamp, dt is 0; using 0.1 s keeps the
                            // division finite.
                            if (dt == 0f) dt = 0.1f;
                            boolean clockWise = lastSample.angle >= beforeLastSample.angle;
                            // A jump over 270 degrees means the angle wrapped past 0: before 355
                            // and last 5 first reads counter-clockwise, then flips to clockwise.
                            if (Math.abs(lastSample.angle - beforeLastSample.angle) > 270.0)
                                clockWise = !clockWise;

                            // Bring both angles into the same turn
                            if (lastSample.angle - firstSample.angle > 180) {
                                // First 10 and last 350 differ by 340, so first becomes 370 and
                                // the swipe measures 20; this changes the stored sample.
                                firstSample.angle += 360;
                            } else if (firstSample.angle - lastSample.angle > 180) {
                                lastSample.angle += 360;
                            }

                            // The shortest angle traversed during the user's swipe gesture.
                            float swipeAngle = Math.abs(lastSample.angle - firstSample.angle);
                            // Degrees per second from oldest to newest sample: 20 degrees over 0.5
                            // s gives 40, negated when counter-clockwise.
                            float velocity = swipeAngle / dt;

                            signedVelocity = clockWise ? velocity : -velocity;

                        }
                        velocityY = signedVelocity;

                        // Start deceleration
                        if (velocityY != 0f) {
                            // A nonzero velocity stamps the time and asks for a redraw on the next
                            // animation frame.
                            mLastScrollTime = AnimationUtils.currentAnimationTimeMillis();
                            DisplayMetrics metrics = ChartUtils.displayMetrics;
                            _chart.postInvalidateOnAnimation();
                        }
                    }

                    ViewParent parent = ch.getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                    // Back to idle, so the next gesture again needs 8 dp of travel before
                    // rotating.
                    touchMode = 0;
                    endAroundAction();
                    break;
            }
        }
        return true;

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        Chart chart = this.chart;
        PieRadarChartBase layer = (PieRadarChartBase) chart;
        layer.getOnChartGestureListener();
        // With OoooOOo false, the tap is left unhandled and false is returned.
        if (!layer.OoooOOo) {
            return false;
        }
        ChartEntryHolder entryHolder = layer.OooO0oO(event.getX(), event.getY());
        // Tapping empty space or the entry already highlighted clears the highlight; any other
        // entry becomes highlighted and is remembered for the next tap.
        if (entryHolder == null || entryHolder.isSameAs(lastHighlighted)) {
            chart.OooO(null, true);
            lastHighlighted = null;
        } else {
            chart.OooO(entryHolder, true);
            lastHighlighted = entryHolder;
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }


    @Override
    public final void onLongPress(MotionEvent event) {
        // Only reads the gesture listener; a long press changes neither rotation nor highlight.
        PieRadarChartBase layer = (PieRadarChartBase) chart;
        layer.getOnChartGestureListener();
    }

}
