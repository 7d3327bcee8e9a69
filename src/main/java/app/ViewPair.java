/*
 * Holds two View references, fixed at construction in first-then-second order and never
 * reassigned.
 */
package app;

import android.view.View;

public final class ViewPair {
    public final View first;
    public final View second;

    public ViewPair(View first, View second) {
        this.first = first;
        this.second = second;
    }
}
