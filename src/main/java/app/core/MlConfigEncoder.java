/*
 * Serializes a BarcodeConfig into an EncodingSink as fourteen named fields. Each field descriptor
 * is tagged with an ExpressionMarker holding its ChainStep number, 1 to 14. encode casts both
 * arguments, then adds every descriptor in step order. Three keys, firebaseProjectId, gcmSenderId
 * and apiKey, always receive null; each of the others takes one config field. The singleton
 * INSTANCE and the static descriptors are built once when the class loads and are shared by all
 * callers.
 */
package app.core;

import java.io.IOException;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.StringFormatter;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

public final class MlConfigEncoder implements Encoder {

  public static final MlConfigEncoder INSTANCE = new MlConfigEncoder();

  /**
   * Each descriptor pairs a field name with an unmodifiable copy of a one-entry map from
   * ExpressionMarker.class to a ChainStep. The step numbers run 1 to 14 in declaration order and
   * none repeats.
   */
  public static final FieldDescriptor appIdKey =
      new FieldDescriptor("appId", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1))));

  public static final FieldDescriptor appVersionKey =
      new FieldDescriptor("appVersion", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(2))));

  public static final FieldDescriptor firebaseProjectIdKey =
      new FieldDescriptor(
          "firebaseProjectId",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(3))));

  public static final FieldDescriptor mlSdkVersionKey =
      new FieldDescriptor("mlSdkVersion", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(4))));

  public static final FieldDescriptor tfliteSchemaVersionKey =
      new FieldDescriptor(
          "tfliteSchemaVersion",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(5))));

  public static final FieldDescriptor gcmSenderIdKey =
      new FieldDescriptor("gcmSenderId", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(6))));

  public static final FieldDescriptor apiKeyKey =
      new FieldDescriptor("apiKey", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(7))));

  public static final FieldDescriptor languagesKey =
      new FieldDescriptor("languages", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(8))));

  public static final FieldDescriptor mlSdkInstanceIdKey =
      new FieldDescriptor(
          "mlSdkInstanceId",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(9))));

  public static final FieldDescriptor isClearcutClientKey =
      new FieldDescriptor(
          "isClearcutClient",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(10))));

  public static final FieldDescriptor isStandaloneMlkitKey =
      new FieldDescriptor(
          "isStandaloneMlkit",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(11))));

  public static final FieldDescriptor isJsonLoggingKey =
      new FieldDescriptor(
          "isJsonLogging",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(12))));

  public static final FieldDescriptor buildLevelKey =
      new FieldDescriptor("buildLevel", CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(13))));

  public static final FieldDescriptor optionalModuleVersionKey =
      new FieldDescriptor(
          "optionalModuleVersion",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(14))));

  @Override
  public void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Both casts come before the first add, so a wrong argument type fails with ClassCastException
    // before anything is written to the sink.
    BarcodeConfig barcodeConfig = (BarcodeConfig) obj;
    EncodingSink objectEncoderContext2 = (EncodingSink) objectEncoderContext;
    // Descriptor names differ from the config fields they carry. appId takes appName,
    // tfliteSchemaVersion takes deviceId, languages takes region and mlSdkInstanceId takes token.
    // The three is-keys take enableLogging, enableAnalytics and enableDebug, buildLevel takes
    // timeoutMillis, and optionalModuleVersion takes retryCount.
    objectEncoderContext2.add(appIdKey, barcodeConfig.appName);
    objectEncoderContext2.add(appVersionKey, barcodeConfig.appVersion);
    // Null is passed explicitly here and for gcmSenderId and apiKey, whatever the config holds;
    // what the sink does with a null value is decided by EncodingSink.
    objectEncoderContext2.add(firebaseProjectIdKey, (Object) null);
    objectEncoderContext2.add(mlSdkVersionKey, barcodeConfig.sdkVersion);
    objectEncoderContext2.add(tfliteSchemaVersionKey, barcodeConfig.deviceId);
    objectEncoderContext2.add(gcmSenderIdKey, (Object) null);
    objectEncoderContext2.add(apiKeyKey, (Object) null);
    objectEncoderContext2.add(languagesKey, barcodeConfig.region);
    objectEncoderContext2.add(mlSdkInstanceIdKey, barcodeConfig.token);
    objectEncoderContext2.add(isClearcutClientKey, barcodeConfig.enableLogging);
    objectEncoderContext2.add(isStandaloneMlkitKey, barcodeConfig.enableAnalytics);
    objectEncoderContext2.add(isJsonLoggingKey, barcodeConfig.enableDebug);
    objectEncoderContext2.add(buildLevelKey, barcodeConfig.timeoutMillis);
    objectEncoderContext2.add(optionalModuleVersionKey, barcodeConfig.retryCount);
  }
}
