/*
 * Single-method callback that hands one String result back to whoever implements it.
 */
package app.guide;

public interface GuideCallback {
    void onResult(String str);
}
