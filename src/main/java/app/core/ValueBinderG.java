package app.core;

import app.encoding.Encoder;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

/**
 * Stateless encoder reached through INSTANCE; encode never writes anything.
 */
public final class ValueBinderG implements Encoder {
    public static final ValueBinderG INSTANCE = new ValueBinderG();

    @Override
    public final void encode(final Object builder, final Object value) {
        // Always throws the exception built from builder; value is ignored.
        throw MiscUtils.classCastForObject(builder);
    }

    static {
        // 构建注解链
        Class<ExpressionMarker> filterClassA = ExpressionMarker.class;
        // Runs once at class load; a single flags step, 2, wraps ChainStep(1).
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassA, new ChainStep(1)), 2)));
    }
}
