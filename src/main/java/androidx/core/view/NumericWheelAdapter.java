package androidx.core.view;

import com.fenrofen.base.view.wheelview.WheelAdapter;

/**
 * Wheel items for the whole numbers from minValue to maxValue, one item a number; with
 * zeroPadded each shows as two digits ("01").
 */
public final class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final boolean zeroPadded;

    public NumericWheelAdapter(int minValue, int maxValue, boolean zeroPadded) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.zeroPadded = zeroPadded;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return zeroPadded ? String.format("%02d", value) : Integer.toString(value);
    }

    /** The first number; DeviceItemClickListener builds it with the NVR channel id to open. */
    public int getMinValue() {
        return minValue;
    }

    /** The last number; DeviceItemClickListener builds it with the open mode (0 live, 1 playback). */
    public int getMaxValue() {
        return maxValue;
    }
}
