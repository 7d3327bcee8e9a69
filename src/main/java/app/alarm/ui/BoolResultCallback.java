/*
 * Callback interface that receives a single boolean result through onResult2.
 */
package app.alarm.ui;

public interface BoolResultCallback {
    void onResult2(boolean bool);
}
