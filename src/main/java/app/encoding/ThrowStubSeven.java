package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubSeven implements Encoder {
    /**
     * Created before the static block runs, as static initializers execute in textual order.
     */
    public static final ThrowStubSeven INSTANCE = new ThrowStubSeven();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        Class<ChainTarget> markerLevel1 = ChainTarget.class;
        // The tag with value 1 sits innermost; one nest call wraps it at depth 2.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class, StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel1, new ChainSeed(1)), 2)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
