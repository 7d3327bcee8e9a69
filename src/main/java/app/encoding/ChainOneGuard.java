package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

/**
 * Stateless encoder whose only behaviour is to refuse every input.
 */
public final class ChainOneGuard implements Encoder {
    public static final ChainOneGuard INSTANCE = new ChainOneGuard();

    // Registers the nested chain of targets once, when the class is loaded.
    static {
        // Three links deep: seed 1 is wrapped with 2, then 3, before registration.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object input, Object token) {
        throw MiscUtils.classCastForObject(input);
    }
}
