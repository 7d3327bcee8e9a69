package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;

import app.codec.Encoder;

public final class BcChainStep6 implements Encoder {
    public static final BcChainStep6 INSTANCE = new BcChainStep6();

    @Override
    public final void invoke(Object first, Object second) {
        // Always throws the ClassCastException built for first; second is not used.
        throw MiscUtils.classCastForObject(first);
    }

    static {
        // Runs at class load: nests ChainWrapper six levels deep, numbering each level upward from
        // ChainStep(1), then resolves the result.
        StringFormatter.resolve(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class,
                StringFormatter.withLevel(StringFormatter.ofClass(ChainWrapper.class, new ChainStep(1)), 2)), 3)), 4)), 5)),
                6)));
    }
}
