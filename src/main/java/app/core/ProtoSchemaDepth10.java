/*
 * Encoder singleton whose encode always throws the exception that MiscUtils.classCastForObject
 * builds for the given value, so no value is encoded. Class setup builds a ten-level
 * ExpressionMarker chain.
 */
package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;


import app.encoding.Encoder;

public final class ProtoSchemaDepth10 implements Encoder {
    public static final ProtoSchemaDepth10 INSTANCE = new ProtoSchemaDepth10();

    static {
        // Read from the inside out: ChainStep tag 1 sits in the innermost singleton map. Each
        // enclosing createStepFrom call takes the previous map with the next number, 2 through 10,
        // and its result goes into a new ExpressionMarker map. The outermost map is passed to
        // wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // The exception is thrown, not returned, so callers never get a normal return from encode.
        throw MiscUtils.classCastForObject(value);
    }
}
