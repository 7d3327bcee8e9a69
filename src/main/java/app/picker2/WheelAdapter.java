/*
 * Empty type returned by WheelView.getAdapter; listeners cast it to ArrayWheelAdapter.
 */
package app.picker2;

public interface WheelAdapter {
}
