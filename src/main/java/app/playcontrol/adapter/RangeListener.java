/*
 * Callback set for a range interaction: a start, updates carrying a ratio and a flag, an end, and
 * a change notice.
 */
package app.playcontrol.adapter;

public interface RangeListener {

    void onRangeStart(int progress, int target);

    void onRangeUpdate(int progress, int target, float progressRatio, boolean z);

    void onRangeEnd(int progress, int target);

    void onRangeChanged(int progress, int target, float progressRatio, boolean z);
}
