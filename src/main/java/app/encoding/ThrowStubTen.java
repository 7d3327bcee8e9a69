package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.LogUtil;

import app.encoder.Encoder;

public final class ThrowStubTen implements Encoder {
    /**
     * Assigned before the static block runs, because static initializers execute in textual order.
     */
    public static final ThrowStubTen INSTANCE = new ThrowStubTen();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        Class<FieldMarker> markerLevel1 = FieldMarker.class;
        // The tag with value 1 sits innermost; the single nest call wraps it at depth 2.
        FieldChain.seal(LogUtil.pair(FieldMarker.class, FieldChain.nest(LogUtil.pair(markerLevel1, new FieldTag(1)), 2)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
