package app.core;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;
import app.encoding.ChainTarget;
import app.encoding.ChainSeed;
import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Registers a single-level format with index 1; encoding always throws.
 */
public final class BcReflectionSetterD implements Encoder {
    public static final BcReflectionSetterD INSTANCE = new BcReflectionSetterD();

    static {
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }

    @Override
    public final void encode(Object target, Object value) {
        throw MiscUtils.classCastForObject(target);
    }
}
