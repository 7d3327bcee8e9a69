package app.core;

import androidx.core.provider.OooO0o_2;

import java.util.List;

import app.geometry.Bounds;

public abstract class PointExtrapolator {
    /**
     * Inside the list the stored element is returned; outside it, the nearest end element is
     * shifted by offset widths, for example position -2 moves first.left by -2 * width.
     */
    public static Bounds extrapolate(int position, List points) {
        if (position >= 0 && position <= points.size() - 1) {
            return (Bounds) points.get(position);
        }
        Bounds prevResult;
        int offset;
        if (position < 0) {
            prevResult = (Bounds) points.get(0);
            offset = position;
        } else {
            prevResult = (Bounds) OooO0o_2.OooO0o0(1, points);
            offset = position - points.size() + 1;
        }
        Bounds result = new Bounds();
        result.left = prevResult.left + offset * prevResult.width();
        result.top = prevResult.top;
        result.right = prevResult.right + offset * prevResult.width();
        // Bottom and scrollY shift by width rather than height, while top stays fixed.
        result.bottom = prevResult.bottom + offset * prevResult.width();
        result.scrollX = prevResult.scrollX;
        result.scrollY = prevResult.scrollY + offset * prevResult.width();
        result.gravity = prevResult.gravity;
        return result;
    }
}
