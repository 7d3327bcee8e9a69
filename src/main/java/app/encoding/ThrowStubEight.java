/*
 * An Encoder whose encode throws whatever MiscUtils.classCastForObject builds from the source.
 * When the class loads, INSTANCE is created first and then the static block runs, because static
 * initializers run in textual order.
 */
package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubEight implements Encoder {
    public static final ThrowStubEight INSTANCE = new ThrowStubEight();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        Class<ChainTarget> markerLevel1 = ChainTarget.class;
        Class<ChainTarget> markerLevel2 = ChainTarget.class;
        Class<ChainTarget> markerLevel3 = ChainTarget.class;
        // Inside out: mapOfClass(markerLevel1, seed 1) feeds createFrom with 2, then levels 2 and
        // 3 add createFrom 3 and 4, and the outer mapOfClass feeds wrapUnmodifiable.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel3,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel2, StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel1, new ChainSeed(1)), 2)), 3)), 4)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
