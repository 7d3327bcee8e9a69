package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers a four-level chain.
 */
public final class ChainFourGuard implements Encoder {
    public static final ChainFourGuard INSTANCE = new ChainFourGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Seed 1 is wrapped in turn with 2, 3 and 4, innermost first.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
