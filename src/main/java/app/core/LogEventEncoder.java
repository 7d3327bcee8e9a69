/*
 * Writes a BarcodeRequest into an EncodingSink as a fixed record of 90 named fields, each
 * described by a static FieldDescriptor created once when the class initializes. Every descriptor
 * pairs a field name with a one-entry map from ExpressionMarker.class to a ChainStep holding a
 * number, and no two descriptors share a number. Callers use the shared INSTANCE as an Encoder.
 * encode casts its two arguments, then calls sink.add once for every descriptor, in declaration
 * order, passing a value taken from the request or null.
 */
package app.core;

import app.devicesetup.adapter.CommonHelper;

import java.io.IOException;


import app.encoding.StringFormatter;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

/**
 * Holds no instance fields and keeps no per-call state, because every descriptor is static and
 * final. Any instance therefore encodes the same way, and one object can serve every call. The
 * class is final, so the descriptor set and the order of the add calls cannot be changed by
 * subclassing.
 */
public final class LogEventEncoder implements Encoder {

  /**
   * Shared instance for callers that need an Encoder. The class declares no constructor, so the
   * implicit public one still exists. Reusing this object avoids allocating a new encoder each
   * time, since a fresh one would behave identically.
   */
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  /**
   * Every descriptor below is built in the same three nested steps. StringFormatter.singletonMap
   * makes a one-entry map from ExpressionMarker.class to a new ChainStep.
   * CommonHelper.copyUnmodifiable then wraps or copies that map, and FieldDescriptor pairs the
   * result with the field name. Here the name is "systemInfo" and the number is 1, and encode
   * writes event.config under it. All of this runs during class initialization, before INSTANCE is
   * first used.
   */
  public static final FieldDescriptor systemInfo =
      new FieldDescriptor("systemInfo",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(1))));

  /**
   * Name "eventName", number 2. It is the second descriptor passed to the sink, and encode writes
   * event.header under it. The two numbers declared so far, 1 and 2, happen to match declaration
   * order, but most of the later fields do not.
   */
  public static final FieldDescriptor eventName =
      new FieldDescriptor("eventName",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(2))));

  /**
   * Declared third but carrying number 37. Declaration order, not the ChainStep number, decides
   * where this field falls in encode's call sequence. It is added third, ahead of
   * modelDownloadLogEvent, which carries number 3. encode always passes null for this field.
   */
  public static final FieldDescriptor isThickClient =
      new FieldDescriptor("isThickClient",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(37))));

  /**
   * Number 61, the fourth descriptor in declaration order. encode always passes null here. The
   * descriptor still exists and is still handed to the sink on every call.
   */
  public static final FieldDescriptor clientType =
      new FieldDescriptor("clientType",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(61))));

  /**
   * Number 3. This is the first of the model and on-device event fields, which run in declaration
   * order from here through onDeviceTranslationLogEvent. encode passes null for every one of them.
   */
  public static final FieldDescriptor modelDownloadLogEvent =
      new FieldDescriptor("modelDownloadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(3))));

  public static final FieldDescriptor customModelLoadLogEvent =
      new FieldDescriptor("customModelLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(20))));

  /**
   * Number 4, declared after customModelLoadLogEvent (number 20). This is one example of related
   * fields whose numbers are far apart even though their declarations sit next to each other.
   */
  public static final FieldDescriptor customModelInferenceLogEvent =
      new FieldDescriptor("customModelInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(4))));

  public static final FieldDescriptor customModelCreateLogEvent =
      new FieldDescriptor("customModelCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(29))));

  public static final FieldDescriptor onDeviceFaceDetectionLogEvent =
      new FieldDescriptor("onDeviceFaceDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(5))));

  public static final FieldDescriptor onDeviceFaceLoadLogEvent =
      new FieldDescriptor("onDeviceFaceLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(59))));

  public static final FieldDescriptor onDeviceTextDetectionLogEvent =
      new FieldDescriptor("onDeviceTextDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(6))));

  /**
   * Number 79, declared beside onDeviceTextDetectionLogEvent (number 6). Load and detection fields
   * for the same feature sit together in the declarations, but their numbers can lie far apart.
   * The barcode pair also shows this: detection is 7 and load is 58.
   */
  public static final FieldDescriptor onDeviceTextDetectionLoadLogEvent =
      new FieldDescriptor("onDeviceTextDetectionLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(79))));

  public static final FieldDescriptor onDeviceBarcodeDetectionLogEvent =
      new FieldDescriptor("onDeviceBarcodeDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(7))));

  public static final FieldDescriptor onDeviceBarcodeLoadLogEvent =
      new FieldDescriptor("onDeviceBarcodeLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(58))));

  public static final FieldDescriptor onDeviceImageLabelCreateLogEvent =
      new FieldDescriptor("onDeviceImageLabelCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(48))));

  public static final FieldDescriptor onDeviceImageLabelLoadLogEvent =
      new FieldDescriptor("onDeviceImageLabelLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(49))));

  public static final FieldDescriptor onDeviceImageLabelDetectionLogEvent =
      new FieldDescriptor("onDeviceImageLabelDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(18))));

  public static final FieldDescriptor onDeviceObjectCreateLogEvent =
      new FieldDescriptor("onDeviceObjectCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(26))));

  public static final FieldDescriptor onDeviceObjectLoadLogEvent =
      new FieldDescriptor("onDeviceObjectLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(27))));

  public static final FieldDescriptor onDeviceObjectInferenceLogEvent =
      new FieldDescriptor("onDeviceObjectInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(28))));

  public static final FieldDescriptor onDevicePoseDetectionLogEvent =
      new FieldDescriptor("onDevicePoseDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(44))));

  public static final FieldDescriptor onDeviceSegmentationLogEvent =
      new FieldDescriptor("onDeviceSegmentationLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(45))));

  public static final FieldDescriptor onDeviceSmartReplyLogEvent =
      new FieldDescriptor("onDeviceSmartReplyLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(19))));

  public static final FieldDescriptor onDeviceLanguageIdentificationLogEvent =
      new FieldDescriptor("onDeviceLanguageIdentificationLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(21))));

  public static final FieldDescriptor onDeviceTranslationLogEvent =
      new FieldDescriptor("onDeviceTranslationLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(22))));

  /**
   * Starts a block of ten cloud fields whose numbers run from 8 to 17 without a gap, in the same
   * order as their declarations. encode passes null for all of them.
   */
  public static final FieldDescriptor cloudFaceDetectionLogEvent =
      new FieldDescriptor("cloudFaceDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(8))));

  public static final FieldDescriptor cloudCropHintDetectionLogEvent =
      new FieldDescriptor("cloudCropHintDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(9))));

  public static final FieldDescriptor cloudDocumentTextDetectionLogEvent =
      new FieldDescriptor("cloudDocumentTextDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(10))));

  public static final FieldDescriptor cloudImagePropertiesDetectionLogEvent =
      new FieldDescriptor("cloudImagePropertiesDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(11))));

  public static final FieldDescriptor cloudImageLabelDetectionLogEvent =
      new FieldDescriptor("cloudImageLabelDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(12))));

  public static final FieldDescriptor cloudLandmarkDetectionLogEvent =
      new FieldDescriptor("cloudLandmarkDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(13))));

  public static final FieldDescriptor cloudLogoDetectionLogEvent =
      new FieldDescriptor("cloudLogoDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(14))));

  public static final FieldDescriptor cloudSafeSearchDetectionLogEvent =
      new FieldDescriptor("cloudSafeSearchDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(15))));

  public static final FieldDescriptor cloudTextDetectionLogEvent =
      new FieldDescriptor("cloudTextDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(16))));

  public static final FieldDescriptor cloudWebSearchDetectionLogEvent =
      new FieldDescriptor("cloudWebSearchDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(17))));

  /**
   * Starts three consecutive fields numbered 23, 24 and 25 in declaration order: create, load,
   * then inference. encode passes null for each.
   */
  public static final FieldDescriptor automlImageLabelingCreateLogEvent =
      new FieldDescriptor("automlImageLabelingCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(23))));

  public static final FieldDescriptor automlImageLabelingLoadLogEvent =
      new FieldDescriptor("automlImageLabelingLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(24))));

  public static final FieldDescriptor automlImageLabelingInferenceLogEvent =
      new FieldDescriptor("automlImageLabelingInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(25))));

  /**
   * Number 39, followed by deleteModelLogEvent with 40. Both sit between the number-25 field and
   * the aggregated block numbered 30 to 36, so the numbers jump in both directions across adjacent
   * declarations.
   */
  public static final FieldDescriptor isModelDownloadedLogEvent =
      new FieldDescriptor("isModelDownloadedLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(39))));

  public static final FieldDescriptor deleteModelLogEvent =
      new FieldDescriptor("deleteModelLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(40))));

  /**
   * Starts the aggregated block. The seven fields declared from here carry 30 to 36 in order. The
   * next two aggregated fields, declared right after this block, jump to 46 and 47. encode passes
   * null for all nine.
   */
  public static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEvent =
      new FieldDescriptor("aggregatedAutomlImageLabelingInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(30))));

  public static final FieldDescriptor aggregatedCustomModelInferenceLogEvent =
      new FieldDescriptor("aggregatedCustomModelInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(31))));

  public static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceFaceDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(32))));

  public static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceBarcodeDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(33))));

  public static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceImageLabelDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(34))));

  public static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEvent =
      new FieldDescriptor("aggregatedOnDeviceObjectInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(35))));

  public static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDeviceTextDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(36))));

  public static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEvent =
      new FieldDescriptor("aggregatedOnDevicePoseDetectionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(46))));

  public static final FieldDescriptor aggregatedOnDeviceSegmentationLogEvent =
      new FieldDescriptor("aggregatedOnDeviceSegmentationLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(47))));

  /**
   * Number 69, the highest used so far in declaration order. The declarations then fall back to 42
   * and 50. encode always passes null here.
   */
  public static final FieldDescriptor pipelineAccelerationInferenceEvents =
      new FieldDescriptor("pipelineAccelerationInferenceEvents",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(69))));

  public static final FieldDescriptor remoteConfigLogEvent =
      new FieldDescriptor("remoteConfigLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(42))));

  /**
   * Number 50. This is the only descriptor after eventName that encode gives a value, taking
   * event.payload from the request. Every descriptor declared after it is passed null.
   */
  public static final FieldDescriptor inputImageConstructionLogEvent =
      new FieldDescriptor("inputImageConstructionLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(50))));

  public static final FieldDescriptor leakedHandleEvent =
      new FieldDescriptor("leakedHandleEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(51))));

  public static final FieldDescriptor cameraSourceLogEvent =
      new FieldDescriptor("cameraSourceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(52))));

  public static final FieldDescriptor imageLabelOptionalModuleLogEvent =
      new FieldDescriptor("imageLabelOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(53))));

  public static final FieldDescriptor languageIdentificationOptionalModuleLogEvent =
      new FieldDescriptor("languageIdentificationOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(54))));

  public static final FieldDescriptor faceDetectionOptionalModuleLogEvent =
      new FieldDescriptor("faceDetectionOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(60))));

  /**
   * The three document fields carry 85, 86 and 87. They are declared between
   * faceDetectionOptionalModuleLogEvent (60) and nlClassifierOptionalModuleLogEvent (55). A new
   * field can therefore be placed anywhere among the declarations, as long as its add call is
   * placed to match.
   */
  public static final FieldDescriptor documentDetectionOptionalModuleLogEvent =
      new FieldDescriptor("documentDetectionOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(85))));

  public static final FieldDescriptor documentCroppingOptionalModuleLogEvent =
      new FieldDescriptor("documentCroppingOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(86))));

  public static final FieldDescriptor documentEnhancementOptionalModuleLogEvent =
      new FieldDescriptor("documentEnhancementOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(87))));

  public static final FieldDescriptor nlClassifierOptionalModuleLogEvent =
      new FieldDescriptor("nlClassifierOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(55))));

  public static final FieldDescriptor nlClassifierClientLibraryLogEvent =
      new FieldDescriptor("nlClassifierClientLibraryLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(56))));

  public static final FieldDescriptor accelerationAllowlistLogEvent =
      new FieldDescriptor("accelerationAllowlistLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(57))));

  /**
   * Three consecutive fields numbered 62, 63 and 64: create, load, then inference. encode passes
   * null for each.
   */
  public static final FieldDescriptor toxicityDetectionCreateEvent =
      new FieldDescriptor("toxicityDetectionCreateEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(62))));

  public static final FieldDescriptor toxicityDetectionLoadEvent =
      new FieldDescriptor("toxicityDetectionLoadEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(63))));

  public static final FieldDescriptor toxicityDetectionInferenceEvent =
      new FieldDescriptor("toxicityDetectionInferenceEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(64))));

  public static final FieldDescriptor barcodeDetectionOptionalModuleLogEvent =
      new FieldDescriptor("barcodeDetectionOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(65))));

  public static final FieldDescriptor customImageLabelOptionalModuleLogEvent =
      new FieldDescriptor("customImageLabelOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(66))));

  public static final FieldDescriptor codeScannerScanApiEvent =
      new FieldDescriptor("codeScannerScanApiEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(67))));

  public static final FieldDescriptor codeScannerOptionalModuleEvent =
      new FieldDescriptor("codeScannerOptionalModuleEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(68))));

  /**
   * Starts eight fields numbered 70 through 77 in declaration order. The first four are the
   * explicit-content group, ending with its aggregated field at 73. The next four are the
   * face-mesh group, ending with its aggregated field at 77.
   */
  public static final FieldDescriptor onDeviceExplicitContentCreateLogEvent =
      new FieldDescriptor("onDeviceExplicitContentCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(70))));

  public static final FieldDescriptor onDeviceExplicitContentLoadLogEvent =
      new FieldDescriptor("onDeviceExplicitContentLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(71))));

  public static final FieldDescriptor onDeviceExplicitContentInferenceLogEvent =
      new FieldDescriptor("onDeviceExplicitContentInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(72))));

  public static final FieldDescriptor aggregatedOnDeviceExplicitContentLogEvent =
      new FieldDescriptor("aggregatedOnDeviceExplicitContentLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(73))));

  public static final FieldDescriptor onDeviceFaceMeshCreateLogEvent =
      new FieldDescriptor("onDeviceFaceMeshCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(74))));

  public static final FieldDescriptor onDeviceFaceMeshLoadLogEvent =
      new FieldDescriptor("onDeviceFaceMeshLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(75))));

  public static final FieldDescriptor onDeviceFaceMeshLogEvent =
      new FieldDescriptor("onDeviceFaceMeshLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(76))));

  public static final FieldDescriptor aggregatedOnDeviceFaceMeshLogEvent =
      new FieldDescriptor("aggregatedOnDeviceFaceMeshLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(77))));

  public static final FieldDescriptor smartReplyOptionalModuleLogEvent =
      new FieldDescriptor("smartReplyOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(78))));

  public static final FieldDescriptor textDetectionOptionalModuleLogEvent =
      new FieldDescriptor("textDetectionOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(80))));

  /**
   * Starts the image quality analysis group, numbered 81 to 84. Its optional-module field follows
   * with 88, skipping the document numbers 85 to 87 that are declared earlier in the class.
   */
  public static final FieldDescriptor onDeviceImageQualityAnalysisCreateLogEvent =
      new FieldDescriptor("onDeviceImageQualityAnalysisCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(81))));

  public static final FieldDescriptor onDeviceImageQualityAnalysisLoadLogEvent =
      new FieldDescriptor("onDeviceImageQualityAnalysisLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(82))));

  public static final FieldDescriptor onDeviceImageQualityAnalysisLogEvent =
      new FieldDescriptor("onDeviceImageQualityAnalysisLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(83))));

  public static final FieldDescriptor aggregatedOnDeviceImageQualityAnalysisLogEvent =
      new FieldDescriptor("aggregatedOnDeviceImageQualityAnalysisLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(84))));

  public static final FieldDescriptor imageQualityAnalysisOptionalModuleLogEvent =
      new FieldDescriptor("imageQualityAnalysisOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(88))));

  public static final FieldDescriptor imageCaptioningOptionalModuleLogEvent =
      new FieldDescriptor("imageCaptioningOptionalModuleLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(89))));

  public static final FieldDescriptor onDeviceImageCaptioningCreateLogEvent =
      new FieldDescriptor("onDeviceImageCaptioningCreateLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(90))));

  public static final FieldDescriptor onDeviceImageCaptioningLoadLogEvent =
      new FieldDescriptor("onDeviceImageCaptioningLoadLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(91))));

  public static final FieldDescriptor onDeviceImageCaptioningInferenceLogEvent =
      new FieldDescriptor("onDeviceImageCaptioningInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(92))));

  /**
   * The last descriptor and also the highest number, 93. encode's final add uses it. A new
   * descriptor declared after this one gets no position in the output until a matching add call is
   * also appended.
   */
  public static final FieldDescriptor aggregatedOnDeviceImageCaptioningInferenceLogEvent =
      new FieldDescriptor("aggregatedOnDeviceImageCaptioningInferenceLogEvent",
          CommonHelper.copyUnmodifiable(StringFormatter.singletonMap(ExpressionMarker.class, new ChainStep(93))));

  // Only system info, event name and the input image construction event carry values;
  // every other field is written as null.
  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Throws ClassCastException if obj is not a BarcodeRequest. A null obj passes the cast, but
    // then fails with NullPointerException at the first field read on the next lines.
    BarcodeRequest event = (BarcodeRequest) obj;
    // Throws ClassCastException if ctx is not an EncodingSink. A null ctx passes the cast and
    // fails at the first sink.add call.
    EncodingSink sink = (EncodingSink) ctx;
    // The add calls follow declaration order, which is not ChainStep number order. For example,
    // number 37 is added third, before number 3. If any add throws IOException, encode stops there
    // and the remaining fields are never passed to the sink.
    sink.add(systemInfo, event.config);
    // The request's header fills the second field, eventName.
    sink.add(eventName, event.header);
    // From here on, each add passes null except the one for inputImageConstructionLogEvent. What
    // the sink records for a null value is decided inside EncodingSink.add.
    sink.add(isThickClient, null);
    sink.add(clientType, null);
    // This begins the run of 47 null adds that ends at remoteConfigLogEvent. Each call passes the
    // same descriptor object that was built during class initialization, so no maps or descriptors
    // are created per call.
    sink.add(modelDownloadLogEvent, null);
    sink.add(customModelLoadLogEvent, null);
    sink.add(customModelInferenceLogEvent, null);
    sink.add(customModelCreateLogEvent, null);
    sink.add(onDeviceFaceDetectionLogEvent, null);
    sink.add(onDeviceFaceLoadLogEvent, null);
    sink.add(onDeviceTextDetectionLogEvent, null);
    sink.add(onDeviceTextDetectionLoadLogEvent, null);
    sink.add(onDeviceBarcodeDetectionLogEvent, null);
    sink.add(onDeviceBarcodeLoadLogEvent, null);
    sink.add(onDeviceImageLabelCreateLogEvent, null);
    sink.add(onDeviceImageLabelLoadLogEvent, null);
    sink.add(onDeviceImageLabelDetectionLogEvent, null);
    sink.add(onDeviceObjectCreateLogEvent, null);
    sink.add(onDeviceObjectLoadLogEvent, null);
    sink.add(onDeviceObjectInferenceLogEvent, null);
    sink.add(onDevicePoseDetectionLogEvent, null);
    sink.add(onDeviceSegmentationLogEvent, null);
    sink.add(onDeviceSmartReplyLogEvent, null);
    sink.add(onDeviceLanguageIdentificationLogEvent, null);
    sink.add(onDeviceTranslationLogEvent, null);
    sink.add(cloudFaceDetectionLogEvent, null);
    sink.add(cloudCropHintDetectionLogEvent, null);
    sink.add(cloudDocumentTextDetectionLogEvent, null);
    sink.add(cloudImagePropertiesDetectionLogEvent, null);
    sink.add(cloudImageLabelDetectionLogEvent, null);
    sink.add(cloudLandmarkDetectionLogEvent, null);
    sink.add(cloudLogoDetectionLogEvent, null);
    sink.add(cloudSafeSearchDetectionLogEvent, null);
    sink.add(cloudTextDetectionLogEvent, null);
    sink.add(cloudWebSearchDetectionLogEvent, null);
    sink.add(automlImageLabelingCreateLogEvent, null);
    sink.add(automlImageLabelingLoadLogEvent, null);
    sink.add(automlImageLabelingInferenceLogEvent, null);
    sink.add(isModelDownloadedLogEvent, null);
    sink.add(deleteModelLogEvent, null);
    sink.add(aggregatedAutomlImageLabelingInferenceLogEvent, null);
    sink.add(aggregatedCustomModelInferenceLogEvent, null);
    sink.add(aggregatedOnDeviceFaceDetectionLogEvent, null);
    sink.add(aggregatedOnDeviceBarcodeDetectionLogEvent, null);
    sink.add(aggregatedOnDeviceImageLabelDetectionLogEvent, null);
    sink.add(aggregatedOnDeviceObjectInferenceLogEvent, null);
    sink.add(aggregatedOnDeviceTextDetectionLogEvent, null);
    sink.add(aggregatedOnDevicePoseDetectionLogEvent, null);
    sink.add(aggregatedOnDeviceSegmentationLogEvent, null);
    sink.add(pipelineAccelerationInferenceEvents, null);
    sink.add(remoteConfigLogEvent, null);
    // Number 50 receives event.payload. This is the third and last field given a value from the
    // request.
    sink.add(inputImageConstructionLogEvent, event.payload);
    // The remaining 38 calls, from here to the end, all pass null. Together with the calls above,
    // that makes 90 adds, one for each declared descriptor.
    sink.add(leakedHandleEvent, null);
    sink.add(cameraSourceLogEvent, null);
    sink.add(imageLabelOptionalModuleLogEvent, null);
    sink.add(languageIdentificationOptionalModuleLogEvent, null);
    sink.add(faceDetectionOptionalModuleLogEvent, null);
    sink.add(documentDetectionOptionalModuleLogEvent, null);
    sink.add(documentCroppingOptionalModuleLogEvent, null);
    sink.add(documentEnhancementOptionalModuleLogEvent, null);
    sink.add(nlClassifierOptionalModuleLogEvent, null);
    sink.add(nlClassifierClientLibraryLogEvent, null);
    sink.add(accelerationAllowlistLogEvent, null);
    sink.add(toxicityDetectionCreateEvent, null);
    sink.add(toxicityDetectionLoadEvent, null);
    sink.add(toxicityDetectionInferenceEvent, null);
    sink.add(barcodeDetectionOptionalModuleLogEvent, null);
    sink.add(customImageLabelOptionalModuleLogEvent, null);
    sink.add(codeScannerScanApiEvent, null);
    sink.add(codeScannerOptionalModuleEvent, null);
    sink.add(onDeviceExplicitContentCreateLogEvent, null);
    sink.add(onDeviceExplicitContentLoadLogEvent, null);
    sink.add(onDeviceExplicitContentInferenceLogEvent, null);
    sink.add(aggregatedOnDeviceExplicitContentLogEvent, null);
    sink.add(onDeviceFaceMeshCreateLogEvent, null);
    sink.add(onDeviceFaceMeshLoadLogEvent, null);
    sink.add(onDeviceFaceMeshLogEvent, null);
    sink.add(aggregatedOnDeviceFaceMeshLogEvent, null);
    sink.add(smartReplyOptionalModuleLogEvent, null);
    sink.add(textDetectionOptionalModuleLogEvent, null);
    sink.add(onDeviceImageQualityAnalysisCreateLogEvent, null);
    sink.add(onDeviceImageQualityAnalysisLoadLogEvent, null);
    sink.add(onDeviceImageQualityAnalysisLogEvent, null);
    sink.add(aggregatedOnDeviceImageQualityAnalysisLogEvent, null);
    sink.add(imageQualityAnalysisOptionalModuleLogEvent, null);
    sink.add(imageCaptioningOptionalModuleLogEvent, null);
    sink.add(onDeviceImageCaptioningCreateLogEvent, null);
    sink.add(onDeviceImageCaptioningLoadLogEvent, null);
    sink.add(onDeviceImageCaptioningInferenceLogEvent, null);
    // Final add, number 93. Any descriptor that gets no add call here is never passed to the sink.
    // When a field is added or removed, the declarations and this call list must change together.
    sink.add(aggregatedOnDeviceImageCaptioningInferenceLogEvent, null);
  }
}
