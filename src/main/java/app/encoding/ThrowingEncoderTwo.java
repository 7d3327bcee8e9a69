package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;

public final class ThrowingEncoderTwo implements Encoder {

    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();

    // Encoding this type is not supported; always throws.
    @Override
    public void encode(Object obj, Object obj2) {
        // Every call throws the exception built from the object, whatever the second argument
        // holds, so its registered type can never be written.
        throw MiscUtils.classCastForObject(obj);
    }

    static {
        // Runs once when the class loads, building two nested FieldProperty maps, tag 2 wrapped
        // around a seed of 1; the result is not kept.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)));
    }
}
