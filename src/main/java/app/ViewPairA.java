/*
 * Holds two mutable View references, both null until a caller assigns them.
 */
package app;

import android.view.View;

public final class ViewPairA {
    public View first;
    public View second;
}
