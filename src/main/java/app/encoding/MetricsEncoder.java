package app.encoding;

import java.io.IOException;

import app.devicesetup.adapter.CommonHelper;

/**
 * Encodes a PageState as three tagged fields, the tags being 1, 2 and 3. Downstream readers match
 * fields by these tag numbers, so an existing number must never be changed or reused.
 */
public final class MetricsEncoder implements Encoder {

    public static final MetricsEncoder INSTANCE = new MetricsEncoder();

    public static final FieldDescriptor logEventKeyField =
        new FieldDescriptor(
            "logEventKey",
            CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1))));

    public static final FieldDescriptor eventCountField =
        new FieldDescriptor(
            "eventCount",
            CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(2))));

    public static final FieldDescriptor inferenceDurationStatsField =
        new FieldDescriptor(
            "inferenceDurationStats",
            CommonHelper.copyUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(3))));

    @Override
    public final void encode(
            final Object value,
            final Object context) throws IOException {
        PageState object = (PageState) value;
        EncodingSink sink = (EncodingSink) context;
        // The fields are written in tag order: key first, then the count, then the stats.
        sink.add(logEventKeyField, object.config);
        sink.add(eventCountField, object.count);
        sink.add(inferenceDurationStatsField, object.option);
    }
}
