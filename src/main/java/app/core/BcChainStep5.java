package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BcChainStep5 implements Encoder {
    public static final BcChainStep5 INSTANCE = new BcChainStep5();

    @Override
    public final void encode(Object first, Object second) {
        // Always throws the ClassCastException built for first; second is not used.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load: builds ChainWrapper levels 1 through 5 around ChainStep(1) and
        // resolves them.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)), 3)), 4)), 5)));
    }
}
