package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * An encoder that always throws when called. Its only lasting effect is the one-time registration
 * when the class loads.
 */
public final class ThrowingEncoder03 implements ObjectEncoder {

    public static final ThrowingEncoder03 INSTANCE = new ThrowingEncoder03();

    @Override public final void encode(final Object value, final Object sink) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // A three-level tag chain, the same shape as in ThrowingEncoder01.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }
}
