package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubOne implements Encoder {
    /**
     * Created before the static block runs, because static initializers execute in textual order.
     */
    public static final ThrowStubOne INSTANCE = new ThrowStubOne();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        Class<ChainTarget> markerLevel1 = ChainTarget.class;
        // The tag with value 1 sits innermost; the single nest call wraps it at depth 2.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel1, new ChainSeed(1)), 2)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
