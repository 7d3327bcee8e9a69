package app.core;

import app.encoding.Encoder;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

/**
 * Stateless encoder reached through INSTANCE; encode never writes anything.
 */
public final class ValueBinderE implements Encoder {
    public static final ValueBinderE INSTANCE = new ValueBinderE();

    @Override
    public final void encode(final Object builder, final Object value) {
        // Always throws the exception built from builder; value is ignored.
        throw MiscUtils.classCastForObject(builder);
    }

    static {
        // 构建注解链
        Class<ExpressionMarker> filterClassA = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassB = ExpressionMarker.class;
        // Runs once when the class loads; here the innermost step is ChainStep(3), and flags 4
        // then 5 wrap outward.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassB,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassA, new ChainStep(3)), 4)), 5)));
    }
}
