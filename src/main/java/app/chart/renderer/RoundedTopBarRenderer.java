/*
 * Draws every bar itself, without the superclass draw, as a path with rounded top corners and
 * square bottom corners. When excludedValue is set, bars at any other x are filled with a gray
 * paint and bars at that x keep their own color. For example, excludedValue 3 with bars at x 1 to
 * 5 leaves only the bar at 3 colored.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.renderer.BarChartRenderer;

public final class RoundedTopBarRenderer extends BarChartRenderer {

  public int cornerRadius;
  /**
   * -1 means no bar is singled out, so every bar uses its own color.
   */
  public int excludedValue = -1;
  public final RectF rect = new RectF();
  public final Path path = new Path();
  public final Paint backgroundPaint;

  public RoundedTopBarRenderer(BarChart chart,
      ChartAnimator animator,
      ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(Color.parseColor("#FFD2D2D5"));
  }

  @Override public void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
    Transformer trans = ((BarLineChartBase) chart).OooOOOo(dataSet.OooO0Oo);

    BarBuffer buffer = barBuffers[index];
    buffer.OooO0Oo = chart.getBarData().OooOO0;
    ((BarLineChartBase) chart).OooOOo0(dataSet.OooO0Oo);
    buffer.OooO0O0(dataSet);
    // The buffer must be sized, filled and transformed to pixels before the loop reads it.
    trans.OooOO0(buffer.OooO0O0);

    int colorIndex = 0;
    int j = 0;
    final int size = dataSet.OooOOOO.size();
    for (int i = 0; i < size; i++) {
      BarEntry e = (BarEntry) dataSet.OooO0oo(i);
      final int x = (int) e.OoooOOo;
      final float[] vals = e.OoooOo0;
      final int count = vals == null ? 1 : vals.length;
      for (int n = 0; n < count; n++) {
        final float left = buffer.OooO0O0[j];
        final float top = buffer.OooO0O0[j + 1];
        final float right = buffer.OooO0O0[j + 2];
        final float bottom = buffer.OooO0O0[j + 3];

        rect.set(left, top, right, bottom);
        final int color = dataSet.OooO0o(colorIndex);
        // A color with a zero alpha byte is never grayed out; the bar keeps its transparent color.
        final boolean noColor = (color >>> 24 == 0);
        // bars other than the selected one are drawn with the background paint
        final Paint paint;
        if (x != excludedValue && excludedValue != -1 && !noColor) {
          paint = backgroundPaint;
        } else {
          paint = renderPaint;
          paint.setColor(color);
        }
        path.reset();
        // Radius pairs go top-left, top-right, bottom-right, bottom-left, so only the top two
        // corners are rounded.
        path.addRoundRect(rect, new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f,0f,0f },Path.Direction.CW);
        canvas.drawPath(path,paint);
        j += 4;
        colorIndex++;
      }
    }
  }
}
