package app.core;

import app.encoding.Encoder;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;

/**
 * Stateless encoder reached through INSTANCE; encode never writes anything.
 */
public final class ValueBinderJ implements Encoder {
    public static final ValueBinderJ INSTANCE = new ValueBinderJ();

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
        Class<ExpressionMarker> filterClassE = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassF = ExpressionMarker.class;
        Class<ExpressionMarker> filterClassG = ExpressionMarker.class;
        // Runs once at class load; seven length and flags pairs wrap ChainStep(1), with flags 2
        // through 8 applied from inside outward.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassG,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassF,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassE,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassD,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassC,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassB,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(filterClassA, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)));
    }
}
