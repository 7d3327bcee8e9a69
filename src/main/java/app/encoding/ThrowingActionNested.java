package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

/**
 * Single shared instance; the mapping is registered once, when the class is first initialised.
 */
public final class ThrowingActionNested implements Encoder {
    public static final ThrowingActionNested INSTANCE = new ThrowingActionNested();

    // Always fails with a cast error for the given value.
    @Override
    public final void encode(Object value, Object extra) {
        throw MiscUtils.classCastForObject(value);
    }

    // Registers the nested class mapping when the class is loaded.
    static {
        // Wraps the base mapping three times, with 2, 3 and 4, innermost first, and registers the
        // outermost result.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)));
    }
}
