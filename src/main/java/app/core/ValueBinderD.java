package app.core;

import app.encoding.Encoder;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

/**
 * Stateless encoder reached through INSTANCE; encode never writes anything.
 */
public final class ValueBinderD implements Encoder {
    public static final ValueBinderD INSTANCE = new ValueBinderD();

    @Override
    public final void encode(final Object builder, final Object value) {
        // Always throws the exception built from builder; value is ignored.
        throw MiscUtils.classCastForObject(builder);
    }

    static {
        // 构建注解链
        Class<ExpressionMarker> filterClassA = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassB = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassC = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassD = ExpressionMarker.class;
        // Runs once at class load; ChainStep(1) is innermost, wrapped outward by flags 2, 4, 5 and
        // 6, so the nesting depth follows the number of filter classes.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassD,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassC,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassB,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassA, new ChainStep(1)), 2)), 4)), 5)), 6)));
    }
}
