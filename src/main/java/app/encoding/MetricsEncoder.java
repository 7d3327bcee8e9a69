package app.encoding;

import java.io.IOException;

import app.devicesetup.adapter.CommonHelper;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encodes a PageState as three tagged fields, the tags being 1, 2 and 3. Downstream readers match
 * fields by these tag numbers, so an existing number must never be changed or reused.
 */
public final class MetricsEncoder implements ObjectEncoder<PageState> {

    public static final MetricsEncoder INSTANCE = new MetricsEncoder();

    public static final FieldDescriptor logEventKeyField =
        new FieldDescriptor(
            "logEventKey",
            CommonHelper.toProperties(CommonHelper.mapOfClass(FieldTag.class, new FieldTagValue(1))));

    public static final FieldDescriptor eventCountField =
        new FieldDescriptor(
            "eventCount",
            CommonHelper.toProperties(CommonHelper.mapOfClass(FieldTag.class, new FieldTagValue(2))));

    public static final FieldDescriptor inferenceDurationStatsField =
        new FieldDescriptor(
            "inferenceDurationStats",
            CommonHelper.toProperties(CommonHelper.mapOfClass(FieldTag.class, new FieldTagValue(3))));

    @Override
    public final void encode(
            final PageState object,
            final ObjectEncoderContext sink) throws IOException {
        // The fields are written in tag order: key first, then the count, then the stats.
        sink.add(logEventKeyField, object.logEventKey);
        sink.add(eventCountField, object.eventCount);
        sink.add(inferenceDurationStatsField, object.inferenceDurationStats);
    }
}
