package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingEncoder implements Encoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    // Encoding this type is not supported; always throws.
    @Override
    public void encode(Object obj, Object obj2) {
        // Every call throws the exception built from the object, whatever the second argument
        // holds.
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        // Runs once when the class loads, before INSTANCE is first used; it nests three
        // FieldProperty maps tagged 2 and 3 around a seed of 1.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }
}
