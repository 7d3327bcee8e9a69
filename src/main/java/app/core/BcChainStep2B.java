package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.codec.Encoder;

public final class BcChainStep2B implements Encoder {
    public static final BcChainStep2B INSTANCE = new BcChainStep2B();

    @Override
    public final void invoke(Object first, Object second) {
        // Always throws the ClassCastException built for first.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load: builds two ChainWrapper levels around ChainStep(1) and resolves
        // them.
        StringFormatter.resolve(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class, new ChainStep(1)), 2)));
    }
}
