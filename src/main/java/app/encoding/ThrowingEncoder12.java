package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * An encoder that always throws. Loading the class registers a tag chain four levels deep.
 */
public final class ThrowingEncoder12 implements ObjectEncoder {

    public static final ThrowingEncoder12 INSTANCE = new ThrowingEncoder12();

    @Override public final void encode(final Object value, final Object sink) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // The tags nest from 1 at the innermost level out to 4, applied once when the class loads.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)));
    }
}
