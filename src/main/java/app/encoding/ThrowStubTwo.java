/*
 * An Encoder whose encode throws what MiscUtils.classCastForObject builds from the source.
 * INSTANCE is assigned before the static block runs.
 */
package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubTwo implements Encoder {
    public static final ThrowStubTwo INSTANCE = new ThrowStubTwo();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        Class<ChainTarget> markerLevel1 = ChainTarget.class;
        Class<ChainTarget> markerLevel2 = ChainTarget.class;
        // Inside out: mapOfClass(markerLevel1, seed 1) feeds createFrom with 2, markerLevel2 adds
        // createFrom with 3, and the outer mapOfClass feeds wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel2, StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel1, new ChainSeed(1)), 2)), 3)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
