package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * An encoder that never writes anything. Any call to encode throws whatever MiscUtils.unsupported
 * builds from the value.
 */
public final class ThrowingEncoder01 implements ObjectEncoder {

    public static final ThrowingEncoder01 INSTANCE = new ThrowingEncoder01();

    @Override public final void encode(final Object value, final Object sink) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // The registration runs once, when the class is loaded. It nests tags 1, 2 and 3, each
        // level wrapping the one inside it.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }
}
