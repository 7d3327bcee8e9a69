package app.core;

import app.encoding.Encoder;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

/**
 * Stateless encoder reached through INSTANCE; encode never writes anything.
 */
public final class ValueBinderA implements Encoder {
    public static final ValueBinderA INSTANCE = new ValueBinderA();

    @Override
    public final void encode(final Object builder, final Object value) {
        // Always throws the exception built from builder; value is ignored.
        throw MiscUtils.classCastForObject(builder);
    }

    static {
        // 构建注解链
        Class<ExpressionMarker> filterClassA = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassB = ExpressionMarker.class;
        // Runs once when the class loads; ChainStep(1) is innermost, and flags 2 then 3 wrap each
        // length step outward.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassB,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassA, new ChainStep(1)), 2)), 3)));
    }
}
