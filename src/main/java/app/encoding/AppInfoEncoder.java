/*
 * Serializes a TransportConfig into an EncodingSink as fourteen named fields. The static
 * initializer builds one FieldDescriptor per field from a name and an unmodifiable copy of a map
 * made by CommonHelper.mapOfClass with a ChainSeed numbered 1 to 14 in declaration order. encode
 * then writes the fields in that same order, reading TransportConfig attributes and passing null
 * for three descriptors. The class has no instance fields, so the single shared INSTANCE serves
 * every caller.
 */
package app.encoding;

import java.io.IOException;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

public final class AppInfoEncoder implements Encoder {
    /**
     * Static initializers run in textual order, so this is created before the descriptors exist.
     * That is harmless because encode reads them only when called, after class initialization has
     * finished.
     */
    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();
    public static final FieldDescriptor APP_ID;
    public static final FieldDescriptor APP_VERSION;
    public static final FieldDescriptor FIREBASE_PROJECT_ID;
    public static final FieldDescriptor ML_SDK_VERSION;
    public static final FieldDescriptor TFLITE_SCHEMA_VERSION;
    public static final FieldDescriptor GCM_SENDER_ID;
    public static final FieldDescriptor API_KEY;
    public static final FieldDescriptor LANGUAGES;
    public static final FieldDescriptor ML_SDK_INSTANCE_ID;
    public static final FieldDescriptor IS_CLEARCUT_CLIENT;
    public static final FieldDescriptor IS_STANDALONE_MLKIT;
    public static final FieldDescriptor IS_JSON_LOGGING;
    public static final FieldDescriptor BUILD_LEVEL;
    public static final FieldDescriptor OPTIONAL_MODULE_VERSION;

    static {
        // Each descriptor gets its own map built from a distinct ChainSeed number. The numbers
        // follow declaration order, 1 for APP_ID up to 14 for OPTIONAL_MODULE_VERSION.
        HashMap map = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(1));
        APP_ID = new FieldDescriptor("appId", CommonHelper.copyUnmodifiable(map));
        HashMap map1 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(2));
        APP_VERSION = new FieldDescriptor("appVersion", CommonHelper.copyUnmodifiable(map1));
        HashMap map2 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(3));
        FIREBASE_PROJECT_ID = new FieldDescriptor("firebaseProjectId", CommonHelper.copyUnmodifiable(map2));
        HashMap map3 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(4));
        ML_SDK_VERSION = new FieldDescriptor("mlSdkVersion", CommonHelper.copyUnmodifiable(map3));
        HashMap map4 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(5));
        TFLITE_SCHEMA_VERSION = new FieldDescriptor("tfliteSchemaVersion", CommonHelper.copyUnmodifiable(map4));
        HashMap map5 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(6));
        GCM_SENDER_ID = new FieldDescriptor("gcmSenderId", CommonHelper.copyUnmodifiable(map5));
        HashMap map6 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(7));
        API_KEY = new FieldDescriptor("apiKey", CommonHelper.copyUnmodifiable(map6));
        HashMap map7 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(8));
        LANGUAGES = new FieldDescriptor("languages", CommonHelper.copyUnmodifiable(map7));
        HashMap map8 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(9));
        ML_SDK_INSTANCE_ID = new FieldDescriptor("mlSdkInstanceId", CommonHelper.copyUnmodifiable(map8));
        HashMap map9 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(10));
        IS_CLEARCUT_CLIENT = new FieldDescriptor("isClearcutClient", CommonHelper.copyUnmodifiable(map9));
        HashMap map10 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(11));
        IS_STANDALONE_MLKIT = new FieldDescriptor("isStandaloneMlkit", CommonHelper.copyUnmodifiable(map10));
        HashMap map11 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(12));
        IS_JSON_LOGGING = new FieldDescriptor("isJsonLogging", CommonHelper.copyUnmodifiable(map11));
        HashMap map12 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(13));
        BUILD_LEVEL = new FieldDescriptor("buildLevel", CommonHelper.copyUnmodifiable(map12));
        HashMap map13 = CommonHelper.mapOfClass(ChainTarget.class, new ChainSeed(14));
        OPTIONAL_MODULE_VERSION = new FieldDescriptor("optionalModuleVersion", CommonHelper.copyUnmodifiable(map13));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both casts happen before the first add. A wrong obj or context type therefore throws
        // ClassCastException with nothing written to the sink.
        TransportConfig transportConfig = (TransportConfig) obj;
        EncodingSink sink = (EncodingSink) context;
        // The attribute paired with each descriptor is fixed here: token goes under APP_ID,
        // senderId under APP_VERSION, packageName under ML_SDK_VERSION, and so on. Changing a
        // pairing or the call order changes the encoded output.
        sink.add(APP_ID, transportConfig.token);
        sink.add(APP_VERSION, transportConfig.senderId);
        // FIREBASE_PROJECT_ID, GCM_SENDER_ID and API_KEY always receive null instead of a
        // TransportConfig value. How a null is emitted is left to the sink.
        sink.add(FIREBASE_PROJECT_ID, null);
        sink.add(ML_SDK_VERSION, transportConfig.packageName);
        sink.add(TFLITE_SCHEMA_VERSION, transportConfig.messageType);
        sink.add(GCM_SENDER_ID, null);
        sink.add(API_KEY, null);
        sink.add(LANGUAGES, transportConfig.priority);
        sink.add(ML_SDK_INSTANCE_ID, transportConfig.collapseKey);
        // analyticsEnabled, notificationEnabled and direct fill IS_CLEARCUT_CLIENT,
        // IS_STANDALONE_MLKIT and IS_JSON_LOGGING in turn.
        sink.add(IS_CLEARCUT_CLIENT, transportConfig.analyticsEnabled);
        sink.add(IS_STANDALONE_MLKIT, transportConfig.notificationEnabled);
        sink.add(IS_JSON_LOGGING, transportConfig.direct);
        sink.add(BUILD_LEVEL, transportConfig.ttl);
        sink.add(OPTIONAL_MODULE_VERSION, transportConfig.sentTime);
    }
}
