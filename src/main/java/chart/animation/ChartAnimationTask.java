/*
 * Abstract runnable chart job carrying a phase value, a point buffer, the target view and two
 * chart helpers for a subclass's run.
 */
package chart.animation;

import android.view.View;

import androidx.appcompat.widget.o00Oo00_2;

import chart.util.TimeLapseViewModel;
import chart.util.ViewPortHandler;

public abstract class ChartAnimationTask extends TimeLapseViewModel implements Runnable {
    public float phase;
    public float[] pts;
    public View view;
    public o00Oo00_2 viewPortHandler;
    public ViewPortHandler transformer;
}
