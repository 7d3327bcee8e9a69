/*
 * Draws horizontal bars, optionally after full-width shadow bands, and clips every bar to one
 * rounded rectangle running from the first bar's corner to the last bar's opposite corner, so
 * adjacent bars read as one rounded strip. The bar buffer is sized, filled from the data set and
 * transformed to pixels before the clip path and the draw loop read it. Both fields must be
 * assigned before drawing; bounds is reused as scratch space for every shadow band.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

public final class ClippedHorizontalBarRenderer extends HorizontalBarChartRenderer {

  /**
   * Corner radius used on both axes of the clip rectangle.
   */
  public int cornerRadius;
  public RectF bounds;

  @Override public void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
    RectF rect = bounds;

    ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
    Transformer transformer = ((BarLineChartBase) chart).OooOOOo(dataSet.OooO0Oo);

    final int color = dataSet.OooOo0o;
    barBorderPaint.setColor(color);
    barBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0f));

    final boolean shadowInclude = chart.OooO0OO();
    final List<BarEntry> entries = dataSet.OooOOOO;

    if (shadowInclude) {
      // 绘制背景
      shadowPaint.setColor(dataSet.OooOo0O);
      float barWidthHalf = chart.getBarData().OooOO0 / 2.0f;
      // Evaluates to entries.size(): 5 entries give ceil(5.0) = 5, and the min keeps it there.
      int count = (int) Math.ceil((float) (entries.size()) * 1.0f);
      count = Math.min(count, entries.size());
      for (int i = 0; i < count; i++) {
        final BarEntry value = dataSet.OooO0oo(i);
        float x = value.OoooOOo;
        // Only the band's vertical extent comes from the entry, its x centered in a slot one bar
        // wide; left and right are set to the content edges below.
        rect.top = x - barWidthHalf;
        rect.bottom = x + barWidthHalf;
        transformer.OooOOO0(rect);

        if (!viewPortHandler.OooO0oO(rect.bottom)) {
          continue;
        }
        if (!viewPortHandler.OooO0Oo(rect.top)) {
          break;
        }

        rect.left = viewPortHandler.OooO0O0.left;
        rect.right = viewPortHandler.OooO0O0.right;
        canvas.drawRect(rect, shadowPaint);
      }
    }

    final BarBuffer buffer = barBuffers[index];
    ((BarLineChartBase) chart).OooOOo0(dataSet.OooO0Oo);
    buffer.OooO0Oo = chart.getBarData().OooOO0;
    buffer.OooO0O0(dataSet);
    transformer.OooOO0(buffer.OooO0O0);
    // With a single color the paint is set once here; otherwise each bar picks its own color in
    // the loop.
    final boolean is1 = dataSet.OooO00o.size() == 1;
    if (is1) {
      renderPaint.setColor(dataSet.OooO0o0());
    }
    // clip all bars to one rounded rectangle spanning the first and last bar
    if (buffer.OooO0O0.length > 0) {
      Path clipPathPath = new Path();
      // Floats 0 and 1 are the first bar's left and top; the last two are the last bar's right and
      // bottom.
      clipPathPath.addRoundRect(buffer.OooO0O0[0],
          buffer.OooO0O0[1],
          buffer.OooO0O0[buffer.OooO0O0.length - 2],
          buffer.OooO0O0[buffer.OooO0O0.length - 1],
          cornerRadius,
          cornerRadius,
          Path.Direction.CW);
      canvas.clipPath(clipPathPath);
    }
    for (int i = 0; i < buffer.OooO0O0.length; i += 4) {
      final int left = i;
      final int top = 1 + i;
      final int right = 2 + i;
      final int bottom = 3 + i;
      if (!viewPortHandler.OooO0oO(buffer.OooO0O0[bottom])) {
        break;
      }
      if (!viewPortHandler.OooO0Oo(buffer.OooO0O0[top])) {
        continue;
      }
      // One color per four-float bar, e.g. floats 8 to 11 use color 2.
      final int indexColorNoAlpha = i / 4;
      if (!is1) {
        renderPaint.setColor(dataSet.OooO0o(indexColorNoAlpha));
      }
      canvas.drawRect(buffer.OooO0O0[left],
          buffer.OooO0O0[top],
          buffer.OooO0O0[right],
          buffer.OooO0O0[bottom],
          renderPaint);
    }
  }

  public ClippedHorizontalBarRenderer(HorizontalBarChart chart,
      ChartAnimator animator,
      ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
  }
}
