package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;
import app.encoding.ChainTarget;
import app.encoding.ChainSeed;
import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Encoding always throws; loading the class registers a three-level nested format for
 * ChainTarget.
 */
public final class BcReflectionSetterA implements Encoder {
    public static final BcReflectionSetterA INSTANCE = new BcReflectionSetterA();

    static {
        Class<ChainTarget> innerClass = ChainTarget.class;
        Class<ChainTarget> middleClass = ChainTarget.class;
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(middleClass,
                        StringFormatter.createFrom(CommonHelper.mapOfClass(innerClass, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object target, Object value) {
        // Throws the throwable built from target, so value is never used.
        throw MiscUtils.classCastForObject(target);
    }
}
