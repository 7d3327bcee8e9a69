package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.LogUtil;

import app.encoder.Encoder;

public final class ThrowStubEight implements Encoder {
    /**
     * Assigned before the static block runs, because static initializers execute in textual order.
     */
    public static final ThrowStubEight INSTANCE = new ThrowStubEight();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        // The three locals are the same FieldMarker.class; only their place in the chain differs.
        Class<FieldMarker> markerLevel1 = FieldMarker.class;
        Class<FieldMarker> markerLevel2 = FieldMarker.class;
        Class<FieldMarker> markerLevel3 = FieldMarker.class;
        // Three nest calls give depths 2, 3 and 4 around tag 1, with level 3 outermost.
        FieldChain.seal(LogUtil.pair(FieldMarker.class,
                FieldChain.nest(LogUtil.pair(markerLevel3,
                FieldChain.nest(LogUtil.pair(markerLevel2, FieldChain.nest(LogUtil.pair(markerLevel1, new FieldTag(1)), 2)), 3)), 4)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
