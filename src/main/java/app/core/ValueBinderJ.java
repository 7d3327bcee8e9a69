package app.core;

import app.codec.Encoder;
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
        StringFormatter.build(StringFormatter.length(ExpressionMarker.class,
                StringFormatter.flags(StringFormatter.length(filterClassG,
                StringFormatter.flags(StringFormatter.length(filterClassF,
                StringFormatter.flags(StringFormatter.length(filterClassE,
                StringFormatter.flags(StringFormatter.length(filterClassD,
                StringFormatter.flags(StringFormatter.length(filterClassC,
                StringFormatter.flags(StringFormatter.length(filterClassB,
                StringFormatter.flags(StringFormatter.length(filterClassA, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)));
    }
}
