package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubNine implements Encoder {
    /**
     * Created before the static block runs, since static initializers run in textual order.
     */
    public static final ThrowStubNine INSTANCE = new ThrowStubNine();

    // Field chain, evaluated once when the class is loaded.
    static {
        // No nesting here: tag 1 is paired and sealed directly.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
