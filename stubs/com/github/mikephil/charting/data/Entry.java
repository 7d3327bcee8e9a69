// Stand-in for MPAndroidChart's Entry: one point of a data set (x, y and an optional object).
package com.github.mikephil.charting.data;

public class Entry {
    /** The x value. */
    public float OoooOOo;
    /** The y value. */
    public float o000oOoO;
    /** The object attached. */
    public Object OoooOOO;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.OoooOOo = x;
        this.o000oOoO = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.OoooOOO = data;
    }

    public float getX() {
        return OoooOOo;
    }

    public void setX(float x) {
        this.OoooOOo = x;
    }

    public float getY() {
        return o000oOoO;
    }

    public Object getData() {
        return OoooOOO;
    }

    /** The same as getX. */
    public float OooO0OO() {
        return OoooOOo;
    }

    /** The same as getY. */
    public float OooO0o0() {
        return o000oOoO;
    }

    /** A copy of the entry (its x, y and attached object). */
    public Entry OooO00o() {
        return new Entry(OoooOOo, o000oOoO, OoooOOO);
    }
}
