package app.core;

import java.io.IOException;

import app.devicesetup.adapter.LogUtil;

import app.encoding.StringFormatter;

import app.encoding.spi.Encoder;
import app.encoding.spi.EncodingSink;
import app.encoding.spi.FieldDescriptor;

/**
 * Stateless encoder for one event type; all field metadata lives in static descriptors, so the
 * single INSTANCE can be shared and reused for every call.
 */
public final class LogEventEncoder implements Encoder {

  /**
   * Shared instance; the class holds no mutable state, so callers use this instead of creating new
   * encoders.
   */
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  /**
   * Each descriptor pairs a field name with a Protobuf annotation holding its field number. The
   * numbers are not in declaration order (for example clientType is 61 while modelDownloadLogEvent
   * is 3), and each must stay unique within this message, or two fields would share one number.
   */
  public static final FieldDescriptor systemInfo =
      new FieldDescriptor("systemInfo",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(1))));

  public static final FieldDescriptor eventName =
      new FieldDescriptor("eventName",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(2))));

  /**
   * isThickClient uses field number 37 although it is declared third; the declaration order
   * follows the encode order, not the numbering.
   */
  public static final FieldDescriptor isThickClient =
      new FieldDescriptor("isThickClient",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(37))));

  public static final FieldDescriptor clientType =
      new FieldDescriptor("clientType",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(61))));

  public static final FieldDescriptor modelDownloadLogEvent =
      new FieldDescriptor("modelDownloadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(3))));

  public static final FieldDescriptor customModelLoadLogEvent =
      new FieldDescriptor("customModelLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(20))));

  public static final FieldDescriptor customModelInferenceLogEvent =
      new FieldDescriptor("customModelInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(4))));

  public static final FieldDescriptor customModelCreateLogEvent =
      new FieldDescriptor("customModelCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(29))));

  public static final FieldDescriptor onDeviceFaceDetectionLogEvent =
      new FieldDescriptor("onDeviceFaceDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(5))));

  public static final FieldDescriptor onDeviceFaceLoadLogEvent =
      new FieldDescriptor("onDeviceFaceLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(59))));

  public static final FieldDescriptor onDeviceTextDetectionLogEvent =
      new FieldDescriptor("onDeviceTextDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(6))));

  public static final FieldDescriptor onDeviceTextDetectionLoadLogEvent =
      new FieldDescriptor("onDeviceTextDetectionLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(79))));

  public static final FieldDescriptor onDeviceBarcodeDetectionLogEvent =
      new FieldDescriptor("onDeviceBarcodeDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(7))));

  public static final FieldDescriptor onDeviceBarcodeLoadLogEvent =
      new FieldDescriptor("onDeviceBarcodeLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(58))));

  public static final FieldDescriptor onDeviceImageLabelCreateLogEvent =
      new FieldDescriptor("onDeviceImageLabelCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(48))));

  public static final FieldDescriptor onDeviceImageLabelLoadLogEvent =
      new FieldDescriptor("onDeviceImageLabelLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(49))));

  public static final FieldDescriptor onDeviceImageLabelDetectionLogEvent =
      new FieldDescriptor("onDeviceImageLabelDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(18))));

  public static final FieldDescriptor onDeviceObjectCreateLogEvent =
      new FieldDescriptor("onDeviceObjectCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(26))));

  public static final FieldDescriptor onDeviceObjectLoadLogEvent =
      new FieldDescriptor("onDeviceObjectLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(27))));

  public static final FieldDescriptor onDeviceObjectInferenceLogEvent =
      new FieldDescriptor("onDeviceObjectInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(28))));

  public static final FieldDescriptor onDevicePoseDetectionLogEvent =
      new FieldDescriptor("onDevicePoseDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(44))));

  public static final FieldDescriptor onDeviceSegmentationLogEvent =
      new FieldDescriptor("onDeviceSegmentationLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(45))));

  public static final FieldDescriptor onDeviceSmartReplyLogEvent =
      new FieldDescriptor("onDeviceSmartReplyLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(19))));

  public static final FieldDescriptor onDeviceLanguageIdentificationLogEvent =
      new FieldDescriptor("onDeviceLanguageIdentificationLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(21))));

  public static final FieldDescriptor onDeviceTranslationLogEvent =
      new FieldDescriptor("onDeviceTranslationLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(22))));

  public static final FieldDescriptor cloudFaceDetectionLogEvent =
      new FieldDescriptor("cloudFaceDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(8))));

  public static final FieldDescriptor cloudCropHintDetectionLogEvent =
      new FieldDescriptor("cloudCropHintDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(9))));

  public static final FieldDescriptor cloudDocumentTextDetectionLogEvent =
      new FieldDescriptor("cloudDocumentTextDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(10))));

  public static final FieldDescriptor cloudImagePropertiesDetectionLogEvent =
      new FieldDescriptor("cloudImagePropertiesDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(11))));

  public static final FieldDescriptor cloudImageLabelDetectionLogEvent =
      new FieldDescriptor("cloudImageLabelDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(12))));

  public static final FieldDescriptor cloudLandmarkDetectionLogEvent =
      new FieldDescriptor("cloudLandmarkDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(13))));

  public static final FieldDescriptor cloudLogoDetectionLogEvent =
      new FieldDescriptor("cloudLogoDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(14))));

  public static final FieldDescriptor cloudSafeSearchDetectionLogEvent =
      new FieldDescriptor("cloudSafeSearchDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(15))));

  public static final FieldDescriptor cloudTextDetectionLogEvent =
      new FieldDescriptor("cloudTextDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(16))));

  public static final FieldDescriptor cloudWebSearchDetectionLogEvent =
      new FieldDescriptor("cloudWebSearchDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(17))));

  public static final FieldDescriptor automlImageLabelingCreateLogEvent =
      new FieldDescriptor("automlImageLabelingCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(23))));

  public static final FieldDescriptor automlImageLabelingLoadLogEvent =
      new FieldDescriptor("automlImageLabelingLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(24))));

  public static final FieldDescriptor automlImageLabelingInferenceLogEvent =
      new FieldDescriptor("automlImageLabelingInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(25))));

  public static final FieldDescriptor isModelDownloadedLogEvent =
      new FieldDescriptor("isModelDownloadedLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(39))));

  public static final FieldDescriptor deleteModelLogEvent =
      new FieldDescriptor("deleteModelLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(40))));

  public static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEvent =
      new FieldDescriptor("aggregatedAutomlImageLabelingInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(30))));

  public static final FieldDescriptor aggregatedCustomModelInferenceLogEvent =
      new FieldDescriptor("aggregatedCustomModelInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(31))));

  public static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceFaceDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(32))));

  public static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceBarcodeDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(33))));

  public static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceImageLabelDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(34))));

  public static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEvent =
      new FieldDescriptor("aggregatedOnDeviceObjectInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(35))));

  public static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceTextDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(36))));

  public static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDevicePoseDetectionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(46))));

  public static final FieldDescriptor aggregatedOnDeviceSegmentationLogEvent =
      new FieldDescriptor("aggregatedOnDeviceSegmentationLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(47))));

  /**
   * Field number 69 sits among descriptors numbered in the 40s and 50s; numbers are assigned per
   * field, not by position in this list.
   */
  public static final FieldDescriptor pipelineAccelerationInferenceEvents =
      new FieldDescriptor("pipelineAccelerationInferenceEvents",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(69))));

  public static final FieldDescriptor remoteConfigLogEvent =
      new FieldDescriptor("remoteConfigLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(42))));

  /**
   * Number 50 is the field that carries event.payload in encode, so changing it moves the only
   * event body this encoder writes.
   */
  public static final FieldDescriptor inputImageConstructionLogEvent =
      new FieldDescriptor("inputImageConstructionLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(50))));

  public static final FieldDescriptor leakedHandleEvent =
      new FieldDescriptor("leakedHandleEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(51))));

  public static final FieldDescriptor cameraSourceLogEvent =
      new FieldDescriptor("cameraSourceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(52))));

  public static final FieldDescriptor imageLabelOptionalModuleLogEvent =
      new FieldDescriptor("imageLabelOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(53))));

  public static final FieldDescriptor languageIdentificationOptionalModuleLogEvent =
      new FieldDescriptor("languageIdentificationOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(54))));

  public static final FieldDescriptor faceDetectionOptionalModuleLogEvent =
      new FieldDescriptor("faceDetectionOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(60))));

  /**
   * The document optional-module fields take 85 to 87 while nearby fields use 55 onward; keep each
   * number tied to its name when reordering.
   */
  public static final FieldDescriptor documentDetectionOptionalModuleLogEvent =
      new FieldDescriptor("documentDetectionOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(85))));

  public static final FieldDescriptor documentCroppingOptionalModuleLogEvent =
      new FieldDescriptor("documentCroppingOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(86))));

  public static final FieldDescriptor documentEnhancementOptionalModuleLogEvent =
      new FieldDescriptor("documentEnhancementOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(87))));

  public static final FieldDescriptor nlClassifierOptionalModuleLogEvent =
      new FieldDescriptor("nlClassifierOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(55))));

  public static final FieldDescriptor nlClassifierClientLibraryLogEvent =
      new FieldDescriptor("nlClassifierClientLibraryLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(56))));

  public static final FieldDescriptor accelerationAllowlistLogEvent =
      new FieldDescriptor("accelerationAllowlistLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(57))));

  public static final FieldDescriptor toxicityDetectionCreateEvent =
      new FieldDescriptor("toxicityDetectionCreateEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(62))));

  public static final FieldDescriptor toxicityDetectionLoadEvent =
      new FieldDescriptor("toxicityDetectionLoadEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(63))));

  public static final FieldDescriptor toxicityDetectionInferenceEvent =
      new FieldDescriptor("toxicityDetectionInferenceEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(64))));

  public static final FieldDescriptor barcodeDetectionOptionalModuleLogEvent =
      new FieldDescriptor("barcodeDetectionOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(65))));

  public static final FieldDescriptor customImageLabelOptionalModuleLogEvent =
      new FieldDescriptor("customImageLabelOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(66))));

  public static final FieldDescriptor codeScannerScanApiEvent =
      new FieldDescriptor("codeScannerScanApiEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(67))));

  public static final FieldDescriptor codeScannerOptionalModuleEvent =
      new FieldDescriptor("codeScannerOptionalModuleEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(68))));

  public static final FieldDescriptor onDeviceExplicitContentCreateLogEvent =
      new FieldDescriptor("onDeviceExplicitContentCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(70))));

  public static final FieldDescriptor onDeviceExplicitContentLoadLogEvent =
      new FieldDescriptor("onDeviceExplicitContentLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(71))));

  public static final FieldDescriptor onDeviceExplicitContentInferenceLogEvent =
      new FieldDescriptor("onDeviceExplicitContentInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(72))));

  public static final FieldDescriptor aggregatedOnDeviceExplicitContentLogEvent =
      new FieldDescriptor("aggregatedOnDeviceExplicitContentLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(73))));

  public static final FieldDescriptor onDeviceFaceMeshCreateLogEvent =
      new FieldDescriptor("onDeviceFaceMeshCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(74))));

  public static final FieldDescriptor onDeviceFaceMeshLoadLogEvent =
      new FieldDescriptor("onDeviceFaceMeshLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(75))));

  public static final FieldDescriptor onDeviceFaceMeshLogEvent =
      new FieldDescriptor("onDeviceFaceMeshLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(76))));

  public static final FieldDescriptor aggregatedOnDeviceFaceMeshLogEvent =
      new FieldDescriptor("aggregatedOnDeviceFaceMeshLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(77))));

  public static final FieldDescriptor smartReplyOptionalModuleLogEvent =
      new FieldDescriptor("smartReplyOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(78))));

  public static final FieldDescriptor textDetectionOptionalModuleLogEvent =
      new FieldDescriptor("textDetectionOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(80))));

  public static final FieldDescriptor onDeviceImageQualityAnalysisCreateLogEvent =
      new FieldDescriptor("onDeviceImageQualityAnalysisCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(81))));

  public static final FieldDescriptor onDeviceImageQualityAnalysisLoadLogEvent =
      new FieldDescriptor("onDeviceImageQualityAnalysisLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(82))));

  public static final FieldDescriptor onDeviceImageQualityAnalysisLogEvent =
      new FieldDescriptor("onDeviceImageQualityAnalysisLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(83))));

  public static final FieldDescriptor aggregatedOnDeviceImageQualityAnalysisLogEvent =
      new FieldDescriptor("aggregatedOnDeviceImageQualityAnalysisLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(84))));

  public static final FieldDescriptor imageQualityAnalysisOptionalModuleLogEvent =
      new FieldDescriptor("imageQualityAnalysisOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(88))));

  public static final FieldDescriptor imageCaptioningOptionalModuleLogEvent =
      new FieldDescriptor("imageCaptioningOptionalModuleLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(89))));

  public static final FieldDescriptor onDeviceImageCaptioningCreateLogEvent =
      new FieldDescriptor("onDeviceImageCaptioningCreateLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(90))));

  public static final FieldDescriptor onDeviceImageCaptioningLoadLogEvent =
      new FieldDescriptor("onDeviceImageCaptioningLoadLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(91))));

  public static final FieldDescriptor onDeviceImageCaptioningInferenceLogEvent =
      new FieldDescriptor("onDeviceImageCaptioningInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(92))));

  /**
   * Highest field number here is 93; a new field needs a number not already used above.
   */
  public static final FieldDescriptor aggregatedOnDeviceImageCaptioningInferenceLogEvent =
      new FieldDescriptor("aggregatedOnDeviceImageCaptioningInferenceLogEvent",
          LogUtil.copyOf(StringFormatter.mapOf(Protobuf.class, new ProtobufTag(93))));

  // Only system info, event name and the input image construction event carry values;
  // every other field is written as null.
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // The object is cast without a check, so any argument that is not a BarcodeRequest fails here
    // with ClassCastException before anything reaches the sink; likewise ctx must be an
    // EncodingSink.
    BarcodeRequest event = (BarcodeRequest) obj;
    EncodingSink sink = (EncodingSink) ctx;
    // event.config is written under field number 1 and event.header under field number 2; swapping
    // the descriptors here would put each value under the other's number.
    sink.encode(systemInfo, event.config);
    sink.encode(eventName, event.header);
    // Each field is still passed to the sink with a null value rather than skipped, so the sink
    // sees every descriptor in the same fixed order on every call; the sink decides what a null
    // becomes.
    sink.encode(isThickClient, null);
    sink.encode(clientType, null);
    sink.encode(modelDownloadLogEvent, null);
    sink.encode(customModelLoadLogEvent, null);
    sink.encode(customModelInferenceLogEvent, null);
    sink.encode(customModelCreateLogEvent, null);
    sink.encode(onDeviceFaceDetectionLogEvent, null);
    sink.encode(onDeviceFaceLoadLogEvent, null);
    sink.encode(onDeviceTextDetectionLogEvent, null);
    sink.encode(onDeviceTextDetectionLoadLogEvent, null);
    sink.encode(onDeviceBarcodeDetectionLogEvent, null);
    sink.encode(onDeviceBarcodeLoadLogEvent, null);
    sink.encode(onDeviceImageLabelCreateLogEvent, null);
    sink.encode(onDeviceImageLabelLoadLogEvent, null);
    sink.encode(onDeviceImageLabelDetectionLogEvent, null);
    sink.encode(onDeviceObjectCreateLogEvent, null);
    sink.encode(onDeviceObjectLoadLogEvent, null);
    sink.encode(onDeviceObjectInferenceLogEvent, null);
    sink.encode(onDevicePoseDetectionLogEvent, null);
    sink.encode(onDeviceSegmentationLogEvent, null);
    sink.encode(onDeviceSmartReplyLogEvent, null);
    sink.encode(onDeviceLanguageIdentificationLogEvent, null);
    sink.encode(onDeviceTranslationLogEvent, null);
    sink.encode(cloudFaceDetectionLogEvent, null);
    sink.encode(cloudCropHintDetectionLogEvent, null);
    sink.encode(cloudDocumentTextDetectionLogEvent, null);
    sink.encode(cloudImagePropertiesDetectionLogEvent, null);
    sink.encode(cloudImageLabelDetectionLogEvent, null);
    sink.encode(cloudLandmarkDetectionLogEvent, null);
    sink.encode(cloudLogoDetectionLogEvent, null);
    sink.encode(cloudSafeSearchDetectionLogEvent, null);
    sink.encode(cloudTextDetectionLogEvent, null);
    sink.encode(cloudWebSearchDetectionLogEvent, null);
    sink.encode(automlImageLabelingCreateLogEvent, null);
    sink.encode(automlImageLabelingLoadLogEvent, null);
    sink.encode(automlImageLabelingInferenceLogEvent, null);
    sink.encode(isModelDownloadedLogEvent, null);
    sink.encode(deleteModelLogEvent, null);
    sink.encode(aggregatedAutomlImageLabelingInferenceLogEvent, null);
    sink.encode(aggregatedCustomModelInferenceLogEvent, null);
    sink.encode(aggregatedOnDeviceFaceDetectionLogEvent, null);
    sink.encode(aggregatedOnDeviceBarcodeDetectionLogEvent, null);
    sink.encode(aggregatedOnDeviceImageLabelDetectionLogEvent, null);
    sink.encode(aggregatedOnDeviceObjectInferenceLogEvent, null);
    sink.encode(aggregatedOnDeviceTextDetectionLogEvent, null);
    sink.encode(aggregatedOnDevicePoseDetectionLogEvent, null);
    sink.encode(aggregatedOnDeviceSegmentationLogEvent, null);
    sink.encode(pipelineAccelerationInferenceEvents, null);
    sink.encode(remoteConfigLogEvent, null);
    // This is the only payload-bearing field besides the first two; event.payload goes under tag
    // 50, between remoteConfigLogEvent (tag 42) and leakedHandleEvent (tag 51), so moving this
    // call changes where it sits in the write order.
    sink.encode(inputImageConstructionLogEvent, event.payload);
    sink.encode(leakedHandleEvent, null);
    sink.encode(cameraSourceLogEvent, null);
    sink.encode(imageLabelOptionalModuleLogEvent, null);
    sink.encode(languageIdentificationOptionalModuleLogEvent, null);
    sink.encode(faceDetectionOptionalModuleLogEvent, null);
    sink.encode(documentDetectionOptionalModuleLogEvent, null);
    sink.encode(documentCroppingOptionalModuleLogEvent, null);
    sink.encode(documentEnhancementOptionalModuleLogEvent, null);
    sink.encode(nlClassifierOptionalModuleLogEvent, null);
    sink.encode(nlClassifierClientLibraryLogEvent, null);
    sink.encode(accelerationAllowlistLogEvent, null);
    sink.encode(toxicityDetectionCreateEvent, null);
    sink.encode(toxicityDetectionLoadEvent, null);
    sink.encode(toxicityDetectionInferenceEvent, null);
    sink.encode(barcodeDetectionOptionalModuleLogEvent, null);
    sink.encode(customImageLabelOptionalModuleLogEvent, null);
    sink.encode(codeScannerScanApiEvent, null);
    sink.encode(codeScannerOptionalModuleEvent, null);
    sink.encode(onDeviceExplicitContentCreateLogEvent, null);
    sink.encode(onDeviceExplicitContentLoadLogEvent, null);
    sink.encode(onDeviceExplicitContentInferenceLogEvent, null);
    sink.encode(aggregatedOnDeviceExplicitContentLogEvent, null);
    sink.encode(onDeviceFaceMeshCreateLogEvent, null);
    sink.encode(onDeviceFaceMeshLoadLogEvent, null);
    sink.encode(onDeviceFaceMeshLogEvent, null);
    sink.encode(aggregatedOnDeviceFaceMeshLogEvent, null);
    sink.encode(smartReplyOptionalModuleLogEvent, null);
    sink.encode(textDetectionOptionalModuleLogEvent, null);
    sink.encode(onDeviceImageQualityAnalysisCreateLogEvent, null);
    sink.encode(onDeviceImageQualityAnalysisLoadLogEvent, null);
    sink.encode(onDeviceImageQualityAnalysisLogEvent, null);
    sink.encode(aggregatedOnDeviceImageQualityAnalysisLogEvent, null);
    sink.encode(imageQualityAnalysisOptionalModuleLogEvent, null);
    sink.encode(imageCaptioningOptionalModuleLogEvent, null);
    sink.encode(onDeviceImageCaptioningCreateLogEvent, null);
    sink.encode(onDeviceImageCaptioningLoadLogEvent, null);
    sink.encode(onDeviceImageCaptioningInferenceLogEvent, null);
    sink.encode(aggregatedOnDeviceImageCaptioningInferenceLogEvent, null);
  }
}
