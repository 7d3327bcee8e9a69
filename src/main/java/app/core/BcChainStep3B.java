package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.codec.Encoder;

public final class BcChainStep3B implements Encoder {
    public static final BcChainStep3B INSTANCE = new BcChainStep3B();

    @Override
    public final void invoke(Object first, Object second) {
        // Always throws the ClassCastException built for first; second is not used.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load: builds ChainWrapper levels 1 through 3 around ChainStep(1) and
        // resolves them.
        StringFormatter.resolve(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class, new ChainStep(1)), 2)), 3)));
    }
}
