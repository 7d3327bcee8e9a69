package app.encoding;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import encoders.Encoder;
import encoders.EncodingSink;
import encoders.EncodedField;

public final class ProfilerEventEncoder implements Encoder {
    public static final ProfilerEventEncoder INSTANCE = new ProfilerEventEncoder();
    public static final EncodedField durationMsField;
    public static final EncodedField errorCodeField;
    public static final EncodedField isColdCallField;
    public static final EncodedField autoManageModelOnBackgroundField;
    public static final EncodedField autoManageModelOnLowMemoryField;
    public static final EncodedField isNnApiEnabledField;
    public static final EncodedField eventsCountField;
    public static final EncodedField otherErrorsField;
    public static final EncodedField remoteConfigValueForAccelerationField;
    public static final EncodedField isAcceleratedField;

    static {
        HashMap map = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(1));
        durationMsField = new EncodedField("durationMs", CommonHelper.freeze(map));
        HashMap map1 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(2));
        errorCodeField = new EncodedField("errorCode", CommonHelper.freeze(map1));
        HashMap map2 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(3));
        isColdCallField = new EncodedField("isColdCall", CommonHelper.freeze(map2));
        HashMap map3 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(4));
        autoManageModelOnBackgroundField = new EncodedField("autoManageModelOnBackground", CommonHelper.freeze(map3));
        HashMap map4 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(5));
        autoManageModelOnLowMemoryField = new EncodedField("autoManageModelOnLowMemory", CommonHelper.freeze(map4));
        HashMap map5 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(6));
        isNnApiEnabledField = new EncodedField("isNnApiEnabled", CommonHelper.freeze(map5));
        HashMap map6 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(7));
        eventsCountField = new EncodedField("eventsCount", CommonHelper.freeze(map6));
        HashMap map7 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(8));
        otherErrorsField = new EncodedField("otherErrors", CommonHelper.freeze(map7));
        HashMap map8 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(9));
        remoteConfigValueForAccelerationField = new EncodedField("remoteConfigValueForAcceleration", CommonHelper.freeze(map8));
        HashMap map9 = CommonHelper.mapOf(ChainTarget.class, new ChainSeed(10));
        isAcceleratedField = new EncodedField("isAccelerated", CommonHelper.freeze(map9));
    }

    @Override
    public final void encode(Object obj, Object objectSink) throws IOException {
        // A non-ProfileEventSnapshot object or a sink that is not an EncodingSink throws
        // ClassCastException before any field is written.
        ProfileEventSnapshot profileEventSnapshot = (ProfileEventSnapshot) obj;
        EncodingSink objectEncoderContext = (EncodingSink) objectSink;
        // Fields are written in tag order, 1 through 10.
        objectEncoderContext.encode(durationMsField, profileEventSnapshot.durationMs);
        objectEncoderContext.encode(errorCodeField, profileEventSnapshot.errorCode);
        objectEncoderContext.encode(isColdCallField, profileEventSnapshot.isColdCall);
        objectEncoderContext.encode(autoManageModelOnBackgroundField, profileEventSnapshot.autoManageModelOnBackground);
        objectEncoderContext.encode(autoManageModelOnLowMemoryField, profileEventSnapshot.autoManageModelOnLowMemory);
        // The last five fields are always written as null, whatever the snapshot holds; only the
        // first five carry values from the snapshot.
        objectEncoderContext.encode(isNnApiEnabledField, null);
        objectEncoderContext.encode(eventsCountField, null);
        objectEncoderContext.encode(otherErrorsField, null);
        objectEncoderContext.encode(remoteConfigValueForAccelerationField, null);
        objectEncoderContext.encode(isAcceleratedField, null);
    }
}
