/*
 * Encodes a RangeHolder as one field named storageMetrics, writing the holder's range value to the
 * sink. One shared instance is exposed as INSTANCE, and the field descriptor is built once when
 * the class loads.
 */
package app.callback3;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.ChainSeed;
import app.encoding.ChainTarget;
import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

import app.data.RangeHolder;

public final class StorageMetricsEncoder implements Encoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsField;

    static {
        // Tags the only field with number 1 through ChainSeed.
        HashMap hashMap = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
        storageMetricsField = new FieldDescriptor("storageMetrics", CommonHelper.copyUnmodifiable(hashMap));
    }

    /**
     * The value must be a RangeHolder and the sink an EncodingSink; any other type fails with
     * ClassCastException.
     */
    @Override
    public final void encode(Object value, Object sink) throws IOException {
        ((EncodingSink) sink).add(storageMetricsField, ((RangeHolder) value).range);
    }
}
