/*
 * Immutable bundle of one frame's metadata: size, scale, rotation, format, timestamp, value range
 * and two untyped attachments.
 */
package app.restore;

public final class FrameInfo {
    public final int defaultIndex;
    public final int format;
    public final int heightPx;
    /**
     * Declared as Number, so the bounds may be any boxed numeric type, or null.
     */
    public final Number maxValue;
    public final Number minValue;
    public final Object payload;
    public final Object extra;
    public final int flags;
    public final int sensorIndex;
    public final int sampleCount;
    public final float scaleX;
    public final float scaleY;
    public final long timestampNanos;
    public final int rotation;
    public final int type;
    public final int widthPx;

    /**
     * Parameters come in a different order from the field declarations, starting with type and the
     * value range; callers must follow this order, since several adjacent ints can be swapped
     * without a compile error.
     */
    public FrameInfo(int type, Number minValue, Number maxValue, int defaultIndex, int sampleCount, Object payload, Object extra, int sensorIndex, int flags, float scaleX, float scaleY, int format, int rotation, int widthPx,
            int heightPx, long timestampNanos) {
        this.type = type;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultIndex = defaultIndex;
        this.sampleCount = sampleCount;
        this.payload = payload;
        this.extra = extra;
        this.sensorIndex = sensorIndex;
        this.flags = flags;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.format = format;
        this.rotation = rotation;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.timestampNanos = timestampNanos;
    }
}
