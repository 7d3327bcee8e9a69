package app.encoding;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;
import app.encoding.EncodingSink;

public final class ProfilerEventEncoder implements Encoder {
    public static final ProfilerEventEncoder INSTANCE = new ProfilerEventEncoder();
    public static final FieldDescriptor durationMsField;
    public static final FieldDescriptor errorCodeField;
    public static final FieldDescriptor isColdCallField;
    public static final FieldDescriptor autoManageModelOnBackgroundField;
    public static final FieldDescriptor autoManageModelOnLowMemoryField;
    public static final FieldDescriptor isNnApiEnabledField;
    public static final FieldDescriptor eventsCountField;
    public static final FieldDescriptor otherErrorsField;
    public static final FieldDescriptor remoteConfigValueForAccelerationField;
    public static final FieldDescriptor isAcceleratedField;

    static {
        HashMap map = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
        durationMsField = new FieldDescriptor("durationMs", CommonHelper.copyUnmodifiable(map));
        HashMap map1 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(2));
        errorCodeField = new FieldDescriptor("errorCode", CommonHelper.copyUnmodifiable(map1));
        HashMap map2 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(3));
        isColdCallField = new FieldDescriptor("isColdCall", CommonHelper.copyUnmodifiable(map2));
        HashMap map3 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(4));
        autoManageModelOnBackgroundField = new FieldDescriptor("autoManageModelOnBackground", CommonHelper.copyUnmodifiable(map3));
        HashMap map4 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(5));
        autoManageModelOnLowMemoryField = new FieldDescriptor("autoManageModelOnLowMemory", CommonHelper.copyUnmodifiable(map4));
        HashMap map5 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(6));
        isNnApiEnabledField = new FieldDescriptor("isNnApiEnabled", CommonHelper.copyUnmodifiable(map5));
        HashMap map6 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(7));
        eventsCountField = new FieldDescriptor("eventsCount", CommonHelper.copyUnmodifiable(map6));
        HashMap map7 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(8));
        otherErrorsField = new FieldDescriptor("otherErrors", CommonHelper.copyUnmodifiable(map7));
        HashMap map8 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(9));
        remoteConfigValueForAccelerationField = new FieldDescriptor("remoteConfigValueForAcceleration", CommonHelper.copyUnmodifiable(map8));
        HashMap map9 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(10));
        isAcceleratedField = new FieldDescriptor("isAccelerated", CommonHelper.copyUnmodifiable(map9));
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
