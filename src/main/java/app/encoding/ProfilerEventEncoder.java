package app.encoding;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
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
        HashMap map = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
        durationMsField = new EncodedField("durationMs", CommonHelper.copyUnmodifiable(map));
        HashMap map1 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(2));
        errorCodeField = new EncodedField("errorCode", CommonHelper.copyUnmodifiable(map1));
        HashMap map2 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(3));
        isColdCallField = new EncodedField("isColdCall", CommonHelper.copyUnmodifiable(map2));
        HashMap map3 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(4));
        autoManageModelOnBackgroundField = new EncodedField("autoManageModelOnBackground", CommonHelper.copyUnmodifiable(map3));
        HashMap map4 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(5));
        autoManageModelOnLowMemoryField = new EncodedField("autoManageModelOnLowMemory", CommonHelper.copyUnmodifiable(map4));
        HashMap map5 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(6));
        isNnApiEnabledField = new EncodedField("isNnApiEnabled", CommonHelper.copyUnmodifiable(map5));
        HashMap map6 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(7));
        eventsCountField = new EncodedField("eventsCount", CommonHelper.copyUnmodifiable(map6));
        HashMap map7 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(8));
        otherErrorsField = new EncodedField("otherErrors", CommonHelper.copyUnmodifiable(map7));
        HashMap map8 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(9));
        remoteConfigValueForAccelerationField = new EncodedField("remoteConfigValueForAcceleration", CommonHelper.copyUnmodifiable(map8));
        HashMap map9 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(10));
        isAcceleratedField = new EncodedField("isAccelerated", CommonHelper.copyUnmodifiable(map9));
    }

    @Override
    public final void encode(Object obj, Object objectSink) throws IOException {
        // A non-ProfileEventSnapshot object or a sink that is not an EncodingSink throws
        // ClassCastException before any field is written.
        ProfileEventSnapshot profileEventSnapshot = (ProfileEventSnapshot) obj;
        EncodingSink objectEncoderContext = (EncodingSink) objectSink;
        // Fields are written in tag order, 1 through 10.
        objectEncoderContext.add(durationMsField, profileEventSnapshot.durationMs);
        objectEncoderContext.add(errorCodeField, profileEventSnapshot.errorCode);
        objectEncoderContext.add(isColdCallField, profileEventSnapshot.isColdCall);
        objectEncoderContext.add(autoManageModelOnBackgroundField, profileEventSnapshot.autoManageModelOnBackground);
        objectEncoderContext.add(autoManageModelOnLowMemoryField, profileEventSnapshot.autoManageModelOnLowMemory);
        // The last five fields are always written as null, whatever the snapshot holds; only the
        // first five carry values from the snapshot.
        objectEncoderContext.add(isNnApiEnabledField, null);
        objectEncoderContext.add(eventsCountField, null);
        objectEncoderContext.add(otherErrorsField, null);
        objectEncoderContext.add(remoteConfigValueForAccelerationField, null);
        objectEncoderContext.add(isAcceleratedField, null);
    }
}
