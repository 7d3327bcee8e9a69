package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Single shared instance; the mapping is registered once, when the class is first initialised.
 */
public final class ThrowingActionAlt implements Encoder {
    public static final ThrowingActionAlt INSTANCE = new ThrowingActionAlt();

    // Always fails with a cast error for the given value.
    @Override
    public final void encode(Object value, Object extra) {
        throw MiscUtils.classCastForObject(value);
    }

    // Registers the class mapping when the class is loaded.
    static {
        // Registers one level of wrapping with 2 around the base ChainSeed mapping.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
    }
}
