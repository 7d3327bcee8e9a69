/*
 * Holds two View references, fixed at construction in first-then-second order and never
 * reassigned.
 */
package app;

import android.view.View;

public final class ViewPairD {
    public final View first;
    public final View second;

    public ViewPairD(View first, View second) {
        this.first = first;
        this.second = second;
    }
}
