/*
 * An Encoder whose encode throws the exception that MiscUtils.classCastForObject builds from the
 * source, and never reads the target. Loading the class sets INSTANCE first and then runs the
 * static block, because static initializers run in textual order.
 */
package app.encoding;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;


import app.encoding.Encoder;

public final class ThrowStubFour implements Encoder {
    public static final ThrowStubFour INSTANCE = new ThrowStubFour();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        // All eleven marker locals hold ChainTarget.class, so every level of the chain keys on the
        // same class; only the integer passed to createFrom changes.
        Class<ChainTarget> markerLevel1 = ChainTarget.class;
        Class<ChainTarget> markerLevel2 = ChainTarget.class;
        Class<ChainTarget> markerLevel3 = ChainTarget.class;
        Class<ChainTarget> markerLevel4 = ChainTarget.class;
        Class<ChainTarget> markerLevel5 = ChainTarget.class;
        Class<ChainTarget> markerLevel6 = ChainTarget.class;
        Class<ChainTarget> markerLevel7 = ChainTarget.class;
        Class<ChainTarget> markerLevel8 = ChainTarget.class;
        Class<ChainTarget> markerLevel9 = ChainTarget.class;
        Class<ChainTarget> markerLevel10 = ChainTarget.class;
        Class<ChainTarget> markerLevel11 = ChainTarget.class;
        // Reads inside out: mapOfClass(markerLevel1, seed 1) goes to createFrom with 2, that
        // result goes to mapOfClass(markerLevel2) and createFrom with 3, and so on up to
        // markerLevel11 with 12. The outermost mapOfClass on ChainTarget.class then feeds
        // wrapUnmodifiable, making twelve mapOfClass and eleven createFrom calls in all.
        StringFormatter.wrapUnmodifiable(CommonHelper.mapOfClass(ChainTarget.class,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel11,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel10,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel9,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel8,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel7,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel6,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel5,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel4,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel3,
                StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel2, StringFormatter.createFrom(CommonHelper.mapOfClass(markerLevel1, new ChainSeed(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
