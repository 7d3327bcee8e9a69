/*
 * Draws a data set's bars through the superclass, then, when excludedValue is set, covers every
 * bar at another x with a gray rectangle. Only bars at that x keep their colors, and the gray
 * lands on top because it is drawn after the superclass pass. The cover pass walks entries and
 * their stack values in buffer order: four floats and one color per bar.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.renderer.BarChartRenderer;

public final class BarBackgroundRenderer extends BarChartRenderer {

  public final Paint backgroundPaint;
  /**
   * -1 turns the cover pass off; any other value is compared with each entry's x truncated to int.
   */
  public int excludedValue = -1;

  public BarBackgroundRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(Color.parseColor("#FFD2D2D5"));
  }

  @Override public void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
    super.drawDataSet(canvas, dataSet, index);
    if (excludedValue == -1) {
      return;
    }
    BarBuffer buffer = barBuffers[index];

    // paint over every visible bar whose x differs from excludedValue
    int colorIndex = 0;
    int j = 0;
    final int size = dataSet.OooOOOO.size();
    for (int i = 0; i < size; i++) {
      BarEntry e = (BarEntry) dataSet.OooO0oo(i);
      final int x = (int) e.OoooOOo;
      final float[] vals = e.OoooOo0;
      // A stacked entry takes one rectangle per value, e.g. three values use twelve floats and
      // three colors.
      final int count = vals == null ? 1 : vals.length;
      for (int n = 0; n < count; n++) {
        final int color = dataSet.OooO0o(colorIndex);
        // A zero alpha byte marks a transparent bar, which stays uncovered.
        final boolean noColor = (color >>> 24 == 0);
        if(x == excludedValue || noColor){
          j += 4;
          colorIndex++;
          continue;
        }
        canvas.drawRect(buffer.OooO0O0[j], buffer.OooO0O0[j + 1], buffer.OooO0O0[j + 2], buffer.OooO0O0[j + 3], backgroundPaint);
        j += 4;
        colorIndex++;
      }
    }
  }
}
