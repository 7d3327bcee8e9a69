package app.chart.touch;

/**
 * Listener for callbacks when doing gestures on the chart.
 */
public interface ErrorToastListener {

}
