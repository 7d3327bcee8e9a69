package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers a six-level chain.
 */
public final class ChainSixGuard implements Encoder {
    public static final ChainSixGuard INSTANCE = new ChainSixGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Nesting runs from the innermost seed 1 outward through wraps 2 to 6; keep that order.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
