package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.codec.Encoder;

public final class BcChainStep1 implements Encoder {
    public static final BcChainStep1 INSTANCE = new BcChainStep1();

    @Override
    public final void invoke(Object first, Object second) {
        // Always throws the ClassCastException built for first.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load with a single ChainWrapper level around ChainStep(1).
        StringFormatter.resolve(StringFormatter.ofClass(ChainWrapper.class, new ChainStep(1)));
    }
}
