package com.google.android.material.datepicker;

import android.view.View;

import com.fenrofen.base.view.wheelview.WheelView;

/**
 * Eight untyped slots that its users fill as they need. A picker view keeps its root view in
 * OoooOOO, its three wheels in OoooOOo, OoooOo0 and OoooOoO, the three columns' items in
 * OoooOoo, Ooooo00 and Ooooo0o, and the change callback in OooooO0; other users keep plain values.
 */
public final class OooO0OO_2 {
    public Object OoooOOO;
    public Object OoooOOo;
    public Object OoooOo0;
    public Object OoooOoO;
    public Object OoooOoo;
    public Object Ooooo00;
    public Object Ooooo0o;
    public Object OooooO0;
    /** The picker style that the screen passed, kept as given. */
    public int style;

    public OooO0OO_2() {
    }

    public OooO0OO_2(View pickerView, int style) {
        this.OoooOOO = pickerView;
        this.style = style;
    }

    /**
     * The selected index of each of the three wheels, in column order; a column without a wheel
     * reads 0.
     */
    public final int[] OooO0O0() {
        return new int[]{selectedIndex(OoooOOo), selectedIndex(OoooOo0), selectedIndex(OoooOoO)};
    }

    private static int selectedIndex(Object wheel) {
        return wheel instanceof WheelView ? ((WheelView) wheel).getCurrentItem() : 0;
    }
}
