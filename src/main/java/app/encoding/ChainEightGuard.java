package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder that refuses every input; loading it registers the deepest chain here.
 */
public final class ChainEightGuard implements Encoder {
    public static final ChainEightGuard INSTANCE = new ChainEightGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Seven links: seed 1 is wrapped with 2 through 7 in order, innermost first; keep the
        // order.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
