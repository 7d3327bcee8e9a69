/*
 * Declares a single callback method that receives one int value.
 */
package app.guide;

public interface IntCallback {
    void onIndexChanged(int i);
}
