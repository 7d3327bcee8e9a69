package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BcChainStep6C implements Encoder {
    public static final BcChainStep6C INSTANCE = new BcChainStep6C();

    @Override
    public final void encode(Object first, Object second) {
        // Always throws the ClassCastException built for first; second is not used.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load: nests ChainWrapper six levels deep around ChainStep(1), numbering
        // each level upward, then resolves the result.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)));
    }
}
