/*
 * Renders line data sets so that gaps in x break the line into separate segments, and draws
 * highlight lines with a vertical gradient instead of a flat color. drawDataSet empties a copy of
 * the source set and refills it entry by entry. Each time the x step between neighbours exceeds 1,
 * it draws the collected entries in the set's drawing mode and starts a new segment. Both
 * highlight lines share gridPath, which is reset before each one.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.Shader;

import androidx.camera.camera2.internal.o00O0O_2;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.renderer.LineChartRenderer;

import app.util.ConfigUtils;

/**
 * Line chart renderer for the LineChart.
 */
public final class GradientLineRenderer extends LineChartRenderer {

  /**
   * The end colors have a zero alpha byte, so the gradient fades to transparent; both strings are
   * parsed on every highlight draw.
   */
  public String startColor = "#FF4F9DC7";
  public String endColor = "#008DB6FF";
  public final Path gridPath;

  public GradientLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
    gridPath = new Path();
    // ConfigUtils.isRegionTest() swaps in a second color pair and is read only at construction.
    if (ConfigUtils.isRegionTest()) {
      startColor = "#FFFFA403";
      endColor = "#00FFA403";
    }
  }

  @Override public void drawHighlightLines(Canvas canvas, float x, float y1, LineDataSet dataSet) {
    ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

    highlightPaint.setStrokeWidth(dataSet.getHighlightLineWidth());
    highlightPaint.setPathEffect(null);
    // The gradient runs from y1 up to y 0, so the vertical line fades upward from the point, while
    // the horizontal line at y1 stays the start color along its whole length.
    LinearGradient linearGradient =
        new LinearGradient(0, y1, 0, 0, Color.parseColor(startColor), Color.parseColor(endColor),
            Shader.TileMode.CLAMP);
    highlightPaint.setShader(linearGradient);

    // draw vertical highlight line
    if (dataSet.OooOo0) {
      gridPath.reset();
      gridPath.moveTo(x, viewPortHandler.OooO0O0.top);
      gridPath.lineTo(x, viewPortHandler.OooO0O0.bottom);
      canvas.drawPath(gridPath, highlightPaint);
    }

    // draw horizontal highlight line
    if (dataSet.OooOo0O) {
      gridPath.reset();
      gridPath.moveTo(viewPortHandler.OooO0O0.left, y1);
      gridPath.lineTo(viewPortHandler.OooO0O0.right, y1);
      canvas.drawPath(gridPath, highlightPaint);
    }
  }

  @Override public void drawDataSet(Canvas canvas, LineDataSet dataSet) {
    final List<Entry> entries = dataSet.OooOOOO;
    if (entries.size() < 1) {
      return;
    }
    renderPaint.setStrokeWidth(dataSet.getLineWidth());
    renderPaint.setPathEffect(null);
    // Entries are copied, so building segments never changes the entries of the original data set.
    // The temporary set takes the source's style fields so each segment draws like the original
    // line.
    LineDataSet set = (LineDataSet) dataSet.copy();

    set.OooOOOO.clear();
    set.notifyDataSetChanged();
    // -1 is never compared: the gap test runs only once the segment already holds an entry.
    float lastX = -1;
    for (int j = 0; j < entries.size(); j++) {
      Entry e = dataSet.OooO0oo(j);
      // draw the collected segment and start a new one where consecutive x values are more than 1 apart
      if (set.OooOOOO.size() > 0 && e.OooO0OO() - lastX > 1) {
        // Mode 2 draws cubic curves, 3 horizontal curves and anything else straight lines; the
        // same mapping ends the method.
        switch (o00O0O_2.OooOOO0(set.OooOoo)) {
          case 2:
            drawCubicBezier(set);
            break;
          case 3:
            drawHorizontalBezier(set);
            break;
          default:
          case 1:
            drawLinear(canvas, set);
            break;
        }
        set.OooOOOO.clear();
        set.notifyDataSetChanged();
      }
      if (e != null) {
        List vals = set.OooOOOO;
        if (vals == null) {
          vals = new ArrayList();
        }

        // calcMinMax widens the copy's bounds to include the entry as it joins the segment.
        set.calcMinMax(e);
        vals.add(e);
      }
      lastX = e.OooO0OO();
    }
    // For x values 0, 1, 2, 5, 6, the segment 0 to 2 is drawn in the loop when 5 arrives and 5 to
    // 6 is drawn here, leaving 2 to 5 empty.
    if (set.OooOOOO.size() > 0) {
      switch (o00O0O_2.OooOOO0(set.OooOoo)) {
        case 2:
          drawCubicBezier(set);
          break;
        case 3:
          drawHorizontalBezier(set);
          break;
        default:
        case 1:
          drawLinear(canvas, set);
          break;
      }
    }
    renderPaint.setPathEffect(null);
  }
}
