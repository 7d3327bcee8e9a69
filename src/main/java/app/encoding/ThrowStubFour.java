package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.LogUtil;

import app.encoder.Encoder;

public final class ThrowStubFour implements Encoder {
    /**
     * Assigned before the static block runs, because static initializers execute in textual order.
     */
    public static final ThrowStubFour INSTANCE = new ThrowStubFour();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        // All eleven locals hold the same FieldMarker.class; the names only mark nesting position.
        Class<FieldMarker> markerLevel1 = FieldMarker.class;
        Class<FieldMarker> markerLevel2 = FieldMarker.class;
        Class<FieldMarker> markerLevel3 = FieldMarker.class;
        Class<FieldMarker> markerLevel4 = FieldMarker.class;
        Class<FieldMarker> markerLevel5 = FieldMarker.class;
        Class<FieldMarker> markerLevel6 = FieldMarker.class;
        Class<FieldMarker> markerLevel7 = FieldMarker.class;
        Class<FieldMarker> markerLevel8 = FieldMarker.class;
        Class<FieldMarker> markerLevel9 = FieldMarker.class;
        Class<FieldMarker> markerLevel10 = FieldMarker.class;
        Class<FieldMarker> markerLevel11 = FieldMarker.class;
        // Eleven nest calls wrap tag 1 with depths 2 through 12, level 1 innermost and level 11
        // outermost. The outermost pair uses FieldMarker.class directly.
        FieldChain.seal(LogUtil.pair(FieldMarker.class,
                FieldChain.nest(LogUtil.pair(markerLevel11,
                FieldChain.nest(LogUtil.pair(markerLevel10,
                FieldChain.nest(LogUtil.pair(markerLevel9,
                FieldChain.nest(LogUtil.pair(markerLevel8,
                FieldChain.nest(LogUtil.pair(markerLevel7,
                FieldChain.nest(LogUtil.pair(markerLevel6,
                FieldChain.nest(LogUtil.pair(markerLevel5,
                FieldChain.nest(LogUtil.pair(markerLevel4,
                FieldChain.nest(LogUtil.pair(markerLevel3,
                FieldChain.nest(LogUtil.pair(markerLevel2, FieldChain.nest(LogUtil.pair(markerLevel1, new FieldTag(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        // target is never read or written; only source reaches the thrown exception.
        throw MiscUtils.classCastForObject(source);
    }
}
