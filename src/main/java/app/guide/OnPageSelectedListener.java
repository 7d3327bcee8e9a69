/*
 * Single-method callback that receives an integer page index.
 */
package app.guide;

public interface OnPageSelectedListener {
    void onPageSelected(int index);
}
