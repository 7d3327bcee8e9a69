package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers a two-level chain.
 */
public final class ChainThreeGuard implements Encoder {
    public static final ChainThreeGuard INSTANCE = new ChainThreeGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Seed 1 is linked, wrapped with 2, then linked again.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
