package bridgeapi;

import codec.BridgeCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The native bridge API's shared codec, made on first use. */
public final class BridgeApiCompanion {

    public static final Lazy<Object> codec = LazyKt.lazy(BridgeCodec::new);

    private BridgeApiCompanion() {
    }
}
