package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;
import app.encoding.ChainTarget;
import app.encoding.ChainSeed;
import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Same three-level registration as A; encoding always throws.
 */
public final class BcReflectionSetterE implements Encoder {
    public static final BcReflectionSetterE INSTANCE = new BcReflectionSetterE();

    static {
        Class<ChainTarget> innerClass = ChainTarget.class;
        Class<ChainTarget> middleClass = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(middleClass,
                        StringFormatter.createFrom(CommonHelper.mapOfClass(innerClass, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw MiscUtils.classCastForObject(target);
    }
}
