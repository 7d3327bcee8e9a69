/*
 * Reports the outcome of an operation as a single success flag.
 */
package app.alarm.ui;

public interface ResultCallback {
    void onResult(boolean success);
}
