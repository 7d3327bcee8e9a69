package app.encoding;

import app.text2.MiscUtils;

import app.devicesetup.adapter.LogUtil;

import app.encoder.Encoder;

public final class ThrowStubSix implements Encoder {
    /**
     * Created before the static block runs, because static initializers execute in textual order.
     */
    public static final ThrowStubSix INSTANCE = new ThrowStubSix();

    // Nested field chain, evaluated once when the class is loaded.
    static {
        // All five locals hold the same FieldMarker.class; the names only track the nesting level.
        Class<FieldMarker> markerLevel1 = FieldMarker.class;
        Class<FieldMarker> markerLevel2 = FieldMarker.class;
        Class<FieldMarker> markerLevel3 = FieldMarker.class;
        Class<FieldMarker> markerLevel4 = FieldMarker.class;
        Class<FieldMarker> markerLevel5 = FieldMarker.class;
        // Five nest calls wrap tag 1 with depths 2 through 6, level 1 innermost and level 5
        // outermost.
        FieldChain.seal(LogUtil.pair(FieldMarker.class,
                FieldChain.nest(LogUtil.pair(markerLevel5,
                FieldChain.nest(LogUtil.pair(markerLevel4,
                FieldChain.nest(LogUtil.pair(markerLevel3,
                FieldChain.nest(LogUtil.pair(markerLevel2, FieldChain.nest(LogUtil.pair(markerLevel1, new FieldTag(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    // Always throws for the given value.
    @Override
    public final void encode(Object source, Object target) {
        throw MiscUtils.classCastForObject(source);
    }
}
