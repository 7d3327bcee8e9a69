/*
 * Holds an immutable id, begin, end and step with an optional extra value, plus a mutable selected
 * value that starts at 0.
 */
package app.alarm.ui;

public final class FilterBounds {
    public final int begin;
    public final int end;
    public final int step;
    public final int id;
    public final int extra;
    public int selected = 0;

    /**
     * This form leaves extra at 0.
     */
    public FilterBounds(int id, int begin, int end, int step) {
        this.extra = 0;
        this.id = id;
        this.begin = begin;
        this.end = end;
        this.step = step;
    }

    public FilterBounds(int id, int begin, int end, int extra, int step) {
        this.id = id;
        this.begin = begin;
        this.end = end;
        this.extra = extra;
        this.step = step;
    }
}
