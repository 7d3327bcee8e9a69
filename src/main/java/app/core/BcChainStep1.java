package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.encoding.Encoder;

public final class BcChainStep1 implements Encoder {
    public static final BcChainStep1 INSTANCE = new BcChainStep1();

    @Override
    public final void encode(Object first, Object second) {
        // Always throws the ClassCastException built for first.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load with a single ChainWrapper level around ChainStep(1).
        StringFormatter.wrapUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1)));
    }
}
