/*
 * Single-method callback stored as GuidePage's callback field.
 */
package app.guide;

public interface OnFinishListener {
    void onFinish();
}
