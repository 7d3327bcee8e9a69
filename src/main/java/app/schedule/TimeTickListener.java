/*
 * Receives start and stop events, plus a time on each change and when one is set.
 */
package app.schedule;

public interface TimeTickListener {
    void onStart();

    void onTimeChanged(long time);

    void onTimeSet(long time);

    void onStop();
}
