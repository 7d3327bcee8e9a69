/*
 * Draws vertical bars as rounded rectangles with optional full-height shadow bands, and marks each
 * highlighted bar with a vertical line ending at the bar's top. drawDataSet sizes, fills and
 * transforms the bar buffer before reading it, and reuses the assigned rect for every shadow band.
 * drawHighlighted resolves each highlight to a data set and entry. It turns the entry into a pixel
 * rectangle through prepareBarHighlight and setHighlightDrawPos, then draws from that rectangle.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Transformer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import chart.highlight.ChartEntryHolder;
import chart.highlight.PointF2;

import chart.data.BarDataProvider;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import renderer.BarRenderer;

public final class RoundedBarRenderer extends BarRenderer {

  public RectF rect;
  /**
   * Corner radius on both axes of every bar.
   */
  public int cornerRadius;

  public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
  }

  @Override
  public void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
    RectF rect = this.rect;

    ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
    Transformer trans = ((BarLineChartBase) chart).OooOOOo(dataSet.OooO0Oo);

    final int color = dataSet.OooOo0o;
    barBorderPaint.setColor(color);
    barBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0f));

    final boolean shadowInclude = chart.OooO0OO();
    final List<BarEntry> entries = dataSet.OooOOOO;

    if (shadowInclude) {
      // 绘制背景
      shadowPaint.setColor(dataSet.OooOo0O);
      float barWidthHalf = chart.getBarData().OooOO0 / 2.0f;
      // Equals entries.size(): the count times 1.0, rounded up, then capped at the count.
      int count = (int) Math.ceil((float) (entries.size()) * 1.0f);
      count = Math.min(count, entries.size());
      for (int i = 0; i < count; i++) {
        final BarEntry value = dataSet.OooO0oo(i);
        float x = value.OoooOOo;
        rect.left = x - barWidthHalf;
        rect.right = x + barWidthHalf;
        trans.OooOOO0(rect);

        // Bands are visited in entry order: a band failing the right-edge check is skipped, and
        // the first band failing the left-edge check ends the loop, because later bands are taken
        // to lie further right.
        if (!viewPortHandler.OooO0o0(rect.right)) {
          continue;
        }
        if (!viewPortHandler.OooO0o(rect.left)) {
          break;
        }

        rect.top = viewPortHandler.OooO0O0.top;
        rect.bottom = viewPortHandler.OooO0O0.bottom;
        canvas.drawRect(rect, shadowPaint);
      }
    }

    final BarBuffer buffer = barBuffers[index];
    ((BarLineChartBase) chart).OooOOo0(dataSet.OooO0Oo);
    buffer.OooO0Oo = chart.getBarData().OooOO0;
    buffer.OooO0O0(dataSet);
    trans.OooOO0(buffer.OooO0O0);
    // A single-item OooO00o list means one paint color for all bars, set once here.
    final boolean is1 = dataSet.OooO00o.size() == 1;
    if (is1) {
      renderPaint.setColor(dataSet.OooO0o0());
    }
    for (int i = 0; i < buffer.OooO0O0.length; i += 4) {
      final int left = i;
      final int top = 1 + i;
      final int right = 2 + i;
      final int bottom = 3 + i;
      if (!viewPortHandler.OooO0o0(buffer.OooO0O0[right])) {
        continue;
      }
      if (!viewPortHandler.OooO0o(buffer.OooO0O0[left])) {
        break;
      }
      // Bar k occupies floats 4k to 4k+3 and uses color k.
      final int indexColorNoAlpha = i / 4;
      if (!is1) {
        renderPaint.setColor(dataSet.OooO0o(indexColorNoAlpha));
      }
      canvas.drawRoundRect(buffer.OooO0O0[left],
          buffer.OooO0O0[top],
          buffer.OooO0O0[right],
          buffer.OooO0O0[bottom],
          cornerRadius,
          cornerRadius,
          renderPaint);
    }
  }

  @Override
  public void drawHighlighted(Canvas canvas, ChartEntryHolder[] indices) {
    // The provider must also be a BarLineChartBase and a BarChart, since it is cast to both below.
    BarDataProvider dataProvider = chart;
    BarData barData = dataProvider.getBarData();
    float barWidthHalf;
    float left, right;
    for (ChartEntryHolder high : indices) {

      Paint paint1 = highlightPaint;
      BarDataSet set = (BarDataSet) barData.OooO0O0(high.dataSetIndex);

      if (set == null || !set.OooO0o0) {
        continue;
      }
      final BarEntry e = set.OooO(high.x, high.y, 3);

      if (!isInBoundsX(e, set)) {
        continue;
      }

      Transformer trans = ((BarLineChartBase) dataProvider).OooOOOo(set.OooO0Oo);

      paint1.setColor(set.OooOo00);
      paint1.setAlpha(set.OooOo);

      // A stacked highlight takes its value span either from e.Ooooo00 and negated e.OoooOoo or
      // from the last PointF2 of the entry, depending on the provider flag; a plain one spans from
      // e.o000oOoO to zero.
      if (high.stackIndex >= 0 && e.OoooOo0 != null) {
        if (dataProvider.OooO0O0()) {
          left = e.Ooooo00;
          right = -e.OoooOoo;
        } else {
          PointF2[] pos = e.OoooOoO;
          PointF2 points = pos[pos.length - 1];
          left = points.x;
          right = points.y;
        }
      } else {
        left = e.o000oOoO;
        right = 0.f;
      }
      barWidthHalf = barData.OooOO0 / 2f;
      prepareBarHighlight(e.OoooOOo, left, right, barWidthHalf, trans);
      RectF tempRectF = barRect;
      setHighlightDrawPos(high, tempRectF);
      paint1.setStrokeWidth(Utils.convertDpToPixel(1.5f));
      // vertical line from above the chart content down to the top of the highlighted bar
      left = tempRectF.left;
      // Horizontal midpoint of the bar: left 100 and right 140 give 20 + 100 = 120.
      left = (tempRectF.right - left) / 2f + left;
      // The line starts 15 dp above the chart's extra top offset and ends at the highlighted bar's
      // top edge.
      canvas.drawLine(left,
          ((BarChart) dataProvider).getExtraTopOffset() - Utils.convertDpToPixel(15),
          left,
          tempRectF.top,
          paint1);
    }
  }
}
