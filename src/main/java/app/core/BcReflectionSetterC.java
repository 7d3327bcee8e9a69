package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;
import app.encoding.ChainTarget;
import app.encoding.ChainSeed;
import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Registers a four-level nesting with indexes 1 through 4; encoding always throws.
 */
public final class BcReflectionSetterC implements Encoder {
    public static final BcReflectionSetterC INSTANCE = new BcReflectionSetterC();

    static {
        Class<ChainTarget> innerClass = ChainTarget.class;
        Class<ChainTarget> middleClass = ChainTarget.class;
        Class<ChainTarget> outerClass = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(outerClass,
                        StringFormatter.createFrom(CommonHelper.mapOfClass(middleClass,
                                StringFormatter.createFrom(CommonHelper.mapOfClass(innerClass, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw MiscUtils.classCastForObject(target);
    }
}
