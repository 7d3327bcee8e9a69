/*
 * An Encoder whose encode throws what MiscUtils.classCastForObject builds from the source,
 * ignoring the target. INSTANCE is assigned before the static block runs, because static
 * initializers run in textual order.
 */
package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubSix implements Encoder {
    public static final ThrowStubSix INSTANCE = new ThrowStubSix();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        // The five marker locals all hold ChainTarget.class, so each level keys on the same class
        // and only the createFrom integer differs.
        Class<ChainTarget> markerLevel1 = ChainTarget.class;
        Class<ChainTarget> markerLevel2 = ChainTarget.class;
        Class<ChainTarget> markerLevel3 = ChainTarget.class;
        Class<ChainTarget> markerLevel4 = ChainTarget.class;
        Class<ChainTarget> markerLevel5 = ChainTarget.class;
        // Inside out: mapOfClass(markerLevel1, seed 1) goes to createFrom with 2, then each of
        // markerLevel2 to markerLevel5 adds a level with 3 to 6, and the outer mapOfClass feeds
        // wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel5,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel4,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel3,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel2, StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel1, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
