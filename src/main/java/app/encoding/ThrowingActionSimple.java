package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Single shared instance; registration runs once, when the class is first initialised.
 */
public final class ThrowingActionSimple implements Encoder {
    public static final ThrowingActionSimple INSTANCE = new ThrowingActionSimple();

    // Always fails with a cast error for the given value.
    @Override
    public final void encode(Object value, Object extra) {
        throw MiscUtils.classCastForObject(value);
    }

    // Registers the class mapping when the class is loaded.
    static {
        // Registers the base ChainSeed mapping with no wrapping.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }
}
