/*
 * Declares one callback that fills a TextView from a chart Entry.
 */
package app.chart.renderer;

import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

public interface MarkerRefresher {
  void refreshContent(TextView tv, Entry content);
}
