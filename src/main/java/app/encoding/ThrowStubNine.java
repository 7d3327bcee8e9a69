package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.LogUtil;

import app.encoder.Encoder;

public final class ThrowStubNine implements Encoder {
    /**
     * Created before the static block runs, since static initializers run in textual order.
     */
    public static final ThrowStubNine INSTANCE = new ThrowStubNine();

    // Field chain, evaluated once when the class is loaded.
    static {
        // No nesting here: tag 1 is paired and sealed directly.
        FieldChain.seal(LogUtil.pair(FieldMarker.class, new FieldTag(1)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
