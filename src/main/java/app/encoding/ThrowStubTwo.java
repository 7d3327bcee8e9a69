package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.LogUtil;

import app.encoder.Encoder;

public final class ThrowStubTwo implements Encoder {
    /**
     * Assigned before the static block below runs, since static initializers run in textual order.
     */
    public static final ThrowStubTwo INSTANCE = new ThrowStubTwo();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        // Both locals hold FieldMarker.class; only their place in the chain differs.
        Class<FieldMarker> markerLevel1 = FieldMarker.class;
        Class<FieldMarker> markerLevel2 = FieldMarker.class;
        // Depths count outward from tag 1: 2 for the inner nest, 3 for the outer.
        FieldChain.seal(LogUtil.pair(FieldMarker.class,
                FieldChain.nest(LogUtil.pair(markerLevel2, FieldChain.nest(LogUtil.pair(markerLevel1, new FieldTag(1)), 2)), 3)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
