package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * An encoder that always throws when called. Its static block registers a deeper tag chain than
 * most.
 */
public final class ThrowingEncoder02 implements ObjectEncoder {

    public static final ThrowingEncoder02 INSTANCE = new ThrowingEncoder02();

    @Override public final void encode(final Object value, final Object sink) {
        throw MiscUtils.classCastForObject(value);
    }

    static {
        // The tags nest from 1 at the innermost level out to 8. That is eight wrapping levels, one
        // withTag call for each number from 2 to 8.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class,
            StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)), 2)), 3)), 4)), 5)),
            6)), 7)), 8)));
    }
}
