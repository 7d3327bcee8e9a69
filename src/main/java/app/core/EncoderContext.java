package app.core;

import java.util.Collections;

import app.encoding.FieldDescriptor;

/**
 * The protobuf encoding context: a map entry is written as a nested message whose key has tag 1
 * and whose value has tag 2.
 */
public final class EncoderContext {
    public static final FieldDescriptor MAP_KEY_FIELD = new FieldDescriptor("key",
            Collections.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    public static final FieldDescriptor MAP_VALUE_FIELD = new FieldDescriptor("value",
            Collections.singletonMap(ExpressionMarker.class, new ChainStep(2)));
}
