package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder that refuses every input; its chain matches ChainOneGuard's.
 */
public final class ChainSevenGuard implements Encoder {
    public static final ChainSevenGuard INSTANCE = new ChainSevenGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Three levels: seed 1 is wrapped with 2, then 3.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
