package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BcChainStep2C implements Encoder {
    public static final BcChainStep2C INSTANCE = new BcChainStep2C();

    @Override
    public final void encode(Object first, Object second) {
        // Always throws the ClassCastException built for first.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load: builds two ChainWrapper levels around ChainStep(1) and resolves
        // them.
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class,
                StringFormatter.createStepFrom(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)), 2)));
    }
}
