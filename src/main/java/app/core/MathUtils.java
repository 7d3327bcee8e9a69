package app.core;

public abstract class MathUtils {

    /**
     * Assumes min is at most max; if not, values below min return min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
